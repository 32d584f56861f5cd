/*
 * Shows the current user's group chats. A locally scheduled command returns the group sessions,
 * which are copied into sourceDataList and bound to a ChatGroupListAdapter. The list or an empty
 * placeholder is shown depending on whether any sessions came back, and tapping a row opens a
 * RongIM group chat for that session.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ChatGroupListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionListCmd;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * FSC群组聊天列表页面
 */
public class CGroupChatListActivity extends BaseCloseActivity {

    private List<FscChatGroupSessionVO> sourceDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_group);
        // 获得所有群组
        List<FscChatGroupSessionVO> sessionVOList = (List<FscChatGroupSessionVO>) Scheduler.schedule(new LcFscChatGroupSessionListCmd());
        sourceDataList.addAll(sessionVOList);
        RelativeLayout noneimg = (RelativeLayout) this.findViewById(R.id.ma_group_none);
        ListView resultListView = (ListView) this.findViewById(R.id.ma_group_list);
        // When there are no sessions, the list view is hidden and the placeholder layout is shown;
        // otherwise it is the other way round.
        if (sourceDataList.isEmpty() || sourceDataList == null) {
            resultListView.setVisibility(View.GONE);
            noneimg.setVisibility(View.VISIBLE);
        } else {
            noneimg.setVisibility(View.GONE);
            resultListView.setVisibility(View.VISIBLE);
        }

        ChatGroupListAdapter adapter = new ChatGroupListAdapter(this, sourceDataList, R.layout.chat_group_list_adapter);
        resultListView.setAdapter(adapter);

        // The click position indexes sourceDataList directly. The chat target id is the session id
        // with a prefix, so session id 12 becomes "GROUP-12".
        resultListView.setOnItemClickListener((parent, view, position, id) -> {
            FscChatGroupSessionVO sessionVO = sourceDataList.get(position);
            RongIM.getInstance().startGroupChat(this, "GROUP-" + sessionVO.getId(), sessionVO.getName());
        });
    }

}
