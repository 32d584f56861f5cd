package com.x16.coe.fsc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscFuncCtrlVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.view.BadgeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFragment2 extends BaseFragment implements View.OnClickListener{

    private static FindFragment2 fragment;
    /**
     * Lazily creates one fragment instance shared by all callers.
     */
    public static FindFragment2 getInstance(){
        if(fragment == null){
            fragment = new FindFragment2();
        }
        return fragment;
    }
    private View view;
    private BadgeView snsBadge;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once and reused, so onCreateView always returns this same view.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_find2, null);
        // initViews runs only when a username is stored, so until then all entries keep their
        // layout defaults.
        String userName = fscApp.getSharedPreferences().getString("username", null);
        if(userName != null){
            initViews();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaches the reused view from any earlier parent, because adding a view that still has
        // one throws IllegalStateException.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }


    @Override
    protected void initHandler() {
        BaseActivity activity = (BaseActivity)getActivity();
        // getActivity() is null while the fragment is not attached. In that case no unread-count
        // handler is registered.
        if(activity != null) {
            BaseHandler findPatchHandler = new BaseHandler(activity) {
                @Override
                public void handleMessage(Message msg) {
                    // msg.obj must be an Integer. snsBadge is assigned only in initViews, and only
                    // when F_SNS is enabled.
                    Integer count = (Integer) msg.obj;
                    snsBadge.setBadgeCount(count);
                }
            };
            activity.addHandler("FSC_FIND_UNREAD_PATCH", findPatchHandler);
        }



    }

    public void initViews() {
        FscUserVO user = FscApp.instance.getMaUser();
        List<FscFuncCtrlVO> funcCtrlVOList = user.getFuncCtrlVOList();

        // Maps function code to Android status; for a duplicate code the last entry wins. A
        // missing or 0 status hides the entry.
        Map<String,Integer> funcCtrlMap = new HashMap<>();

        for(FscFuncCtrlVO funcCtrlVO : funcCtrlVOList){
            funcCtrlMap.put(funcCtrlVO.getFuncCode(), funcCtrlVO.getAndroidStatus());
        }

        //我的服务
        View pyq = view.findViewById(R.id.ui_find_pyq);
        // Enabled entries get this fragment as their click listener. Disabled ones are hidden
        // together with their divider line.
        if(funcCtrlMap.get("F_SNS") != null && funcCtrlMap.get("F_SNS") != 0){
            pyq.setOnClickListener(this);
            snsBadge = (BadgeView) view.findViewById(R.id.ui_find_pyq_badge);
        }else{
            pyq.setVisibility(View.GONE);
            view.findViewById(R.id.ui_find_pyq_line).setVisibility(View.GONE);
        }
        View wp = view.findViewById(R.id.ui_find_wp);
        if(funcCtrlMap.get("F_DISK_FILE") != null && funcCtrlMap.get("F_DISK_FILE") != 0){
           wp.setOnClickListener(this);
        }else{
            wp.setVisibility(View.GONE);
            view.findViewById(R.id.ui_find_wp_line).setVisibility(View.GONE);
        }

        View bjxc = view.findViewById(R.id.ui_find_bjxc);
        if(funcCtrlMap.get("F_CLASS_ALBUM") != null && funcCtrlMap.get("F_CLASS_ALBUM") != 0){
            bjxc.setOnClickListener(this);
        }else{
            bjxc.setVisibility(View.GONE);
            view.findViewById(R.id.ui_find_bjxc).setVisibility(View.GONE);
        }

        // This reads the visibility set just above, so it must run after all three entries are
        // decided. The section title is hidden only when every entry is gone.
        if(pyq.getVisibility() == View.GONE && wp.getVisibility() == View.GONE && bjxc.getVisibility() == View.GONE){
            view.findViewById(R.id.ui_find_my_service_text).setVisibility(View.GONE);
        }

        //校园服务
        View xwgg = view.findViewById(R.id.ui_find_xwgg);
        if(funcCtrlMap.get("F_NOTICE") != null && funcCtrlMap.get("F_NOTICE") != 0){
            xwgg.setOnClickListener(this);
        }else{
            xwgg.setVisibility(View.GONE);
            view.findViewById(R.id.ui_find_xwgg_line).setVisibility(View.GONE);
        }


        View hd = view.findViewById(R.id.ui_find_hd);
        if(funcCtrlMap.get("F_ACTIVITY") != null && funcCtrlMap.get("F_ACTIVITY") != 0){
            hd.setOnClickListener(this);
        }else{
            hd.setVisibility(View.GONE);
            view.findViewById(R.id.ui_find_hd_line).setVisibility(View.GONE);
        }

        View wjdy = view.findViewById(R.id.ui_find_wjdy);
        if(funcCtrlMap.get("F_VOTE") != null && funcCtrlMap.get("F_VOTE") != 0){
            wjdy.setOnClickListener(this);
        }else{
            wjdy.setVisibility(View.GONE);
            view.findViewById(R.id.ui_find_wjdy_line).setVisibility(View.GONE);
        }
        View yzsp = view.findViewById(R.id.ui_find_yzsp);
        if(funcCtrlMap.get("F_COOKBOOK") != null && funcCtrlMap.get("F_COOKBOOK") != 0){
            yzsp.setOnClickListener(this);
        }else{
            yzsp.setVisibility(View.GONE);
        }

        // The school section title is hidden only when all four entries above are hidden.
        if(xwgg.getVisibility() == View.GONE && hd.getVisibility() == View.GONE &&
                wjdy.getVisibility() == View.GONE && yzsp.getVisibility() == View.GONE){
            view.findViewById(R.id.ui_find_school_service_text).setVisibility(View.GONE);
        }



    }


    @Override
    public void onClick(View v) {
        // The class list is read on every click; only the class album and cookbook cases use it.
        List<FscClassVO> classList = BbiUtils.getUserClassList();
        switch (v.getId()){
            case R.id.ui_find_pyq:
                Intent intent1 = new Intent(getActivity(), FSnsActivity.class);
                startActivity(intent1);
                break;
            case R.id.ui_find_wp:
                Intent intent2 = new Intent(getActivity(), FDiskFileActivity.class);
                startActivity(intent2);
                break;
            case R.id.ui_find_bjxc:
                // With no class, show a toast. With several classes, open the class list with
                // opType 1. With exactly one, open that class's album by its id.
                if (classList.isEmpty()) {
                    Util.toast(FscApp.instance.getCurrentActivity(),"您还没跟任何班级关联", false);
                } else if (classList.size() > 1) {
                    Intent i = new Intent(getActivity(), FClassListActivity.class);
                    i.putExtra("opType", 1);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), FClassAlbumActivity.class);
                    i.putExtra("classId", classList.get(0).getId());
                    startActivity(i);
                }
                break;
            case R.id.ui_find_xwgg:
                Utils.openCordorva(getActivity(),"notice.html");
                break;
            case R.id.ui_find_hd:
                Utils.openCordorva(getActivity(),"activity.html");
                break;
            case R.id.ui_find_wjdy:
                Utils.openCordorva(getActivity(),"vote.html");
                break;
            case R.id.ui_find_yzsp:
                // The cookbook page opens only when the user is linked to at least one class.
                if (classList.isEmpty()) {
                    Util.toast(FscApp.instance.getCurrentActivity(),"您还没跟任何班级关联", false);
                }else{
                    Utils.openCordorva(getActivity(),"cookbook.html");
                }
                break;
        }


    }
}
