/*
 * Builds the contact list for a group chat session. The constructor selects the session's member
 * rows with Status 1, and req resolves each member's user id to an FscLinkmanVO. Lookups go in
 * order through synchronous local commands: a synced contact, then a class user, then a teacher.
 * Members found in none of these are left out, and the output keeps the order of the member query.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.vo.FscChatGroupUserVO;
import com.x16.coe.fsc.vo.FscChatGroupUserVODao;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscTeacherVO;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class LcFscChatGroupLinkmanListCmd extends ALcCmd<List<FscLinkmanVO>> {

    QueryBuilder<FscChatGroupUserVO> builder;

    public LcFscChatGroupLinkmanListCmd(Long sessionId) {
        init();
        builder.where(FscChatGroupUserVODao.Properties.SessionId.eq(sessionId))
                .where(FscChatGroupUserVODao.Properties.Status.eq(1));
    }

    private void init() {
        FscChatGroupUserVODao userVODao = super.getDaoSession().getFscChatGroupUserVODao();
        builder = userVODao.queryBuilder();
    }

    @Override
    public List<FscLinkmanVO> req() {

        List<FscChatGroupUserVO> list = builder.list();
        List<FscLinkmanVO> linkmanVOList = new ArrayList<>();
        for (FscChatGroupUserVO maChatGroupUserVO : list) {
            // Scheduler.schedule prints and swallows any exception and returns null, so a failed
            // lookup falls through to the next source.
            FscLinkmanVO linkmanVO = Scheduler.schedule(new LcLinkmanGetCmd(maChatGroupUserVO.getUserId()));
            if (linkmanVO != null) {
                linkmanVOList.add(linkmanVO);
                continue;
            }
            // Fallback contacts copy only id, name and portrait from whichever record is found.
            FscLinkmanVO newLinkmanVO = new FscLinkmanVO();
            // 再未同步到联系人的情况下，查询班级学生
            FscClassUserVO classUserVO = Scheduler.schedule(new LcFscClassUserGetCmd(maChatGroupUserVO.getUserId()));
            if (classUserVO != null) {
                newLinkmanVO.setId(classUserVO.getId());
                newLinkmanVO.setName(classUserVO.getName());
                newLinkmanVO.setPortrait(classUserVO.getPortrait());
                linkmanVOList.add(newLinkmanVO);
                continue;
            }

            // 查询老师
            FscTeacherVO teacherVO = Scheduler.schedule(new LcFscTeacherGetCmd(maChatGroupUserVO.getUserId()));
            if (teacherVO != null) {
                newLinkmanVO.setId(teacherVO.getId());
                newLinkmanVO.setName(teacherVO.getName());
                newLinkmanVO.setPortrait(teacherVO.getPortrait());
                linkmanVOList.add(newLinkmanVO);
            }
        }

        return linkmanVOList;
    }
}
