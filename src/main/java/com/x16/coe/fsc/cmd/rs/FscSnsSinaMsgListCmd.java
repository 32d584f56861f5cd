/*
 * Pulls new posts from the user's Sina Weibo timeline and mirrors them to the server and the local
 * database. req finds the highest stored SinaId and asks the Weibo API, asynchronously, for posts
 * after it. The listener builds protobuf messages, downloading and compressing any pictures,
 * caches a VO per SinaId in fscSnsMsgVOMap and sends the batch. resp matches the server's reply to
 * that cache by SinaId, fills in the server fields and stores each message, so it finds only
 * entries cached by the same command instance.
 */
package com.x16.coe.fsc.cmd.rs;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.model.SinaStatus;
import com.x16.coe.fsc.model.SinaStatusList;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSnsProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.ImageUtils;
import com.x16.coe.fsc.utils.SinaAccessTokenKeeper;
import com.x16.coe.fsc.utils.SinaStatusesAPI;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsMsgVODao;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <pre>
 * 获取网络最新的消息列表
 * 1. 从本地消息里获取最大的 SinaId
 * 2. 从新浪获取大于该SinaId 的消息列表, 只保留昨日0点之后的
 * 3. 提交到服务器并存放到本地列表
 * </pre>
 */
public class FscSnsSinaMsgListCmd extends ARsCmd {

    private SinaStatusesAPI mStatusesAPI;

    /**
     * The timer thread fills this map and resp reads it. It is keyed by SinaId so that server
     * replies can be matched back to the locally built VO.
     */
    private Map<Long, FscSnsMsgVO> fscSnsMsgVOMap;

    public FscSnsSinaMsgListCmd() {
        fscSnsMsgVOMap = new HashMap<>();
    }

    // 异步请求回调接口
    private RequestListener mListener = new RequestListener() {

        @Override
        public void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                // Only bodies starting with the statuses key are parsed; any other non-empty body
                // is dropped.
                if (response.startsWith("{\"statuses\"")) {
                    // 调用 SinaStatusList#parse 解析字符串成微博列表对象
                    SinaStatusList statuses = SinaStatusList.parse(response);
                    if(statuses != null && statuses.statusList != null && !statuses.statusList.isEmpty()){
                        // The rest runs on the Timer's own thread 1000 ms later, not on the
                        // callback thread. connTimer.cancel() at the start of run ends that thread
                        // after this single run.
                        Timer connTimer = new Timer();//实例化Timer类
                        //定义一个任务
                        TimerTask connTask = new TimerTask() {
                            public void run() {
                                connTimer.cancel();
                                ArrayList<SinaStatus> statusList = statuses.statusList;
                                //获取昨日这个时间戳,入库只保存昨日0点之后的文章
                                Calendar cal = Calendar.getInstance();
                                // Hour and minute are set to 0, but seconds and milliseconds keep
                                // their current values. For example, a run at 14:30:12.345 gives a
                                // threshold of 00:00:12.345 on the previous day.
                                cal.add(Calendar.DATE, -1);
                                cal.set(Calendar.HOUR_OF_DAY, 0);
                                cal.set(Calendar.MINUTE, 0);
                                Date yesterday = cal.getTime();
                                // The English locale lets day and month names parse regardless of
                                // the device language. A status whose created_at fails to parse is
                                // skipped.
                                SimpleDateFormat parser = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZ yyyy", Locale.ENGLISH);
                                //开始提交消息
                                FscSnsProtos.FscSnsSinaMsgListPb.Builder reqBuild = FscSnsProtos.FscSnsSinaMsgListPb.newBuilder();
                                SinaStatus sinaStatus;
                                Date date;
                                for(int i = 0, l = statusList.size(); i < l; i++){
                                    sinaStatus = statusList.get(i);
                                    try {
                                        date = parser.parse(sinaStatus.created_at);
                                        // Statuses older than the threshold are skipped, so they
                                        // never reach the map or the request.
                                        if(yesterday.getTime() > date.getTime()) {
                                            continue;
                                        }
                                    } catch (ParseException e) {
                                        continue;
                                    }
                                    FscSnsProtos.FscSnsMsgPb.Builder builder = FscSnsProtos.FscSnsMsgPb.newBuilder();
                                    builder.setCreatedDate(date.getTime());
                                    // Type 1 is text only and type 2 has pictures. A post with
                                    // pic_urls gets type 2 even when no picture is saved, and in
                                    // that case no res path is set.
                                    if(sinaStatus.pic_urls == null) {
                                        builder.setMsgType(1);
                                    } else {
                                        builder.setMsgType(2);
                                        StringBuffer sb = new StringBuffer();
                                        try {
                                            for(String pic_url : sinaStatus.pic_urls) {
                                                String tmpDir = BbiUtils.getImgPath() + "/tmp/";
                                                // The file name is the URL text after its first
                                                // slash. A path that canonicalizes outside tmpDir,
                                                // for example through "..", is skipped.
                                                String outFilePath = tmpDir + pic_url.substring(pic_url.indexOf("/") + 1);
                                                if (!isInsideDir(tmpDir, outFilePath)) {
                                                    continue;
                                                }
                                                Bitmap bitmap = ImageUtils.getBitmapByHttp(pic_url, outFilePath);
                                                ImageUtils.bitmap2jpg(bitmap, outFilePath, 50);
                                                // Each key is prefixed with a comma, and the first
                                                // comma is dropped below, so keys k1 and k2 give
                                                // "k1,k2".
                                                sb.append(",").append(ImageUtils.compressForQnKey(outFilePath));
                                            }
                                        } catch (Exception e) {
                                            // An exception stops the remaining pictures of this
                                            // status; keys gathered before it are still kept.
                                            e.printStackTrace();
                                        }
                                        if (sb.length() > 0) {
                                            builder.setResPath(sb.substring(1));
                                        }
                                    }
                                    builder.setSinaId(Long.valueOf(sinaStatus.id));
                                    builder.setSource("SINA");
                                    builder.setMsg(sinaStatus.text);

                                    FscSnsProtos.FscSnsMsgPb build = builder.build();
                                    try {
                                        // If conversion fails, the pb is still sent but no VO is
                                        // cached, so resp skips its reply entry.
                                        FscSnsMsgVO fscSnsMsgVO = (FscSnsMsgVO) PbTransfer.pbToVo(PbTransfer.FSC_SNS_MSG_FIELD, build, FscSnsMsgVO.class);
                                        fscSnsMsgVOMap.put(fscSnsMsgVO.getSinaId(), fscSnsMsgVO);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    reqBuild.addFscSnsMsgPb(build);
                                }
                                // Nothing is sent when every status was filtered out.
                                if(reqBuild.getFscSnsMsgPbCount() > 0) {
                                    CmdSignProtos.CmdSignPb sign = buildCmdSignPb(
                                            "FSC_SNS_SINA_MSG_LIST",
                                            reqBuild.build().toByteString()
                                    );
                                    send(sign);
                                }
                            }
                        };
                        //这个方法的第一个参数是Timer调度的任务，
                        //第2个参数是任务的延时时间
                        connTimer.schedule(connTask, 1000);
                    }
                }
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            e.printStackTrace();
        }
    };

