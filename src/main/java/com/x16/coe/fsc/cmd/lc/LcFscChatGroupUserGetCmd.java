/*
 * Looks up the member row of one user in one group chat session by session id and user id,
 * returning it or null.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatGroupUserVO;
import com.x16.coe.fsc.vo.FscChatGroupUserVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscChatGroupUserGetCmd extends ALcCmd<FscChatGroupUserVO> {

    QueryBuilder<FscChatGroupUserVO> builder;
    boolean doList = true;

    public LcFscChatGroupUserGetCmd(Long sessionId, Long userId) {
        init();
        builder.where(FscChatGroupUserVODao.Properties.SessionId.eq(sessionId))
                .where(FscChatGroupUserVODao.Properties.UserId.eq(userId));

        // req runs the query only while doList is false, which this constructor sets; otherwise
        // req returns null.
        doList = false;
    }

    private void init() {
        FscChatGroupUserVODao userVODao = super.getDaoSession().getFscChatGroupUserVODao();
        builder = userVODao.queryBuilder();
    }

    @Override
    public FscChatGroupUserVO req() {
        if (!doList) {
            return builder.limit(1).unique();
        }
        return null;
    }
}
