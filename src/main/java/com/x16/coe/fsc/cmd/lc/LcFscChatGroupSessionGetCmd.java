/*
 * Fetches one group chat session by the id filtered in the constructor; req returns the row or
 * null, and limit(1) keeps unique() from failing.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVODao;

import de.greenrobot.dao.query.QueryBuilder;

public class LcFscChatGroupSessionGetCmd extends ALcCmd<FscChatGroupSessionVO> {

    QueryBuilder<FscChatGroupSessionVO> builder;

    public LcFscChatGroupSessionGetCmd(Long id) {
        init();
        builder.where(FscChatGroupSessionVODao.Properties.Id.eq(id));
    }

    private void init() {
        FscChatGroupSessionVODao groupSessionVODao = super.getDaoSession().getFscChatGroupSessionVODao();
        builder = groupSessionVODao.queryBuilder();
    }

    @Override
    public FscChatGroupSessionVO req() {

        return builder.limit(1).unique();
    }
}
