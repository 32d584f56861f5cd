/*
 * Turns a ListView into a feed whose header shows the signed-in user's portrait and name, a hidden
 * refresh strip and a new-message banner, with a footer for load-more text. onScroll decides
 * whether the list is at its top, the touch methods track the drag, and onHeaderViewStateChanged
 * turns the current state into header padding, arrow or spinner, and prompt text. Entering LOADING
 * calls the registered OnRefreshListener, and the owner must call onRefreshCompleted afterwards to
 * collapse the header. The banner is driven by messages sent to a handler that the view registers
 * with the app's current activity while it is being constructed.
 */
package com.x16.coe.fsc.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.FSnsMyMsgActivity;
import com.x16.coe.fsc.activity.FSnsNewMsgActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.Map;

/**
 * List with a pull-down header and a load-more footer. The header is tucked above the top by
 * negative padding and slides into view as the user drags. The state moves DONE → PULL_TO_FRESH ↔
 * RELEASE_TO_FRESH → LOADING, and only returns to DONE on release below the threshold, on a
 * cancelled gesture, or through onRefreshCompleted().
 */
public class PullDownRefreshView extends ListView implements AbsListView.OnScrollListener {

    private ImageView refreshImage;      //下拉刷新箭头
    private ProgressBar refreshPro;      //刷新进度条
    private TextView refreshText;      //刷新提示文字
    private View header;       //头
    private int headerMesuredHeight;       //头高度

    private TextView actionText;    //加载更多按钮文字
    private ProgressBar progressBar;  //加载更多按钮进度条
    private View footer;     //尾
    private View footerPlace; //尾部空间

    private float startY;  //滑动起点Y坐标
    /**
     * Set only by onScroll, and cleared again on release or cancel, so a pull can only start while
     * the list rests at its top.
     */
    private boolean canPull;  //是否可下拉标志
    private float distanceY; //下拉距离

    /**
     * Milliseconds per arrow flip, as taken by Animation.setDuration.
     */
    private final int ROTATE_ANIM_DURATION = 180;
    private Animation mRotateUpAnim;   //箭头向上动画
    private Animation mRotateDownAnim;   //箭头向下动画
    /**
     * 50dp in pixels; both the release threshold and how much of the strip stays visible while
     * loading.
     */
    private int pullDistance;  //刷新激活偏移量

    private OnRefreshListener onRefreshListener;  //刷新下列表监听

    /**
     * The state byte picks the branch in onHeaderViewStateChanged, and each touch transition
     * re-runs that method.
     */
    private final byte STATE_DONE = 0x00;    //初始状态
    private final byte STATE_PULL_TO_FRESH = 0x01;    //下拉刷新状态
    private final byte STATE_RELEASE_TO_FRESH = 0x02;    //松开刷新状态
    private final byte STATE_LOADING = 0x03;    //加载中状态
    private byte state;

    private ImageView newMsgPortrait;
    private TextView newMsgTip;

    private RelativeLayout newMsgLayour;

    private boolean isNoMoreData = false;

    public PullDownRefreshView(Context context) {
        super(context);
        init(context);
    }

    public PullDownRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PullDownRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Steps are ordered: the header widgets must be looked up before the first
     * onHeaderViewStateChanged call uses them, and the strip must be measured before its height
     * can be used as negative padding. FscApp must already hold the signed-in user, because its
     * name is read straight away.
     */
    private void init(Context context){
        FscUserVO fscUserVO = FscApp.instance.getMaUser();
        pullDistance = Util.DensityUtil.dip2px(context, 50);
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f,  RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);

        header = inflate(context, R.layout.find_sns_header, null);
        footer = inflate(context, R.layout.find_sns_footer, null);

        footerPlace  = footer.findViewById(R.id.f_sns_footer_place);

        footerPlace.setVisibility(GONE);
        progressBar = (ProgressBar) footer.findViewById(R.id.f_sns_footer_p);
        actionText = (TextView) footer.findViewById(R.id.f_sns_footer_action);

        View hideView = header.findViewById(R.id.f_sns_hide);

