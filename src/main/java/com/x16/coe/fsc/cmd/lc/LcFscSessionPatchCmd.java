/*
 * Writes a caller-built session object straight back to the local session table through the DAO
 * update and reports Boolean true whether or not a row was changed.
 */
package com.x16.coe.fsc.cmd.lc;

import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

/**
 * 修改单聊
 * <p>
 * 修改聊天单聊基本信息 逻辑处理方案： => 执行SQL Update操作
 */
public class LcFscSessionPatchCmd extends ALocalCmd {

    //请求参数
    private FscSessionVO maSessionVO;
    private Long sessionId;

    public LcFscSessionPatchCmd(FscSessionVO maSessionVO) {
        this.maSessionVO = maSessionVO;
    }

    @Override
    public <T> T execute() {
        FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
        maSessionVODao.update(maSessionVO);
        return (T) Boolean.valueOf(true);
    }
}
