/*
 * Lets the user pick a contact, group or class and forwards to it a message passed in the
 * launching Intent. onCreate reads the message, its type and voice length, then builds one list
 * from filledData (contacts first, then groups, then classes) and wires item clicks. A click
 * resolves a session id and picks a matching chat handler. For a contact with no local session,
 * the session list is first fetched from the server. forwardMessage then asks for confirmation
 * before posting and closing the screen.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.chat.AChatHandler;
import com.x16.coe.fsc.activity.chat.ClassChatHandler;
import com.x16.coe.fsc.activity.chat.GroupChatHandler;
import com.x16.coe.fsc.activity.chat.UserChatHandler;
import com.x16.coe.fsc.adapter.FscChatSessionListAdapter;
import com.x16.coe.fsc.cmd.IRespAfterDo;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionListCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanListCmd;
import com.x16.coe.fsc.cmd.rs.FscSessionListCmd;
import com.x16.coe.fsc.handle.LinkmanPinyinComparator;
import com.x16.coe.fsc.model.SearchVO;
import com.x16.coe.fsc.view.AlertDialog;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatSessionListActivity extends BaseCloseActivity {
	/** 会话列表 */
	private ListView chatSessionListView;
	/** 会话适配器 */
	private FscChatSessionListAdapter adapter;
	/** 转发的消息内容 */
	private String msg;
	/** 消息类型(2:语音) */
	private int type;
	/** 语音秒数 */
	private int time;

	/** ABC排序 */
	private LinkmanPinyinComparator linkmanPinyinComparator;
	/** 查询数据列表 */
	private List<SearchVO> searchDataList = new ArrayList<SearchVO>();

	/**
	 * Filled only by filledData; the order in which they are joined there sets the display order.
	 */
	private List<SearchVO> userList = new ArrayList<SearchVO>();
	private List<SearchVO> classList = new ArrayList<SearchVO>();
	private List<SearchVO> groupList = new ArrayList<SearchVO>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_session_list);

		Intent intent = getIntent();
		this.msg = intent.getStringExtra("msg");
		// Missing extras default to 0, so a plain text forward needs no "time" extra.
		this.type = intent.getIntExtra("type", 0);
		this.time = intent.getIntExtra("time", 0);

		// 实例化拼音排序比较器
		linkmanPinyinComparator = new LinkmanPinyinComparator();
		searchDataList.addAll(filledData());
		chatSessionListView = (ListView) findViewById(R.id.chat_session_list);
		adapter = new FscChatSessionListAdapter(ChatSessionListActivity.this,
				searchDataList);
		chatSessionListView.setAdapter(adapter);
		chatSessionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position indexes searchDataList directly, the same list the adapter shows.
				SearchVO searchVO = searchDataList.get(position);
				// Search type 3 is a contact entry, whose id is a user id rather than a session
				// id.
				if (searchVO.getSearchType() == 3) {
					final Long userId = searchVO.getId();
					FscSessionVO maSessionVO = (FscSessionVO) Scheduler
							.syncSchedule(new LcFscSessionGetCmd(userId, 1));
					if (maSessionVO == null) {
						// 本地无会话时先从服务端拉取会话列表
						Scheduler.schedule(new FscSessionListCmd(1, userId)
								.setRespAfterDo(new IRespAfterDo() {
									@Override
									public void execute() {
										FscSessionVO maSessionVO = (FscSessionVO) Scheduler
												.syncSchedule(new LcFscSessionGetCmd(userId, 1));
										if (maSessionVO == null) {
											Toast.makeText(ChatSessionListActivity.this,
													"会话信息获取失败", Toast.LENGTH_SHORT).show();
											return;
										}
										forwardMessage(new UserChatHandler(),
												maSessionVO.getSessionId());
									}

								}));
					} else {
						forwardMessage(new UserChatHandler(),
								maSessionVO.getSessionId());
					}
				} else if (searchVO.getSearchType() == 2) {
					AChatHandler chatHandler;
					if (searchVO.getSessionType() == 2) {
						chatHandler = new GroupChatHandler();
					} else if (searchVO.getSessionType() == 4) {
						chatHandler = new ClassChatHandler();
					} else {
						Toast.makeText(ChatSessionListActivity.this,
								"会话信息获取失败", Toast.LENGTH_SHORT).show();
						return;
					}
					forwardMessage(chatHandler, searchVO.getSessionId());
				}
			}
		});
	}

	private List<SearchVO> filledData() {
		List<FscLinkmanVO> linkmanVOList = (List<FscLinkmanVO>) Scheduler
				.syncSchedule(new LcLinkmanListCmd(1));
		// Sorts contacts in place by pinyin before wrapping them, so contacts appear
		// alphabetically.
		Collections.sort(linkmanVOList, linkmanPinyinComparator);
		for (FscLinkmanVO linkmanVO : linkmanVOList) {
			SearchVO searchVO = SearchVO.getSearchVO(linkmanVO);
			userList.add(searchVO);
		}

		List<FscSessionVO> sessionVOList = (List<FscSessionVO>) Scheduler
				.syncSchedule(new LcFscSessionListCmd());
		for (int i = 0; i < sessionVOList.size(); i++) {
			SearchVO searchVO = SearchVO.getSearchVO(sessionVOList.get(i));
			// Only session types 2 (group) and 4 (class) are kept; sessions of any other type
			// never reach the list.
			int type = searchVO.getSessionType();
			if (2 == type) {
				groupList.add(searchVO);
			} else if (4 == type) {
				classList.add(searchVO);
			}
		}

		List<SearchVO> searchVOList = new ArrayList<SearchVO>();
		searchVOList.addAll(userList);
		searchVOList.addAll(groupList);
		searchVOList.addAll(classList);
		return searchVOList;
	}

	private void forwardMessage(AChatHandler chatHandler, Long sessionId) {
		// The handler receives a session object holding only the id, not the full stored session.
		FscSessionVO sessionVO = new FscSessionVO();
		sessionVO.setSessionId(sessionId);
		chatHandler.setFscUserVO(userVO);
		chatHandler.setFscSessionVO(sessionVO);

		final AlertDialog dialog = new AlertDialog(ChatSessionListActivity.this,
				R.style.NoTitleDialog, AlertDialog.TYPE_CONFIRM);
		dialog.setContentResId(R.string.confirm_send);
		dialog.setConfirmClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FscChatRecorderVO recorderVO;
				// Type 2 is voice, so the duration in seconds is passed as well; every other type
				// uses the two-argument builder.
				if (type == 2) {
					recorderVO = chatHandler.buildChatRecorder(msg, Integer.valueOf(time), Integer.valueOf(type));
				} else {
					recorderVO = chatHandler.buildChatRecorder(msg, Integer.valueOf(type));
				}
				// Every forwarded record is marked with from-type 1 before posting.
				recorderVO.setFromType(1);
				chatHandler.doRecorderPost(recorderVO, false);
				// The screen closes right after posting, so one confirmation sends exactly once.
				ChatSessionListActivity.this.finish();
				Toast.makeText(ChatSessionListActivity.this, "已发送", Toast.LENGTH_SHORT).show();
			}
		});
		dialog.show();
	}
}
