package com.x16.coe.fsc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.FClassAlbumActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.adapter.GridFunctionListAdapter;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.model.GridFunctionModel;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscFuncCtrlVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFragment extends BaseFragment implements View.OnClickListener{



    private static FindFragment fragment;
    /**
     * Lazily creates one fragment instance shared by all callers. The second null check inside the
     * lock stops two threads that both saw null from each creating one.
     */
    public static FindFragment getInstance(){
        if(fragment == null){
            synchronized (FindFragment.class){
                if(fragment == null){
                    fragment = new FindFragment();
                }
            }
        }
        return fragment;
    }
    private View view;
    private GridView myServiceGrid;
    private List<GridFunctionModel> myServiceFunctionModelList;
    private GridFunctionListAdapter myServiceFunctionListAdapter;

    private GridView schoolServiceGrid;
    private List<GridFunctionModel> schoolServiceFunctionModelList;
    private GridFunctionListAdapter schoolServiceFunctionListAdapter;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated once here rather than in onCreateView, so the same view is reused
        // each time the fragment's view is recreated.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_find, null);

        // The grids are built only when a user is loaded. Otherwise they are left without
        // adapters.
        if(fscApp.getMaUser() != null){
            initViews();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The reused view may still be attached to an earlier container. Adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        if (fragment == this) {
            fragment = null;
        }
    }


    @Override
    protected void initHandler() {
        BaseActivity activity = (BaseActivity)getActivity();
        BaseHandler findPatchHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // Returns early when no function is enabled, because get(0) below would throw on
                // an empty list.
                if(myServiceFunctionModelList.isEmpty()){
                    return;
                }
                // The badge belongs only to the SNS entry (code 1). It can only be at index 0,
                // because F_SNS is the first entry added when enabled.
                if (myServiceFunctionModelList.get(0).getCode() == 1) {
                    GridFunctionModel model = myServiceFunctionModelList.get(0);
                    // msg.obj must carry an Integer count; any other type throws
                    // ClassCastException.
                    Integer count = (Integer) msg.obj;
                    model.setBadgeCount(count);
                    myServiceFunctionModelList.set(0, model);
                    myServiceFunctionListAdapter.notifyDataSetChanged();
                }
            }
        };

        // Messages sent under this key reach the handler above, so the sender must use the same
        // string.
        activity.addHandler("FSC_FIND_UNREAD_PATCH", findPatchHandler);



    }

    public void initViews() {
        FscUserVO user = FscApp.instance.getMaUser();
        List<FscFuncCtrlVO> funcCtrlVOList = user.getFuncCtrlVOList();

        // Maps function code to its Android status; for a duplicate code the last entry wins. An
        // entry is shown only when its status is present and not 0.
        Map<String,Integer> funcCtrlMap = new HashMap<>();

        for(FscFuncCtrlVO funcCtrlVO : funcCtrlVOList){
            funcCtrlMap.put(funcCtrlVO.getFuncCode(), funcCtrlVO.getAndroidStatus());
        }

        //我的服务
        myServiceGrid = (GridView) view.findViewById(R.id.ui_find_my_service_grid);
        schoolServiceGrid = (GridView) view.findViewById(R.id.ui_find_school_service_grid);
        myServiceFunctionModelList = new ArrayList<>();

        // The order of the adds fixes each cell's grid position.
        if(funcCtrlMap.get("F_SNS") != null && funcCtrlMap.get("F_SNS") != 0){

            GridFunctionModel model1 = new GridFunctionModel();
            model1.setIcon(R.drawable.find_jxq);
            model1.setTitle(getResources().getString(R.string.str_find_pyq));
            model1.setCode(1);
            myServiceFunctionModelList.add(model1);

        }
        GridFunctionModel model1 = new GridFunctionModel();
        if(funcCtrlMap.get("F_DISK_FILE") != null && funcCtrlMap.get("F_DISK_FILE") != 0){
            model1.setIcon(R.drawable.find_wp);
            model1.setTitle(getResources().getString(R.string.str_find_wp));
            model1.setCode(2);
            myServiceFunctionModelList.add(model1);
        }



        // Pads the list to a multiple of 4 with one shared blank model, so the last grid row is
        // full. For example, 5 entries gives 5 % 4 = 1, so 4 - 1 = 3 blanks are added, for 8 in
        // total. With 0, 4 or 8 entries nothing is added.
        if(myServiceFunctionModelList.size() % 4 !=0 ){
            GridFunctionModel tempmodel = new GridFunctionModel();
            for(int i = 4- myServiceFunctionModelList.size() % 4;i>0;i--){
                myServiceFunctionModelList.add(tempmodel);
            }
        }
        myServiceFunctionListAdapter = new GridFunctionListAdapter(getActivity(), myServiceFunctionModelList);
        myServiceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the padded list directly, so blank cells are looked up as well.
                GridFunctionModel functionModel = myServiceFunctionModelList.get(position);
                switch (functionModel.getCode()){
                    case 1:
                        Intent intent1 = new Intent(getActivity(), FSnsActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), FDiskFileActivity.class);
                        startActivity(intent2);
                        break;
                }
            }
        });
        myServiceGrid.setAdapter(myServiceFunctionListAdapter);

        //校园服务

        schoolServiceFunctionModelList = new ArrayList<>();

        if(funcCtrlMap.get("F_NOTICE") != null && funcCtrlMap.get("F_NOTICE") != 0){
            GridFunctionModel model2 = new GridFunctionModel();
            model2.setIcon(R.drawable.find_xwgg);
            model2.setTitle(getResources().getString(R.string.str_find_xwgg));
            model2.setCode(4);
            schoolServiceFunctionModelList.add(model2);
        }

        if(funcCtrlMap.get("F_ACTIVITY") != null && funcCtrlMap.get("F_ACTIVITY") != 0){
            GridFunctionModel model2 = new GridFunctionModel();
            model2.setIcon(R.drawable.find_hd);
            model2.setTitle(getResources().getString(R.string.str_find_hd));
            model2.setCode(5);
            schoolServiceFunctionModelList.add(model2);
        }

        if(funcCtrlMap.get("F_VOTE") != null && funcCtrlMap.get("F_VOTE") != 0){
            GridFunctionModel model2 = new GridFunctionModel();
            model2.setIcon(R.drawable.find_wjdy);
            model2.setTitle(getResources().getString(R.string.str_find_wjdy));
            model2.setCode(6);
            schoolServiceFunctionModelList.add(model2);
        }
        if(funcCtrlMap.get("F_COOKBOOK") != null && funcCtrlMap.get("F_COOKBOOK") != 0){
            GridFunctionModel model2 = new GridFunctionModel();
            model2.setIcon(R.drawable.find_yzsp);
            model2.setTitle(getResources().getString(R.string.str_find_yzsp));
            model2.setCode(7);
            schoolServiceFunctionModelList.add(model2);
        }
        if(funcCtrlMap.get("F_CLASS_ALBUM") != null && funcCtrlMap.get("F_CLASS_ALBUM") != 0){
            GridFunctionModel model2 = new GridFunctionModel();
            model2.setIcon(R.drawable.find_bjxc);
            model2.setTitle(getResources().getString(R.string.str_find_bjxc));
            // Codes need not follow the add order; they only have to match the cases of the click
            // switch.
            model2.setCode(3);
            schoolServiceFunctionModelList.add(model2);
        }

        if(schoolServiceFunctionModelList.size() % 4 !=0 ){
            GridFunctionModel tempmodel = new GridFunctionModel();
            for(int i = 4-schoolServiceFunctionModelList.size() % 4;i>0;i--){
                schoolServiceFunctionModelList.add(tempmodel);
            }
        }
        schoolServiceFunctionListAdapter = new GridFunctionListAdapter(getActivity(), schoolServiceFunctionModelList);
        schoolServiceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridFunctionModel functionModel = schoolServiceFunctionModelList.get(position);
                switch (functionModel.getCode()){
                    // With no class, show a toast. With several classes, open the class list with
                    // opType 1. With exactly one, open that class's album by its id.
                    case 3:
                        List<FscClassVO> classList = BbiUtils.getUserClassList();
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
                    case 4:
                        Utils.openCordorva(getActivity(),"notice.html");
                        break;
                    case 5:
                        Utils.openCordorva(getActivity(),"activity.html");
                        break;
                    case 6:
                        Utils.openCordorva(getActivity(),"vote.html");
                        break;
                    case 7:
                        Utils.openCordorva(getActivity(),"cookbook.html");
                        break;
                }
            }
        });
        schoolServiceGrid.setAdapter(schoolServiceFunctionListAdapter);


    }





    @Override
    public void onClick(View v) {
    }
}