    @Override
    public void req() {
        //本地最大的 新浪来源Id, 默认为0;
        Long sinceId = 0L;
        // sinceId stays 0 unless a stored message has a positive SinaId.
        FscSnsMsgVODao fscSnsMsgVODao = super.getDaoSession().getFscSnsMsgVODao();
        FscSnsMsgVO fscSnsMsgVO = (FscSnsMsgVO)fscSnsMsgVODao.queryBuilder()
                .orderDesc(FscSnsMsgVODao.Properties.SinaId)
                .limit(1).unique();
        if(fscSnsMsgVO != null && fscSnsMsgVO.getSinaId() != null && fscSnsMsgVO.getSinaId() > 0){
            sinceId = fscSnsMsgVO.getSinaId();
        }

        //读取新浪授权, 请求用户的微博列表
        Oauth2AccessToken oauth2AccessToken = SinaAccessTokenKeeper.readAccessToken(super.getApp());
        // The timeline request is made only when the stored token is non-empty. Results arrive
        // later through mListener, not in req.
        if (!"".equals(oauth2AccessToken.getToken())) {
            mStatusesAPI = new SinaStatusesAPI(super.getApp(), "YOUR_SINA_APP_KEY", oauth2AccessToken);
            // The uid comes from the stored token and must parse as a long.
            long uid = Long.parseLong(oauth2AccessToken.getUid());
            mStatusesAPI.userTimeline(uid, sinceId, 0, 5, 1, false, 1, false, mListener);
        }
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            if (sign.getSource() != null) {
                FscSnsProtos.FscSnsSinaMsgListPb fscSnsSinaMsgListPb = FscSnsProtos.FscSnsSinaMsgListPb.parseFrom(sign.getSource());
                List<FscSnsProtos.FscSnsMsgPb> fscSnsMsgPbList = fscSnsSinaMsgListPb.getFscSnsMsgPbList();
                List<FscSnsMsgVO> fscSnsMsgVOList = new ArrayList<>();
                FscSnsMsgVO fscSnsMsgVO;
                for(FscSnsProtos.FscSnsMsgPb fscSnsMsgPb : fscSnsMsgPbList){
                    // Reply entries whose SinaId was not cached by this instance are skipped.
                    fscSnsMsgVO = fscSnsMsgVOMap.get(fscSnsMsgPb.getSinaId());
                    if (fscSnsMsgVO == null) {
                        continue;
                    }
                    // The server-assigned id, source, creator, timestamp and resource path
                    // overwrite the cached values, and dataStatus is set to 1.
                    fscSnsMsgVO.setId(fscSnsMsgPb.getId());
                    fscSnsMsgVO.setSource(fscSnsMsgPb.getSource());
                    fscSnsMsgVO.setCreatedBy(fscSnsMsgPb.getCreatedBy());
                    fscSnsMsgVO.setTimestamp(fscSnsMsgPb.getTimestamp());
                    fscSnsMsgVO.setResPath(fscSnsMsgPb.getResPath());
                    fscSnsMsgVO.setDataStatus(1);
                    FscSnsMsgVODao fscSnsMsgVODao = super.getDaoSession().getFscSnsMsgVODao();
                    // insertOrReplace overwrites any row with the same key instead of failing.
                    fscSnsMsgVODao.insertOrReplace(fscSnsMsgVO);
                    fscSnsMsgVOList.add(fscSnsMsgVO);
                }
                // The list is dispatched even when it is empty.
                super.dispatchMsg("FSC_SNS_MSG_LIST", fscSnsMsgVOList);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and symlinks. Requiring the base plus a
     * separator rejects the base itself and sibling directories such as "tmp2". An IOException
     * counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_SNS_SINA_MSG_LIST";
    }
}
