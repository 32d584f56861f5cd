/*
 * Syncs the members of every class the user belongs to and registers each member's display name
 * with the RongIM group. req sends the latest stored member Timestamp, or 0 when there is none,
 * together with a comma-joined list of the user's class ids. resp decodes each returned member,
 * sets its sort letter from the name, and inserts or updates it by class id plus member id. It
 * then looks up the class's chat session through LcFscChatClassSessionGetCmd to build the group
 * id. Members whose class has no session are stored but not pushed to the cache, and resp
 * dispatches no message.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassSessionGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscClassUserProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscClassUserVODao;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;

import java.util.List;

public class FscClassUserListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscClassUserProtos.ClassUserListPb.Builder builder = FscClassUserProtos.ClassUserListPb.newBuilder();
        Long timestamp = 0L;
        FscClassUserVODao fscClassUserVODao = super.getDaoSession().getFscClassUserVODao();
        // The list is ordered newest first, so its first element holds the highest timestamp.
        List<FscClassUserVO> fscClassUserVOList = fscClassUserVODao.queryBuilder().orderDesc(FscClassUserVODao.Properties.Timestamp).list();
        if (!fscClassUserVOList.isEmpty()) {
            timestamp = fscClassUserVOList.get(0).getTimestamp();
        }
        builder.setTimestamp(timestamp);
        StringBuffer sb = new StringBuffer();
        for (FscClassVO classVO : BbiUtils.getUserClassList()) {
            // Each id is prefixed with a comma, and the leading comma is removed below. Classes 7
            // and 9 give ",7,9", which is sent as "7,9"; no classes give "".
            sb.append(",").append(classVO.getId());
        }
        builder.setClassIds(sb.toString().isEmpty() ? "" : sb.substring(1));
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) throws Exception {
        if (sign.getSource() != null) {
            try {
                FscClassUserProtos.ClassUserListPb classUserListPb = FscClassUserProtos.ClassUserListPb.parseFrom(sign.getSource());
                List<FscClassUserProtos.ClassUserPb> classUserPbList = classUserListPb.getClassUserList();
                FscClassUserVODao fscClassUserVODao = super.getDaoSession().getFscClassUserVODao();
                for (FscClassUserProtos.ClassUserPb classUserPb : classUserPbList) {
                    FscClassUserVO classUserVO = (FscClassUserVO) PbTransfer.pbToVo(PbTransfer.FSC_CLASS_USER_FIELDS, classUserPb, FscClassUserVO.class);
                    classUserVO.setSortLetters(Utils.getLetter(classUserVO.getName()));
                    // A member is matched on both class id and member id, so the same person in
                    // two classes is stored as two rows. The stored aiId is then copied so that
                    // update hits the existing row.
                    FscClassUserVO fscClassUserVO = fscClassUserVODao.queryBuilder()
                            .where(FscClassUserVODao.Properties.ClassId.eq(classUserPb.getClassId()))
                            .where(FscClassUserVODao.Properties.Id.eq(classUserPb.getId()))
                            .limit(1).unique();
                    if (fscClassUserVO == null) {
                        fscClassUserVODao.insert(classUserVO);
                    } else {
                        classUserVO.setAiId(fscClassUserVO.getAiId());
                        fscClassUserVODao.update(classUserVO);
                    }

                    // Scheduler.schedule returns the lookup result directly and it is cast to a
                    // session. Null means the class has no chat session, and the cache update for
                    // this member is skipped.
                    FscChatClassSessionVO classSessionVO = (FscChatClassSessionVO) Scheduler.schedule(new LcFscChatClassSessionGetCmd(classUserVO.getClassId(), 1));
                    if (classSessionVO == null)
                        continue;

                    if (classUserVO.getUserType().equals(3)) {
                        // For userType 3 the group display name is built from the student name
                        // plus the 家长 suffix; all other members use their own name.
                        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo("CLASS-" + classSessionVO.getId(), String.valueOf(classUserVO.getId()), classUserVO.getStudentName() + "家长"));
                    } else {
                        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo("CLASS-" + classSessionVO.getId(), String.valueOf(classUserVO.getId()), classUserVO.getName()));
                    }

                }
            } catch (Exception e) {
                // Any failure stops the remaining members; rows already written stay in place.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_CLASS_USER_LIST";
    }
}
