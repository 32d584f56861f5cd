package com.x16.coe.fsc.activity;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsCommentListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsPraiseListCmd;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: all comments and praises on my posts and on posts I took part in, read or not, listed
 * like the new-message screen; nothing is marked read here.
 */
public class FSnsHistoryMsgActivity extends FSnsNewMsgActivity {

    @Override
    protected List<Object> loadItems() {
        List<Object> list = new ArrayList<>();
        list.addAll((List<?>) Scheduler.schedule(new LcFscSnsPraiseListCmd()));
        list.addAll((List<?>) Scheduler.schedule(new LcFscSnsCommentListCmd()));
        return list;
    }
}
