/*
 * Shows the signed-in user's own message feed, loaded and kept current through Scheduler commands
 * and two registered handlers. onCreate queries local messages for the user's id, keeps only those
 * the user created, and binds them to a SnsMyMsgView through FSnsListAdapter. Scrolling to the
 * bottom pages in older entries, using the last loaded id as a cursor. A layout listener tracks
 * the keyboard height, which the scroll handler uses to lift a tapped item above the comment
 * input. A menu action opens FSnsHistoryMsgActivity, and the handlers merge refreshed lists or
 * single changes into the shared msgDataSource.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.FSnsListAdapter;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsMsgListCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.SnsMyMsgView;
import com.x16.coe.fsc.vo.FscSnsMsgVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FSnsMyMsgActivity extends BaseCloseActivity {

    private SnsMyMsgView listView = null;
    private FSnsListAdapter adapter = null;
    /**
     * Backing list for the adapter, so every change must be followed by notifyDataSetChanged. The
     * list handler treats index 0 as the newest message.
     */
    private List<FscSnsMsgVO> msgDataSource = new ArrayList<>();
    /**
     * Display height in pixels, set at the end of onCreate and read only by the scroll handler.
     */
    private int screenHeight = 0;
    /**
     * Root view height minus the visible frame height, recomputed on each layout pass.
     */
    private int keyboardHeight = 0;
    private int topOffset = 0;
    /**
     * First measured height, used as the baseline for detecting that the keyboard is open.
     */
    private int defaultInputHeight = 0;
    /**
     * Read when the activity object is constructed, before onCreate. Its id drives the initial
     * query, the filter and every page request.
     */
    private FscUserVO fscUserVO = FscApp.instance.getMaUser();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_sns_my_msg);

        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        listView = (SnsMyMsgView) findViewById(R.id.f_sns_list);
        // 从本地获取消息列表，只保留自己发布的消息
        ArrayList<FscSnsMsgVO> snsMsgVOList = new ArrayList<>((List<FscSnsMsgVO>) Scheduler.schedule(new LcFscSnsMsgListCmd(fscUserVO.getId(), null)));
        // Filters through the iterator so entries can be removed while iterating. Long.equals
        // compares values, so only messages whose createdBy matches the user id remain.
        Iterator<FscSnsMsgVO> iterator = snsMsgVOList.iterator();
        while (iterator.hasNext()){
            FscSnsMsgVO next = iterator.next();
            if (!next.getCreatedBy().equals(fscUserVO.getId())){
                iterator.remove();
            }
        }
        msgDataSource.addAll(snsMsgVOList);

        adapter = new FSnsListAdapter(this, msgDataSource, 0,listView);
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
                            // message count plus one (position 6 for 5 messages). The last
                            // message's id becomes the paging cursor.
                            Long id = msgDataSource.get(msgDataSource.size() - 1).getId();
                            // 查询我的更多消息列表 上拉加载
                            List<FscSnsMsgVO> dataSource = (List<FscSnsMsgVO>) Scheduler.schedule(new LcFscSnsMsgListCmd(fscUserVO.getId(), id));
                            if (dataSource.size() > 0) {
                                msgDataSource.addAll(dataSource);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page marks the view finished without text, so
                                // isNoMoreData stops further requests.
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
                            // A first value of 0 leaves the baseline unset, so the next callback
                            // records it instead.
                            defaultInputHeight = keyboardHeight;
                        } else if (keyboardHeight > defaultInputHeight) {
                            //开键盘了
                            listView.openComment();
                        } else {
                            // Heights at or below the baseline close the comment box on every such
                            // layout pass.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The right-side action opens the history screen, with no extras on the intent.
        setRightTxt("消息", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FSnsMyMsgActivity.this, FSnsHistoryMsgActivity.class);
                FSnsMyMsgActivity.this.startActivity(intent);
            }
        });
        return super.onCreateOptionsMenu(menu);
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
                        // maxId is the id at index 0, or 0 when the list is empty, so any positive
                        // id then counts as new.
                        Long maxId = 0L;
                        if (!msgDataSource.isEmpty()){
                            FscSnsMsgVO vo = msgDataSource.get(0);
                            maxId = vo.getId();
                        }
                        // Ids are indexed before the loop, so lookups still see the original
                        // entries after the removals below.
                        for (FscSnsMsgVO msg1 : msgDataSource){
                            msgMap.put(msg1.getId(), msg1);
                        }
                        for (FscSnsMsgVO dbSnsMsgVO : snsMsgVOList){
                            FscSnsMsgVO snsMsgVO = msgMap.get(dbSnsMsgVO.getId());
                            if (snsMsgVO == null){
                                // Unknown messages are prepended only if newer than maxId and with
                                // status 1. With head id 40, incoming 42 is added and 38 is
                                // skipped. Each goes to index 0, so several new ones appear in
                                // reverse of their incoming order.
                                if (dbSnsMsgVO.getId() > maxId && dbSnsMsgVO.getDataStatus() == 1) {
                                    msgDataSource.add(0, dbSnsMsgVO);
                                }
                            } else {
                                // A known message with status 1 gets its praise and comment counts
                                // copied in; any other status removes it.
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
                    if (dbSnsMsgVO.getDataStatus() == 0){
                        for (int i = 0; i < msgDataSource.size(); i++){
                            FscSnsMsgVO msg1 = msgDataSource.get(i);
                            if(msg1.getId().equals(dbSnsMsgVO.getId())){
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
                // With screenHeight 1920, keyboardHeight 800 and inputY 120, the input top is at
                // 1000. An item at itemScreenY 1300 with topOffset 50 then needs a distance of
                // 250.
                inputY = screenHeight - (keyboardHeight + inputY);
                int distance = itemScreenY - inputY - topOffset;

                // A positive distance scrolls the content up by that many pixels over 500 ms.
                listView.smoothScrollBy(distance, 500);
            }
        };

        super.addHandler("FSC_SNS_MSG_LIST_SCROLL", snsMsgScrollHandler);
    }

}
