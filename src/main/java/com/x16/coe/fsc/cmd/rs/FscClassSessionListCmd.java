/*
 * Pulls the class chat sessions changed since the newest locally stored one and saves them. req
 * reads the highest Timestamp in the session table and sends it as the sync point. resp decodes
 * the session list, inserts or replaces each row, and refreshes the RongIM group cache with the
 * session's name. Group ids take the form "CLASS-" plus the session id, the same form
 * FscClassUserListCmd uses when registering group members.
 */
package com.x16.coe.fsc.cmd.rs;

import android.net.Uri;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatClassProtos;
import com.x16.coe.fsc.protobuf.FscSessionListProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscChatClassSessionVODao;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.List;

public class FscClassSessionListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    public FscClassSessionListCmd() {

    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        // Zero is what gets sent when the session table is empty.
        Long timestamp = 0l;
        FscChatClassSessionVODao classSessionVODao = super.getDaoSession().getFscChatClassSessionVODao();
        FscChatClassSessionVO lastSessionVO = classSessionVODao.queryBuilder()
                .orderDesc(FscChatClassSessionVODao.Properties.Timestamp)
                .limit(1)
                .unique();
        if (lastSessionVO != null) {
            timestamp = lastSessionVO.getTimestamp();
        }
        FscChatClassProtos.CSessionPb.Builder builder = FscChatClassProtos.CSessionPb.newBuilder()
                .setTimestamp(timestamp);
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            if (sign.getSource() != null) {
                FscSessionListProtos.FscSessionPbList sessionPbList = FscSessionListProtos.FscSessionPbList.parseFrom(sign.getSource());
                List<FscChatClassSessionVO> classSessionVOList = PbTransfer.listPbToVo(PbTransfer.CHAT_CLASS_SESSION_FIELDS, sessionPbList.getClassSessionPbList(), FscChatClassSessionVO.class);
                FscChatClassSessionVODao classSessionVODao = super.getDaoSession().getFscChatClassSessionVODao();
                for (FscChatClassSessionVO classSessionVO : classSessionVOList) {
                    // insertOrReplace overwrites any stored row with the same key, so sessions
                    // already cached take the server's version.
                    classSessionVODao.insertOrReplace(classSessionVO);
                    // The group is given an empty portrait URI, so only its id and name carry
                    // data.
                    RongIM.getInstance().refreshGroupInfoCache(new Group("CLASS-" + classSessionVO.getId(), classSessionVO.getName(), Uri.parse("")));
                }
            }
        } catch (Exception e) {
            // A failure partway through is only printed; rows written before it stay, and later
            // sessions are not processed.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_SESSION_LIST";
    }
}
