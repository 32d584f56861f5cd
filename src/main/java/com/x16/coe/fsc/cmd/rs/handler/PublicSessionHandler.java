package com.x16.coe.fsc.cmd.rs.handler;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscPublicSessionPatchCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionPutCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.FscChatPublicProtos;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.FileUtils;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles public account sessions (type 3). Their records belong to the account (publicId), which
 * is the session's msId. exeChatSession must run on the same instance before exeFscSession.
 */
public class PublicSessionHandler extends ASessionHandler {

    /**
     * Keyed "3-" plus the public account id.
     */
    private Map<String, List<FscPublicRecorderVO>> publicRecorderMap = new HashMap<String, List<FscPublicRecorderVO>>();

    private FscUserVO userVO = super.getFscUserVO();

    @Override
    public void exeChatSession(FscSessionListProtos.FscSessionPbList chatSessionPbSyncVO) throws Exception {
        FscPublicRecorderVODao publicRecorderVODao = super.getDaoSession().getFscPublicRecorderVODao();
        List<FscChatPublicProtos.PRecorderPb> pRecorderPbList = chatSessionPbSyncVO.getPublicRecorderPbList();
        List<FscPublicRecorderVO> fscPublicRecorderVOList =
                PbTransfer.listPbToVo(PbTransfer.CHAT_PUBLIC_RECORDER_FIELDS, pRecorderPbList, FscPublicRecorderVO.class);
        for (FscPublicRecorderVO publicRecorderVO : fscPublicRecorderVOList) {
            publicRecorderVO.setStatus(1);
            // 语音消息先下载语音文件
            if (2 == publicRecorderVO.getType().intValue()) {
                FileUtils.downloadFileFromQn(BbiUtils.getVoicePath(), publicRecorderVO.getMessage());
            }
            String getKey = "3-" + publicRecorderVO.getPublicId();
            List<FscPublicRecorderVO> publicRecorderVOList = publicRecorderMap.get(getKey);
            if (publicRecorderVOList == null) {
                publicRecorderVOList = new ArrayList<FscPublicRecorderVO>();
                publicRecorderMap.put(getKey, publicRecorderVOList);
            }
            publicRecorderVOList.add(publicRecorderVO);
            // A known uuid keeps its local aiId and is dispatched as a recall.
            FscPublicRecorderVO dbRecorderVO =
                    (FscPublicRecorderVO) publicRecorderVODao.queryBuilder().
                            where(FscPublicRecorderVODao.Properties.Uuid.eq(publicRecorderVO.getUuid())).limit(1).unique();
            if (dbRecorderVO != null) {
                publicRecorderVO.setAiId(dbRecorderVO.getAiId());
                publicRecorderVODao.update(publicRecorderVO);
                MsgDispater.dispatchMsg("CHAT_RECORDER_RECALL", publicRecorderVO.getId());
            }
            publicRecorderVODao.insertOrReplace(publicRecorderVO);
        }
    }

    @Override
    public void exeFscSession(FscSessionVO sessionVO, FscSessionVO dbSession) throws Exception {
        String getKey = "3-" + dbSession.getMsId();
        List<FscPublicRecorderVO> publicRecorderVOList = publicRecorderMap.get(getKey);
        if (publicRecorderVOList != null) {
            FscPublicRecorderVODao publicRecorderVODao = super.getDaoSession().getFscPublicRecorderVODao();
            // The newest stored record of the account drives the preview.
            FscPublicRecorderVO publicRecorderVO =
                    (FscPublicRecorderVO) publicRecorderVODao.queryBuilder().where(FscPublicRecorderVODao.Properties.PublicId.eq(dbSession.getMsId())).orderDesc(FscPublicRecorderVODao.Properties.Id).limit(1).unique();
            // The user's own messages show "我:", the account's show no sender.
            String name = userVO.getId().equals(publicRecorderVO.getFromUserId()) && Integer.valueOf(1).equals(publicRecorderVO.getFromType()) ? "我:" : "";
            int type = publicRecorderVO.getType().intValue();
            if (1 == type || 5 == type) {
                dbSession.setLastMsg(name + publicRecorderVO.getMessage());
            } else if (2 == type) {
                dbSession.setLastMsg(name + "[语音]");
            } else if (3 == type) {
                dbSession.setLastMsg(name + "[图片]");
            } else if (8 == type) {
                dbSession.setLastMsg("[三通两平台消息]");
            } else if (9 == type) {
                dbSession.setLastMsg(name + "[文件]");
            } else if (10 == type) {
                dbSession.setLastMsg(name + "[地理位置]");
            } else if (11 == type) {
                dbSession.setLastMsg(name + "[网页链接]");
            }
            // 类型 5 的消息抵消一条未读，其余新消息计为未读
            int unReadCount = 0;
            for (FscPublicRecorderVO recorderVO : publicRecorderVOList) {
                if (recorderVO.getId() <= publicRecorderVO.getId() && recorderVO.getId() > sessionVO.getReadId() && recorderVO.getType() == 5) {
                    unReadCount--;
                } else if (recorderVO.getId() > sessionVO.getReadId()) {
                    unReadCount++;
                }
            }
            dbSession.setUnreadCount(dbSession.getUnreadCount() + unReadCount);
            if (dbSession.getUnreadCount() < 0) {
                dbSession.setUnreadCount(0);
            }
        }
        Scheduler.syncSchedule(new LcFscSessionPutCmd(dbSession));
        super.dispatchMsg("CHAT_PUBLIC_RECORDER_POST_CODE", publicRecorderVOList);
        // 分组公众号的会话随之更新
        Scheduler.schedule(new LcFscPublicSessionPatchCmd(dbSession));
    }

    @Override
    public Integer getType() {
        return 3;
    }
}
