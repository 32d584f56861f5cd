/*
 * Shows the moments feed, starting from a local first page and then asking the server for new
 * posts. Server results arrive as "FSC_SNS_MSG_LIST" messages, which the handler merges into
 * msgDataSource and re-sorts by id, newest first. The adapter holds that same list, so every
 * change is followed by notifyDataSetChanged. Scrolling to the end pages older posts from local
 * data, using the oldest loaded id as the cursor. A global layout listener tracks the keyboard
 * height, and the scroll handler combines it with screenHeight and topOffset to bring a commented
 * post above the input box.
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.FSnsListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsMsgListCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsMsgListCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsMsgPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.PullDownRefreshView;
import com.x16.coe.fsc.view.SnsAddDialog;
import com.x16.coe.fsc.vo.FscSnsMsgVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 朋友圈: my posts and my linkmen's, newest first. Opening and pulling down fetch new posts from
 * the server; scrolling to the bottom loads older ones from local data, ten at a time.
 */
public class FSnsActivity extends BaseCloseActivity {

    private PullDownRefreshView listView = null;
    private FSnsListAdapter adapter = null;
    /**
     * The one list the adapter renders; kept in id-descending order after each handler merge and
     * appended to by paging.
     */
    private List<FscSnsMsgVO> msgDataSource = new ArrayList<>();
    /**
     * Display height in pixels, the base for placing the comment input in the scroll handler.
     */
    private int screenHeight = 0;
    /**
     * Root view height minus the visible window height, recomputed on every layout pass.
     */
    private int keyboardHeight = 0;
    /**
     * 25dp in pixels, left as a margin above the input when scrolling a post into view.
     */
    private int topOffset = 0;
    /**
     * The first measured height difference, taken as the no-keyboard baseline for later
     * comparisons.
     */
    private int defaultInputHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 列表头构造时向当前界面注册新消息提示，所以先把自己设为当前界面
        fscApp.setCurrentActivity(this);
        setContentView(R.layout.find_sns);

        // The system UI flag call is guarded by an API level check.
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        listView = (PullDownRefreshView) findViewById(R.id.f_sns_list);
        // 从本地获取最新一页消息
        List<FscSnsMsgVO> snsMsgVOList = (List<FscSnsMsgVO>) Scheduler.schedule(new LcFscSnsMsgListCmd(null, null));
        msgDataSource.addAll(snsMsgVOList);
        // The adapter gets msgDataSource itself, not a copy, so later additions and removals show
        // after notifyDataSetChanged.
        adapter = new FSnsListAdapter(this, msgDataSource, 2, listView);
        listView.setAdapter(adapter);
        // Local pages hold up to ten posts, so a short first page means paging is done; with 7
        // posts noMoreData(null) stops scroll loading, and with 0 posts the empty text is shown
        // instead.
        if (snsMsgVOList.size() < 10) {
            listView.noMoreData(msgDataSource.isEmpty() ? "亲，没有任何数据！" : null);
        }

