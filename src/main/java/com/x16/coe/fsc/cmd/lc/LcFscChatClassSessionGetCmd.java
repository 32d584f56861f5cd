/*
 * Finds one stored class chat session, by class id or by session id according to type; req returns
 * it, or null if nothing matches.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscChatClassSessionVODao;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * Description : 获取班级聊天信息
 * 1：班级ID；2：会话ID
 */
public class LcFscChatClassSessionGetCmd extends ALcCmd<FscChatClassSessionVO> {

    private QueryBuilder<FscChatClassSessionVO> builder;

    public LcFscChatClassSessionGetCmd(Long targetId, int type) {
        init();

        // type 1 filters by ClassId and 2 by Id; any other type adds no filter, so req returns the
        // first stored session, if any.
        if (type == 1) {
            builder.where(FscChatClassSessionVODao.Properties.ClassId.eq(targetId));
        } else if (type == 2) {
            builder.where(FscChatClassSessionVODao.Properties.Id.eq(targetId));
        }
    }

    private void init() {
        FscChatClassSessionVODao sessionVODao = super.getDaoSession().getFscChatClassSessionVODao();
        builder = sessionVODao.queryBuilder();
    }

    @Override
    public FscChatClassSessionVO req() {

        return builder
                .limit(1)
                .unique();
    }

}
