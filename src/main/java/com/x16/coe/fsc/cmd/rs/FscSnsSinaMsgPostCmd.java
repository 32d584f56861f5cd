/*
 * Posts one stored social message to Weibo and reports the new status id back to the server. req
 * loads the message through a synchronous local command, reads the saved OAuth token, and sends
 * either a text update (type 1) or an upload with the given bitmap (type 2). Other types send no
 * request and dispatch nothing. The shared listener handles Weibo's answer: for a returned status
 * it stores the status id locally and sends it to the server, and after either outcome it
 * dispatches FSC_SNS_POST_FINISH.
 */
package com.x16.coe.fsc.cmd.rs;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsMsgGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.model.SinaStatus;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSnsProtos;
import com.x16.coe.fsc.utils.SinaAccessTokenKeeper;
import com.x16.coe.fsc.utils.SinaStatusesAPI;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsMsgVODao;

/**
 * 微博发布微博消息
 */
public class FscSnsSinaMsgPostCmd extends ARsCmd {

    private SinaStatusesAPI mStatusesAPI;
    private Long id;
    /**
     * Set in req and read by the listener, so the listener depends on req having loaded the
     * message first.
     */
    private FscSnsMsgVO fscSnsMsgVO;
    /**
     * Only read for type 2 messages; text updates ignore it.
     */
    private Bitmap firstBitmap;

    public FscSnsSinaMsgPostCmd(Long id, Bitmap firstBitmap) {
        this.id = id;
        this.firstBitmap = firstBitmap;
    }

    @Override
    public String getCmdCode() {
        return "FSC_SNS_SINA_MSG_POST";
    }

    @Override
    public void req() {
        fscSnsMsgVO = (FscSnsMsgVO) Scheduler.syncSchedule(new LcFscSnsMsgGetCmd(id));
        Oauth2AccessToken accessToken = SinaAccessTokenKeeper.readAccessToken(super.getApp());
        mStatusesAPI = new SinaStatusesAPI(super.getApp(), "YOUR_SINA_APP_KEY", accessToken);
        if (fscSnsMsgVO.getMsgType() == 1) {
            mStatusesAPI.update(fscSnsMsgVO.getMsg(), null, null, mListener);
        } else if (fscSnsMsgVO.getMsgType() == 2) {
            mStatusesAPI.upload(fscSnsMsgVO.getMsg(), firstBitmap, null, null, mListener);
        }
    }

    /**
     * Both callbacks end in FSC_SNS_POST_FINISH, so the UI hears about the post whether it
     * succeeded, failed or returned nothing usable.
     */
    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty body skips saving and sending but still reaches the finish dispatch below.
            if (!TextUtils.isEmpty(response)) {
                // 解析发布成功后返回的微博对象
                if (response.startsWith("{\"created_at\"")) {
                    SinaStatus status = SinaStatus.parse(response);
                    // The id is written onto the loaded VO before the update, so the local row and
                    // the protobuf built next both carry it.
                    fscSnsMsgVO.setSinaId(Long.valueOf(status.id));
                    FscSnsMsgVODao fscSnsMsgVODao = getDaoSession().getFscSnsMsgVODao();
                    fscSnsMsgVODao.update(fscSnsMsgVO);
                    FscSnsProtos.FscSnsMsgPb.Builder builder = FscSnsProtos.FscSnsMsgPb.newBuilder();
                    builder.setSinaId(fscSnsMsgVO.getSinaId());
                    // Only the local id and the Weibo id go to the server; the message text is not
                    // resent.
                    builder.setId(fscSnsMsgVO.getId());
                    CmdSignProtos.CmdSignPb cmdSignPb = buildCmdSignPb("FSC_SNS_SINA_MSG_POST", builder.build().toByteString());
                    send(cmdSignPb);
                }
            }
            dispatchMsg("FSC_SNS_POST_FINISH");
        }

        @Override
        public void onWeiboException(WeiboException e) {
            e.printStackTrace();
            dispatchMsg("FSC_SNS_POST_FINISH");
        }
    };

    /**
     * Any server reply to the FSC_SNS_SINA_MSG_POST signal is ignored.
     */
    @Override
    public void resp(CmdSign cmdSign) {
    }

}