        listView.setOnRefreshListener(new PullDownRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only schedules the server fetch; the spinner stops when
                // "FSC_SNS_MSG_LIST_FINISH" is handled.
                Scheduler.schedule(new FscSnsMsgListCmd());
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The list's own scroll handling must still see the state change, or the pull
                // gesture breaks.
                listView.onScrollStateChanged(view, scrollState);
                // 滚动到底部时 上拉加载本地更早的消息
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && listView.getLastVisiblePosition() == (msgDataSource.size() + 1)
                        && !msgDataSource.isEmpty() && !listView.isNoMoreData()) {
                    // This runs when idle and the last visible position is size + 1 (with 20
                    // posts, position 21), the list is non-empty and paging is not finished; the
                    // oldest loaded id is then the cursor for the next older local page.
                    Long id = msgDataSource.get(msgDataSource.size() - 1).getId();
                    List<FscSnsMsgVO> dataSource = (List<FscSnsMsgVO>) Scheduler.schedule(new LcFscSnsMsgListCmd(null, id));
                    msgDataSource.addAll(dataSource);
                    adapter.notifyDataSetChanged();
                    // A page under ten posts ends paging, so the bottom check above stops firing.
                    if (dataSource.size() < 10) {
                        listView.noMoreData(null);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 下拉刷新靠列表自己的滚动监听判断能否下拉
                listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        final RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.f_sns);
        // Each layout pass compares the root height with the visible frame to tell whether the
        // soft keyboard is up.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 当前可视的区域
                        Rect r = new Rect();
                        rootLayout.getWindowVisibleDisplayFrame(r);
                        int screenH = rootLayout.getRootView().getHeight();
                        // Example: root 1920 and visible frame 0 to 1776 gives 144, stored as the
                        // baseline on the first pass; a later frame of 0 to 1000 gives 920, which
                        // is above 144, so the comment area opens.
                        keyboardHeight = screenH - (r.bottom - r.top);
                        if (defaultInputHeight == 0) {
                            defaultInputHeight = keyboardHeight;
                        } else if (keyboardHeight > defaultInputHeight) {
                            //开键盘了
                            listView.openComment();
                        } else {
                            // A height at or below the baseline means the keyboard is gone, so the
                            // comment area closes.
                            listView.closeComment();
                        }
                    }
                });

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        // Converted once here, because the scroll handler works in pixels.
        topOffset = Util.DensityUtil.dip2px(this, 25);

        // 从服务器获取新消息
        Scheduler.schedule(new FscSnsMsgListCmd());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setRightImg(R.drawable.sns_img_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SnsAddDialog(FSnsActivity.this, R.style.NoTitleDialog).show();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * SnsAddDialog 选图后的结果: 发图片消息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            List<String> pathList = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // A compressed copy is preferred when the picker made one, otherwise the original
                // path is sent.
                pathList.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
            if (!pathList.isEmpty()) {
                // Type 2 is an image post with empty text; completion comes back as
                // "FSC_SNS_POST_FINISH".
                Scheduler.schedule(new FscSnsMsgPostCmd(2, "", pathList));
            }
        }
    }

    /**
     * 初始化handler
     */
    @Override
    protected void initHandler() {
        // 合并新到的消息或单条变动（删除）的消息
        BaseHandler snsMsgListHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                // A List is a batch from a fetch; a single FscSnsMsgVO is one post that changed.
                Object obj = msg.obj;
                if (obj instanceof List) {
                    // Keyed by id over the objects already in msgDataSource, so the setters below
                    // update the rows in place.
                    Map<Long, FscSnsMsgVO> msgMap = new HashMap<>();
                    for (FscSnsMsgVO msg1 : msgDataSource) {
                        msgMap.put(msg1.getId(), msg1);
                    }
                    // 比已加载的最旧一条新的才加入；本地已全部加载时都加入
                    Long minId = msgDataSource.isEmpty() ? 0L : msgDataSource.get(msgDataSource.size() - 1).getId();
                    for (FscSnsMsgVO dbSnsMsgVO : (List<FscSnsMsgVO>) obj) {
                        FscSnsMsgVO snsMsgVO = msgMap.get(dbSnsMsgVO.getId());
                        if (snsMsgVO == null) {
                            // An unknown post joins only if shown (status 1) and either paging is
                            // finished or it is newer than the oldest loaded one: with ids 50..41
                            // loaded, id 55 joins and id 30 does not.
                            if (dbSnsMsgVO.getDataStatus() == 1 && (listView.isNoMoreData() || dbSnsMsgVO.getId() > minId)) {
                                msgDataSource.add(dbSnsMsgVO);
                            }
                        } else if (dbSnsMsgVO.getDataStatus() == 1) {
                            // Only the praise and comment counts are refreshed on a post that is
                            // already loaded.
                            snsMsgVO.setPraiseCount(dbSnsMsgVO.getPraiseCount());
                            snsMsgVO.setCommentCount(dbSnsMsgVO.getCommentCount());
                        } else {
                            // A loaded post whose status is no longer 1 leaves the list.
                            msgDataSource.remove(snsMsgVO);
                        }
                    }
                } else if (obj instanceof FscSnsMsgVO) {
                    FscSnsMsgVO dbSnsMsgVO = (FscSnsMsgVO) obj;
                    for (int i = 0; i < msgDataSource.size(); i++) {
                        // Ids are Long objects, so equals is used; == would compare references.
                        if (msgDataSource.get(i).getId().equals(dbSnsMsgVO.getId())) {
                            msgDataSource.remove(i);
                            break;
                        }
                    }
                    // Any status other than 0 puts the post back, even one that was not loaded
                    // before.
                    if (dbSnsMsgVO.getDataStatus() != 0) {
                        msgDataSource.add(dbSnsMsgVO);
                    }
                }
                // 新的在前
                Collections.sort(msgDataSource, new Comparator<FscSnsMsgVO>() {
                    @Override
                    public int compare(FscSnsMsgVO a, FscSnsMsgVO b) {
                        // Higher id sorts first; b is compared to a for descending order.
                        return b.getId().compareTo(a.getId());
                    }
                });
                adapter.notifyDataSetChanged();
                // The empty text is refreshed only once paging is finished, matching the check
                // done in onCreate.
                if (listView.isNoMoreData()) {
                    listView.noMoreData(msgDataSource.isEmpty() ? "亲，没有任何数据！" : null);
                }
            }
        };
        super.addHandler("FSC_SNS_MSG_LIST", snsMsgListHandler);

        BaseHandler snsMsgListFinishHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Ends the pull spinner whether or not new posts came.
                listView.onRefreshCompleted();
            }
        };
        super.addHandler("FSC_SNS_MSG_LIST_FINISH", snsMsgListFinishHandler);

        BaseHandler snsMsgOpenCmtHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                // 评论输入框打开，留出列表底部空间
                listView.openComment();
            }
        };
        // The key must match the sender's spelling exactly, "OPEM" included.
        super.addHandler("FSC_SNS_MSG_OPEM_CMT", snsMsgOpenCmtHandler);

        BaseHandler snsMsgScrollHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                // 把评论的消息滚到输入框上方
                Map<String, Object> params = (Map<String, Object>) msg.obj;
                // Both values arrive in a map built by the sender under these two keys.
                int inputY = (int) params.get("inputY");
                int itemScreenY = (int) params.get("itemScreenY");
                // inputY becomes the top of the input box: screenHeight 1920, keyboard 800 and
                // input 120 give 1000.
                inputY = screenHeight - (keyboardHeight + inputY);
                // With the post at 1300 and a topOffset of 75, the list scrolls 225 pixels over
                // 500 ms.
                int distance = itemScreenY - inputY - topOffset;
                listView.smoothScrollBy(distance, 500);
            }
        };
        super.addHandler("FSC_SNS_MSG_LIST_SCROLL", snsMsgScrollHandler);

        BaseHandler snsPostFinishHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                // 发送消息时即收到此通知，稍后再取新消息
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs the same server fetch as a pull-down, one second later.
                        Scheduler.schedule(new FscSnsMsgListCmd());
                    }
                }, 1000);
            }
        };
        super.addHandler("FSC_SNS_POST_FINISH", snsPostFinishHandler);
    }

}
