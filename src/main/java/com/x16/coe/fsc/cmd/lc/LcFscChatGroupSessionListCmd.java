/*
 * Lists every stored group chat session with no filter, highest id first; the constructor creates
 * the builder and req runs it.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LcFscChatGroupSessionListCmd extends ALcCmd<List<FscChatGroupSessionVO>> {

    QueryBuilder<FscChatGroupSessionVO> builder;

    public LcFscChatGroupSessionListCmd() {
        init();
    }

    private void init() {
        FscChatGroupSessionVODao groupSessionVODao = super.getDaoSession().getFscChatGroupSessionVODao();
        builder = groupSessionVODao.queryBuilder();
    }

    @Override
    public List<FscChatGroupSessionVO> req() {

        return builder.orderDesc(FscChatGroupSessionVODao.Properties.Id).list();
    }
}
