/*
 * Shows the social message feed of one contact, loaded and kept current through Scheduler commands
 * and two registered handlers. onCreate fetches the contact and that contact's locally stored
 * messages, keeps only entries the contact created, and binds them to a SnsLinkmanMsgView through
 * FSnsListAdapter. When scrolling stops at the bottom, the next page is fetched using the id of
 * the last loaded message as a cursor. A layout listener tracks the keyboard height, which the
 * scroll handler uses to move a tapped item above the comment input. The handlers merge refreshed
 * lists or single-message changes into the same msgDataSource the adapter displays.
 */
package com.x16.coe.fsc.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.FSnsListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsMsgListCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.SnsLinkmanMsgView;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSnsMsgVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FSnsLinkmanMsgActivity extends BaseCloseActivity {

    private SnsLinkmanMsgView listView = null;
    private FSnsListAdapter adapter = null;
    /**
     * Backing list for the adapter, so every change must be followed by notifyDataSetChanged. The
     * list handler treats index 0 as the newest message.
     */
    private List<FscSnsMsgVO> msgDataSource = new ArrayList<>();
    private FscLinkmanVO linkmanVO;
    /**
     * Display height in pixels, set once at the end of onCreate and used only by the scroll
     * handler.
     */
    private int screenHeight = 0;
    /**
     * Root view height minus the visible frame height, recomputed on every layout pass and read by
     * the scroll handler.
     */
    private int keyboardHeight = 0;
    private int topOffset = 0;
    /**
     * Baseline from the first layout callback; a later height above it is taken as the keyboard
     * being open.
     */
    private int defaultInputHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_sns_linkman_msg);

        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // A missing extra yields 0, which is boxed and passed to both the contact lookup and the
        // message query.
        Long linkmanId = getIntent().getLongExtra("linkmanId", 0);
        // Scheduler.schedule is used synchronously here: its return value is cast directly to the
        // contact.
        linkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(linkmanId));
        listView = (SnsLinkmanMsgView) findViewById(R.id.f_sns_list);
        // 初始化当前联系人
        listView.initLinkmanVO(linkmanVO);
        // 从本地获取消息列表，只保留该联系人发布的消息
        ArrayList<FscSnsMsgVO> snsMsgVOList = new ArrayList<>((List<FscSnsMsgVO>) Scheduler.schedule(new LcFscSnsMsgListCmd(linkmanId, null)));
        // Filters through the iterator so entries can be removed while iterating. Long.equals
        // compares values, so a message with createdBy 7 is kept when linkmanId is 7.
        Iterator<FscSnsMsgVO> iterator = snsMsgVOList.iterator();
        while (iterator.hasNext()){
            FscSnsMsgVO next = iterator.next();
            if (!next.getCreatedBy().equals(linkmanId)){
                iterator.remove();
            }
        }
        msgDataSource.addAll(snsMsgVOList);

        adapter = new FSnsListAdapter(this, msgDataSource, 1, listView);
        listView.setAdapter(adapter);

        // An empty first load shows the no-data text, and the scroll listener never pages because
        // it requires a non-empty list.
        if (msgDataSource.isEmpty()){
            listView.noMoreData("亲，没有任何数据！");
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 滚动到底部时
                        if (listView.getLastVisiblePosition() == (msgDataSource.size() + 1) && !msgDataSource.isEmpty() && !listView.isNoMoreData()) {
                            // Reached only when scrolling stops, the list is non-empty, the view
                            // is not marked finished, and the last visible position equals the
                            // message count plus one (position 11 for 10 messages). The last
                            // message's id is the paging cursor.
                            Long id = msgDataSource.get(msgDataSource.size() - 1).getId();
                            // 查询更多消息列表 上拉加载
                            List<FscSnsMsgVO> dataSource = (List<FscSnsMsgVO>) Scheduler.schedule(new LcFscSnsMsgListCmd(linkmanId, id));
                            if (dataSource.size() > 0) {
                                msgDataSource.addAll(dataSource);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page marks the view finished without text, so
                                // isNoMoreData blocks any further loads.
                                listView.noMoreData(null);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.f_sns);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 当前可视的区域
                        Rect r = new Rect();
                        rootLayout.getWindowVisibleDisplayFrame(r);
                        int screenH = rootLayout.getRootView().getHeight();
                        // Example: root height 1920 with a visible frame of 0..1800 gives 120,
                        // stored as the baseline on the first call. A later frame of 0..1000 gives
                        // 920, above the baseline, so the comment box opens.
                        keyboardHeight = screenH - (r.bottom - r.top);
                        // 首次回调时记录默认高度
                        if (defaultInputHeight == 0) {
                            // If the first value measured is 0, the baseline stays unset and the
                            // next callback records it again.
                            defaultInputHeight = keyboardHeight;
                        } else if (keyboardHeight > defaultInputHeight) {
                            //开键盘了
                            listView.openComment();
                        } else {
                            // Any height at or below the baseline closes the comment box, so this
                            // runs on every layout pass while the keyboard is hidden.
                            listView.closeComment();
                        }
                    }
                });

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        // A 25 dp margin converted to pixels, subtracted from every scroll distance.
        topOffset = Util.DensityUtil.dip2px(this, 25);
    }

    /**
     * 初始化handler
     */
    @Override
    protected void initHandler() {
        // Merges a refreshed List into msgDataSource, or applies one changed FscSnsMsgVO. Any
        // other message type is ignored.
        BaseHandler snsMsgListHandler= new BaseHandler() {

            @Override
            public void handleMessage(Message msg) {
                Object obj = msg.obj;

                if (obj instanceof List) {
                    List<FscSnsMsgVO> snsMsgVOList = (List<FscSnsMsgVO>) obj;
                    // An empty refresh shows the no-data text only when nothing is displayed;
                    // otherwise it only marks the list as finished.
                    if (snsMsgVOList.isEmpty()) {
                        if (msgDataSource.isEmpty()){
                            listView.noMoreData("亲，没有任何数据！");
                        } else {
                            listView.noMoreData(null);
                        }
                    } else {
                        Map<Long, FscSnsMsgVO> msgMap = new HashMap<>();
                        // maxId is the id at index 0. It stays 0 for an empty list, so any
                        // positive id then qualifies as new.
                        Long maxId = 0L;
                        if (!msgDataSource.isEmpty()) {
                            FscSnsMsgVO vo = msgDataSource.get(0);
                            maxId = vo.getId();
                        }
                        // Ids are indexed before the loop, so lookups still find the original
                        // entries after the removals below.
                        for (FscSnsMsgVO msg1 : msgDataSource) {
                            msgMap.put(msg1.getId(), msg1);
                        }
                        for (FscSnsMsgVO dbSnsMsgVO : snsMsgVOList) {
                            FscSnsMsgVO snsMsgVO = msgMap.get(dbSnsMsgVO.getId());
                            if (snsMsgVO == null) {
                                // Unknown messages are prepended only if newer than maxId and with
                                // status 1. With head id 40, incoming 42 is inserted and 38 is
                                // dropped. Each insert goes to index 0, so several new messages
                                // end up in reverse of their incoming order.
                                if (dbSnsMsgVO.getId() > maxId && dbSnsMsgVO.getDataStatus() == 1) {
                                    msgDataSource.add(0, dbSnsMsgVO);
                                }
                            } else {
                                // A known message with status 1 has its praise and comment counts
                                // updated in place; any other status removes it from the list.
                                if (dbSnsMsgVO.getDataStatus() == 1) {
                                    snsMsgVO.setPraiseCount(dbSnsMsgVO.getPraiseCount());
                                    snsMsgVO.setCommentCount(dbSnsMsgVO.getCommentCount());
                                } else {
                                    msgDataSource.remove(snsMsgVO);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if (obj instanceof FscSnsMsgVO) {
                    FscSnsMsgVO dbSnsMsgVO = (FscSnsMsgVO) obj;
                    // Status 0 removes the first entry with the same id; any other status inserts
                    // the message at the top as given.
                    if (dbSnsMsgVO.getDataStatus() == 0) {
                        for (int i = 0; i < msgDataSource.size(); i++) {
                            FscSnsMsgVO msg1 = msgDataSource.get(i);
                            if (msg1.getId().equals(dbSnsMsgVO.getId())) {
                                msgDataSource.remove(i);
                                break;
                            }
                        }
                    } else {
                        msgDataSource.add(0, dbSnsMsgVO);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // Registered with the base class under this key.
        super.addHandler("FSC_SNS_MSG_LIST", snsMsgListHandler);

        BaseHandler snsMsgScrollHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg)
            {
                // Expects a map holding int values for inputY and itemScreenY; a missing key
                // throws when unboxed.
                Map<String, Object> params = (Map<String, Object>) msg.obj;
                int inputY = (int) params.get("inputY");
                int itemScreenY = (int) params.get("itemScreenY");
                // Turns inputY into a top coordinate. With screenHeight 1920, keyboardHeight 800
                // and inputY 120 it becomes 1000. An item at itemScreenY 1300 with topOffset 50
                // then gives a distance of 250.
                inputY = screenHeight - (keyboardHeight + inputY);
                int distance = itemScreenY - inputY - topOffset;

                // A positive distance scrolls the content up by that many pixels over 500 ms,
                // lifting the item above the input.
                listView.smoothScrollBy(distance, 500);
            }
        };

        super.addHandler("FSC_SNS_MSG_LIST_SCROLL", snsMsgScrollHandler);
    }

}
