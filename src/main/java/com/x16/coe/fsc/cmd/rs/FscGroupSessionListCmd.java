/*
 * Synchronizes group chat sessions and their members from the server into the local database, and
 * refreshes the chat SDK's cached group and member info. The request sends the newest stored
 * session timestamp. The reply carries a session list and a user list, which are written in that
 * order. Sessions are upserted with insertOrReplace, while each member is looked up through a
 * local command and then inserted or updated. The patch and post commands in this package schedule
 * this command as a reload step and attach follow-up work through setRespAfterDo.
 */
package com.x16.coe.fsc.cmd.rs;

import android.net.Uri;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupUserGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVODao;
import com.x16.coe.fsc.vo.FscChatGroupUserVO;
import com.x16.coe.fsc.vo.FscChatGroupUserVODao;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;

import java.util.List;

public class FscGroupSessionListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    public FscGroupSessionListCmd() {

    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        // This stays 0 when the table is empty, which is what the first sync sends. Otherwise it
        // becomes the newest stored timestamp; for example, a newest row stamped 1500 sends 1500.
        Long timestamp = 0L;
        FscChatGroupSessionVODao maChatGroupSessionVODao =
                super.getDaoSession().getFscChatGroupSessionVODao();

        // Sorting by timestamp descending with limit 1 leaves at most one row, so unique() returns
        // the newest session or null.
        FscChatGroupSessionVO lastSessionVO =
                (FscChatGroupSessionVO)
                        maChatGroupSessionVODao
                                .queryBuilder()
                                .orderDesc(FscChatGroupSessionVODao.Properties.Timestamp)
                                .limit(1)
                                .unique();
        if (lastSessionVO != null) {
            timestamp = lastSessionVO.getTimestamp();
        }
        FscChatGroupProtos.GSessionPb.Builder builder =
                FscChatGroupProtos.GSessionPb.newBuilder().setTimestamp(timestamp);
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            // A reply without a body is ignored and nothing is written.
            if (sign.getSource() != null) {
                FscSessionListProtos.FscSessionPbList sessionPbList =
                        FscSessionListProtos.FscSessionPbList.parseFrom(sign.getSource());
                FscUserVO userVO = FscApp.instance.getMaUser();
                List<FscChatGroupSessionVO> groupSessionVOList =
                        PbTransfer.listPbToVo(
                                PbTransfer.CHAT_GROUP_SESSION_FIELDS,
                                sessionPbList.getGroupSessionPbList(),
                                FscChatGroupSessionVO.class);
                FscChatGroupSessionVODao maChatGroupSessionVODao =
                        super.getDaoSession().getFscChatGroupSessionVODao();
                for (FscChatGroupSessionVO groupSessionVO : groupSessionVOList) {
                    // insertOrReplace means a session already stored under the same key is
                    // overwritten with the server's copy.
                    maChatGroupSessionVODao.insertOrReplace(groupSessionVO);
                    // Group ids given to the chat SDK are "GROUP-" plus the session id, so session
                    // 42 becomes "GROUP-42". The portrait URL is the user's bucket domain, a
                    // slash, and the stored portrait key.
                    RongIM.getInstance()
                            .refreshGroupInfoCache(
                                    new Group(
                                            "GROUP-" + groupSessionVO.getId(),
                                            groupSessionVO.getName(),
                                            Uri.parse(
                                                    userVO.getBucketDomain()
                                                            + "/"
                                                            + groupSessionVO.getPortrait())));
                }

                List<FscChatGroupUserVO> groupUserVOList =
                        PbTransfer.listPbToVo(
                                PbTransfer.CHAT_GROUP_USER_FIELDS,
                                sessionPbList.getGroupUserPbList(),
                                FscChatGroupUserVO.class);
                FscChatGroupUserVODao maChatGroupUserVODao =
                        super.getDaoSession().getFscChatGroupUserVODao();
                Long userId = getApp().getMaUser().getId();
                for (FscChatGroupUserVO groupUserVO : groupUserVOList) {
                    // Entries for the signed-in user are skipped, so only other members are stored
                    // and cached.
                    if (!userId.equals(groupUserVO.getUserId())) {
                        FscChatGroupUserVO unique =
                                (FscChatGroupUserVO)
                                        Scheduler.schedule(
                                                new LcFscChatGroupUserGetCmd(
                                                        groupUserVO.getSessionId(), groupUserVO.getUserId()));

                        // A membership not yet stored is inserted. For an existing one, the stored
                        // AiId is copied onto the incoming object before the update.
                        if (unique == null) {
                            maChatGroupUserVODao.insert(groupUserVO);
                        } else {
                            groupUserVO.setAiId(unique.getAiId());
                            maChatGroupUserVODao.update(groupUserVO);
                        }
                        FscLinkmanVO linkmanVO =
                                (FscLinkmanVO)
                                        Scheduler.schedule(
                                                new LcLinkmanGetCmd(groupUserVO.getUserId()));
                        // Member display names come from the local linkman table. Members with no
                        // linkman row are still stored, but they are not pushed to the SDK cache.
                        if (linkmanVO != null) {
                            RongIM.getInstance()
                                    .refreshGroupUserInfoCache(
                                            new GroupUserInfo(
                                                    "GROUP-" + groupUserVO.getSessionId(),
                                                    String.valueOf(groupUserVO.getUserId()),
                                                    linkmanVO.getName()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception at any point stops the remaining loops, and rows already written stay
            // written.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_GROUP_SESSION_LIST";
    }
}