        //初始化头像
        ImgHandler imageLoader = new ImgHandler(context);
        ImageView portrait = (ImageView)header.findViewById(R.id.f_sns_portrait);
        imageLoader.displayMyPortrait(portrait);
        portrait.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), FSnsMyMsgActivity.class);
                getContext().startActivity(intent);
            }
        });

        //初始化名称
        TextView snsName = (TextView)header.findViewById(R.id.f_sns_name);
        snsName.setText(fscUserVO.getName());

        refreshText = (TextView)header.findViewById(R.id.f_sns_hide_text);
        refreshImage = (ImageView) header.findViewById(R.id.f_sns_refresh_arrow);
        refreshPro = (ProgressBar) header.findViewById(R.id.f_sns_refresh_pro);

        // The strip is not laid out yet, so it is measured by hand to get its natural height.
        mesureView(hideView);
        headerMesuredHeight = hideView.getMeasuredHeight();
        addHeaderView(header);
        addFooterView(footer);
        setOnScrollListener(this);
        // Starting in DONE pads the header by minus that height, so the strip sits above the top
        // edge.
        state = STATE_DONE;
        onHeaderViewStateChanged();

        newMsgLayour = (RelativeLayout)header.findViewById(R.id.f_sns_newmsg_layout);
        newMsgLayour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FSnsNewMsgActivity.class);
                getContext().startActivity(intent);
            }
        });
        newMsgPortrait = (ImageView)header.findViewById(R.id.f_sns_newmsg_portrait);
        newMsgTip = (TextView)header.findViewById(R.id.f_sns_newmsg_tip);

        initHandler();
    }

    /**
     * The banner is updated only through this handler, registered under "FSC_SNS_MSG_ALERT"; a
     * null payload hides it, otherwise the map holds the sender's userId and a message count. A
     * current activity must exist when the view is built.
     */
    private void initHandler(){
        final ImgHandler imgHandler = new ImgHandler(getContext());

        BaseActivity currentActivity = FscApp.instance.getCurrentActivity();

        //添加监听器
        BaseHandler snsMsgAlertHandler = new BaseHandler() {
            @Override
            public void handleMessage(Message msg) {
                if(msg.obj == null){
                    newMsgLayour.setVisibility(GONE);
                    return;
                }
                Map<String,Long> obj = (Map<String,Long>)msg.obj;
                Long userId = obj.get("userId");
                Long count = obj.get("count");
                FscLinkmanVO fscLinkman = BbiUtils.getFscLinkman(userId);
                imgHandler.displayImage(fscLinkman.getPortrait(), newMsgPortrait);
                // For example, a count of 3 gives "3条新消息".
                newMsgTip.setText(count + "条新消息");
                newMsgLayour.setVisibility(VISIBLE);
            }
        };
        currentActivity.addHandler("FSC_SNS_MSG_ALERT", snsMsgAlertHandler);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * header.getY needs API 11. canPull is cleared on every scroll callback and set again only
     * when the header sits at y 0 and the first child's top is at or above the list top, so the
     * list is scrolled fully up.
     */
    @TargetApi(11)
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        canPull = false;
        if(header.getY() == 0){
            View v = PullDownRefreshView.this.getChildAt(0);
            int top = v != null ? v.getTop() : 0;
            if (top <= 0) {
                this.canPull = true;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The start point is also taken here because the list's onTouchEvent does not
                // receive ACTION_DOWN when a child view consumes it.
                startY = ev.getY();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret;

        // While loading, gestures go straight to the ListView and the header stays open until
        // onRefreshCompleted.
        if(state == STATE_LOADING){
            ret = super.onTouchEvent(ev);
        }else{
            switch(ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Release at or past the threshold starts loading; a shorter pull snaps back
                    // to DONE. distanceY is zeroed either way so the next gesture starts fresh.
                    if(distanceY >= pullDistance){
                        state = STATE_LOADING;
                        onHeaderViewStateChanged();
                        canPull = false;
                        distanceY = 0;
                    }else{
                        state = STATE_DONE;
                        onHeaderViewStateChanged();
                        canPull = false;
                        distanceY = 0;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    state = STATE_DONE;
                    onHeaderViewStateChanged();
                    canPull = false;
                    distanceY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(canPull){
                        // Dividing by 3 adds drag resistance: with a 150px threshold (50dp at
                        // density 3), the finger must travel past 450px before release triggers a
                        // refresh.
                        distanceY = (ev.getY() - startY) / 3;
                        // The arrow flips only when crossing from PULL_TO_FRESH, so repeated moves
                        // past the line do not restart the animation.
                        if(distanceY > pullDistance){
                            if(state == STATE_PULL_TO_FRESH){
                                refreshImage.clearAnimation();
                                refreshImage.startAnimation(mRotateUpAnim);
                            }
                            state = STATE_RELEASE_TO_FRESH;
                            onHeaderViewStateChanged();
                        }else if(distanceY > 0){
                            if(state == STATE_RELEASE_TO_FRESH){
                                refreshImage.clearAnimation();
                                refreshImage.startAnimation(mRotateDownAnim);
                            }
                            state = STATE_PULL_TO_FRESH;
                            onHeaderViewStateChanged();
                        }
                    }
                    break;
            }
            // The ListView still gets the event so normal scrolling keeps working.
            ret = super.onTouchEvent(ev);
        }

        return ret;
    }

    /**
     * Called on every state change and on every move that keeps a pull state, so padding follows
     * the finger.
     */
    private void onHeaderViewStateChanged(){
        switch (state){
            case STATE_DONE:
                header.setPadding(0,-headerMesuredHeight,0,0);
                refreshImage.clearAnimation();
                refreshImage.setVisibility(VISIBLE);
                refreshPro.setVisibility(GONE);
                invalidate();
                setEnabled(true);
                break;
            case STATE_PULL_TO_FRESH:
                // Padding follows the pull and stops at 0: with a 200px strip, a distanceY of 80
                // gives -120, and 250 gives 0, fully shown.
                int top = -headerMesuredHeight + (int)distanceY;
                if(top > 0) top = 0;
                header.setPadding(0,top,0,0);
                refreshText.setText("下拉可以刷新");
                invalidate();
                // The list is disabled while dragging and re-enabled on DONE or LOADING.
                setEnabled(false);
                break;
            case STATE_RELEASE_TO_FRESH:
                top = -headerMesuredHeight + (int)distanceY;
                if(top > 0) top = 0;
                header.setPadding(0,top,0,0);
                refreshText.setText("松开即可刷新");
                setEnabled(false);
                break;
            case STATE_LOADING:
                // With a 200px strip and a 150px threshold the padding is -50, leaving the lower
                // 150px of the strip showing with the spinner.
                header.setPadding(0,-headerMesuredHeight+pullDistance,0,0);
                refreshText.setText("数据正在加载");
                refreshImage.clearAnimation();
                refreshImage.setVisibility(GONE);
                refreshPro.setVisibility(VISIBLE);
                setEnabled(true);
                invalidate();
                // The listener runs synchronously inside the touch handling that moved the state
                // to LOADING.
                if(onRefreshListener != null){
                    onRefreshListener.onRefresh();
                }
                break;
        }
    }

    /**
     * The width spec comes from a parent spec of 0, and the height is exact when the layout gives
     * a positive height and unspecified otherwise, so the view reports its natural height.
     */
    private void mesureView(View child){
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if(lp == null){
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childMeasureWidth = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int childMeasureHeight;

        if (lp.height > 0){
            childMeasureHeight = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }else{
            childMeasureHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childMeasureWidth, childMeasureHeight);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Collapses the header and brings back the arrow in place of the spinner; the owner calls this
     * when its refresh work ends.
     */
    public void onRefreshCompleted(){
        state = STATE_DONE;
        onHeaderViewStateChanged();
    }

    /**
     * Shows or hides the spacer view inside the footer.
     */
    public void openComment(){
        footerPlace.setVisibility(VISIBLE);
    }

    public void closeComment(){
        footerPlace.setVisibility(GONE);
    }

    /**
     * A null message uses the default text. The footer spinner is hidden and the flag is set, and
     * callers read it through isNoMoreData.
     */
    public void noMoreData(String msg){
        if(msg == null) msg = "亲，已经到底了哦！";
        progressBar.setVisibility(GONE);
        actionText.setText(msg);
        isNoMoreData = true;
    }

    public boolean isNoMoreData(){
        return isNoMoreData;
    }

    public interface OnRefreshListener{
        void onRefresh();
    }
}
