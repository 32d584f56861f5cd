/*
 * Builds the user page: a single shared fragment whose view is inflated once and reused, filled
 * from the current user held by the application object. initViews reads that user to set the
 * header (name, portrait, membership), a grid of function entries chosen by the user's
 * function-control flags, and a fixed menu list whose rows carry their own click listeners. Two
 * handlers registered with the host activity keep the page current: a personal-info patch
 * refreshes the header, and a login message reruns initViews. Tourist accounts see a login prompt
 * in the header, and are sent to the login screen where others reach their own pages.
 */
package com.x16.coe.fsc.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.AboutActivity;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.FDiskFileActivity;
import com.x16.coe.fsc.activity.LoginActivity;
import com.x16.coe.fsc.activity.PersonalInformationActivity;
import com.x16.coe.fsc.activity.SettingsActivity;
import com.x16.coe.fsc.adapter.GridFunctionListAdapter;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.model.GridFunctionModel;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.persist.FscFuncCtrlVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.ListViewUtils;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.view.QrDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment {
    /**
     * Single instance handed out by getInstance; nothing shown clears it, so it lives on together
     * with the view it inflated.
     */
    private static MineFragment fragment = null;
    /**
     * Root view inflated once in onCreate and returned from every onCreateView call, so widget
     * state set by initViews and the handlers survives view recreation.
     */
    private View view;
    private GridView gridView;
    private GridFunctionListAdapter functionListAdapter;
    private ImgHandler imageLoader;

    private ListView listView;
    private ListViewAdapter listViewAdapter;
    /**
     * Backing list for listViewAdapter. initViews empties and refills it in place, so the
     * list-click lookup by position and the adapter always read the same entries.
     */
    private List<ListViewItemModel> sourceDateList = new ArrayList<>();

    /**
     * Lazily creates the shared instance. The second null check inside the lock stops two threads
     * that both saw null from creating two fragments.
     */
    public static MineFragment getInstance() {
        if (fragment == null) {
            synchronized (MineFragment.class) {
                if (fragment == null) {
                    fragment = new MineFragment();
                }
            }
        }
        return fragment;
    }

    public MineFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent so that onCreateView can attach it to whatever container the
        // framework passes.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null);

        // initViews creates imageLoader and listViewAdapter, which the handlers and update() use;
        // without a user they are set by the LOGIN_CODE handler.
        if (fscApp.getMaUser() != null) {
            initViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // A reused view may still hang on the container of an earlier onCreateView. Android allows
        // a view only one parent, so it is detached first, or adding it again would throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initHandler() {
        // Both handlers are registered under string keys with the host activity. The cast requires
        // the host to be a BaseActivity and throws for any other.
        BaseActivity activity = (BaseActivity) getActivity();
        BaseHandler personalInfoPatchHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // Rereads the user from the application object on every message rather than using
                // a captured copy, so fields patched elsewhere show up here.
                FscUserVO maUser = FscApp.instance.getMaUser();
                ImageView iv_user = (ImageView) view.findViewById(R.id.main_more_portrait);

                TextView t_name = (TextView) view.findViewById(R.id.main_more_name);

                //设置游客模式相关UI
                if (maUser.getIsTourist() != null && maUser.getIsTourist().equals(1)) {
                    //游客模式下，显示点击登录
                    t_name.setText("点击登录");
                    //头像为默认图像
                    iv_user.setImageResource(R.drawable.stub);
                } else {
                    t_name.setText(maUser.getName());
                    // Unlike initViews, which loads the URL from getPortrait, the refresh goes
                    // through displayMyPortrait. imageLoader must already exist, which holds once
                    // initViews has run.
                    imageLoader.displayMyPortrait(iv_user);
                }
                ImageView iv_mine_member_crown = (ImageView) view.findViewById(R.id.main_more_member_crown);
                TextView tv_mine_member_deadline = (TextView) view.findViewById(R.id.main_more_member_deadline);
                TextView tv_mine_member_pay = (TextView) view.findViewById(R.id.main_more_member_pay);

                if (maUser.getIsMember().intValue() == 1) {
                    iv_mine_member_crown.setVisibility(View.VISIBLE);
                    tv_mine_member_deadline.setVisibility(View.VISIBLE);
                    // The deadline is shown after the label as year/month/day with slashes.
                    // format() needs a non-null date here.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    tv_mine_member_deadline.setText("截止:" + sdf.format(maUser.getDeadline()));
                    tv_mine_member_pay.setText("续费");
                }
                // Header widgets are set directly. The adapter notify only redraws the menu list
                // below them.
                listViewAdapter.notifyDataSetChanged();
            }
        };
        //注册消息和事件之间的关联
        activity.addHandler("PERSONAL_INFO_PATCH", personalInfoPatchHandler);

        // Any message other than what == 1 is ignored, as is a login that left no user in the
        // application object.
        BaseHandler loginHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // 登录后按新用户重建界面（创建时无用户则initViews尚未执行）
                if (msg.what == 1 && FscApp.instance.getMaUser() != null) {
                    initViews();
                }
            }
        };

        //注册消息和事件之间的关联
        activity.addHandler("LOGIN_CODE", loginHandler);
    }

    /**
     * Builds the whole page from the current user. It can run again on login: setters replace
     * listeners and adapters, and sourceDateList is emptied before refilling, so entries do not
     * pile up.
     */
    private void initViews() {
        // Captured by the click lambdas below, so they act on the user as of this call until the
        // next initViews run.
        final FscUserVO maUser = FscApp.instance.getMaUser();
        RelativeLayout btnMineInfo = (RelativeLayout) view.findViewById(R.id.main_more_account);
        btnMineInfo.setOnClickListener(v -> {

            Intent intent;
            // getIsTourist may be null. Only the value 1 counts as a tourist, so null or any other
            // value opens personal information.
            if (maUser.getIsTourist() != null && maUser.getIsTourist().equals(1)) {
                //游客模式下，跳转至登录
                intent = new Intent(getActivity(), LoginActivity.class);
            } else {
                intent = new Intent(getActivity(), PersonalInformationActivity.class);
            }
            startActivity(intent);
        });

        ImageView iv_user = (ImageView) view.findViewById(R.id.main_more_portrait);
        // A new loader is made on each initViews run and is then reused by the patch handler.
        imageLoader = new ImgHandler(getActivity());

        RelativeLayout btnQrcode = (RelativeLayout) view.findViewById(R.id.main_more_qrcode);
        btnQrcode.setOnClickListener(v -> {
            if (maUser.getIsTourist() != null && maUser.getIsTourist().equals(1)) {
                //游客模式下，不显示二维码
                Toast.makeText(getActivity(), "试用账号无法显示二维码，请登录后再试", Toast.LENGTH_SHORT).show();
            } else {
                Dialog dialog = new QrDialog(getActivity(), R.style.NoTitleDialog);
                dialog.show();
            }
        });

        // Tourists see a fixed prompt and the stub image even if a name or portrait is stored.
        TextView t_name = (TextView) view.findViewById(R.id.main_more_name);

        //设置游客模式相关UI
        if (maUser.getIsTourist() != null && maUser.getIsTourist().equals(1)) {
            //游客模式下，显示点击登录
            t_name.setText("点击登录");
            //头像为默认图像
            iv_user.setImageResource(R.drawable.stub);
        } else {
            t_name.setText(maUser.getName());
            imageLoader.displayImage(maUser.getPortrait(), iv_user);
        }

        ImageView iv_mine_member_crown = (ImageView) view.findViewById(R.id.main_more_member_crown);
        TextView tv_mine_member_deadline = (TextView) view.findViewById(R.id.main_more_member_deadline);
        TextView tv_mine_member_pay = (TextView) view.findViewById(R.id.main_more_member_pay);

        if (maUser.getIsMember().intValue() == 1) {
            iv_mine_member_crown.setVisibility(View.VISIBLE);
            tv_mine_member_deadline.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            tv_mine_member_deadline.setText("截止:" + sdf.format(maUser.getDeadline()));
            tv_mine_member_pay.setText("续费");
        } else {
            iv_mine_member_crown.setVisibility(View.GONE);
            tv_mine_member_deadline.setVisibility(View.GONE);
            tv_mine_member_pay.setText("开通会员");
        }

        // The pay text is clickable whether or not the user is a member; only its label changes.
        tv_mine_member_pay.setOnClickListener(v -> Utils.openCordorva(getActivity(), "member.html#/pay"));

        // Flattens the user's function-control list into a map from code to Android status. A code
        // listed twice keeps its last status, and the loop needs a non-null list.
        List<FscFuncCtrlVO> funcCtrlVOList = maUser.getFuncCtrlVOList();
        Map<String, Integer> fscFuncCtrlVOMap = new HashMap<>();

        for (FscFuncCtrlVO fscFuncCtrlVO : funcCtrlVOList) {
            fscFuncCtrlVOMap.put(fscFuncCtrlVO.getFuncCode(), fscFuncCtrlVO.getAndroidStatus());
        }

        gridView = (GridView) view.findViewById(R.id.ui_mine_function_grid);
        final List<GridFunctionModel> mineFunctionModelList = new ArrayList<>();
        GridFunctionModel mineDiskfunctionModel;
        // An entry is shown only when its code is present with a non-zero status; the disk entry
        // also needs the teacher user type. Codes 11, 5 and 9 tie each entry to a case in the
        // click switch below.
        if (fscFuncCtrlVOMap.get("MINE_DISK") != null && fscFuncCtrlVOMap.get("MINE_DISK") != 0 && maUser.getUserType().equals(Constants.USER_TYPE_TEACHER)) {
            mineDiskfunctionModel = new GridFunctionModel();
            mineDiskfunctionModel.setIcon(R.drawable.mine_wdzj);
            mineDiskfunctionModel.setTitle("网盘");
            mineDiskfunctionModel.setCode(11);
            mineFunctionModelList.add(mineDiskfunctionModel);
        }

        GridFunctionModel mineMymemberfunctionModel;
        if (fscFuncCtrlVOMap.get("MINE_FAVORITE") != null && fscFuncCtrlVOMap.get("MINE_FAVORITE") != 0) {
            mineMymemberfunctionModel = new GridFunctionModel();
            mineMymemberfunctionModel.setIcon(R.drawable.mine_wdsc);
            mineMymemberfunctionModel.setTitle(getResources().getString(R.string.str_mine_favorite));
            mineMymemberfunctionModel.setCode(5);
            mineFunctionModelList.add(mineMymemberfunctionModel);
        }

        GridFunctionModel mineClassfunctionModel;
        if (fscFuncCtrlVOMap.get("MINE_FOOTMARK") != null && fscFuncCtrlVOMap.get("MINE_FOOTMARK") != 0) {
            mineClassfunctionModel = new GridFunctionModel();
            mineClassfunctionModel.setIcon(R.drawable.mine_wdzj);
            mineClassfunctionModel.setTitle(getResources().getString(R.string.str_mine_footprint));
            mineClassfunctionModel.setCode(9);
            mineFunctionModelList.add(mineClassfunctionModel);
        }

        // Visibility is reset first because initViews can run again, and a grid hidden for an
        // earlier user must reappear.
        gridView.setVisibility(View.VISIBLE);
        if (mineFunctionModelList.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else if (mineFunctionModelList.size() % 4 != 0) {
            // 补齐空白项，使每行满4个
            GridFunctionModel emptyMineFunctionModel = new GridFunctionModel();
            // Pads the grid to a multiple of four. With 3 entries, 3 % 4 = 3 and remaining = 1,
            // giving 4 items; with 1 entry, three blanks are added. All padding slots share the
            // one blank model.
            int remaining = 4 - mineFunctionModelList.size() % 4;
            while (remaining > 0) {
                mineFunctionModelList.add(emptyMineFunctionModel);
                remaining--;
            }
        }

        functionListAdapter = new GridFunctionListAdapter(getActivity(), mineFunctionModelList);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the padded list, so it lines up with the adapter's items. A
                // code that matches no case does nothing, since the switch has no default.
                GridFunctionModel functionModel = mineFunctionModelList.get(position);
                switch (functionModel.getCode()) {
                    case 5: {
                        Utils.openCordorva(getActivity(), "favor.html");
                        break;
                    }
                    case 9: {
                        Utils.openCordorva(getActivity(), "foot_mark.html");
                        break;
                    }
                    case 11: {
                        // 跳转至网盘
                        Intent intent = new Intent(getActivity(), FDiskFileActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
        gridView.setAdapter(functionListAdapter);

        listView = (ListView) view.findViewById(R.id.mine_function_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built on sourceDateList, so a row position is also its index
                // there. Each row forwards the click to its own listener, and rows without one
                // ignore it.
                ListViewItemModel listViewItemModel = sourceDateList.get(position);
                AdapterView.OnItemClickListener onItemClickListener = listViewItemModel.getItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });

        sourceDateList.clear();
        sourceDateList.addAll(filledData());
        listViewAdapter = new ListViewAdapter(getActivity(), sourceDateList);
        listView.setAdapter(listViewAdapter);
        ListViewUtils.setListViewBasedOnChildren(listView, 0);
        listView.setFocusable(false);
    }

    /**
     * Returns a new list on each call with nine entries: a divider at each end and a line between
     * each of the four menu rows (settings, feedback, about, contact). Divider and line entries
     * are shared static models.
     */
    public List<ListViewItemModel> filledData() {
        List<ListViewItemModel> itemModeList = new ArrayList<>();
        itemModeList.add(ListViewItemModel.dividerModel);
        // The settings lambda captures this user; tourists get the login screen instead of
        // settings.
        final FscUserVO maUser = FscApp.instance.getMaUser();

        ListViewItemModel setItem = new ListViewItemModel();
        setItem.setTitle("设置");
        setItem.setModelType(1);
        setItem.setTitleIco(R.drawable.mine_set);
        setItem.setItemClickListener((parent, view, position, id) -> {
            Intent intent;
            if (maUser.getIsTourist() != null && maUser.getIsTourist().equals(1)) {
                intent = new Intent(getActivity(), LoginActivity.class);
            } else {
                intent = new Intent(getActivity(), SettingsActivity.class);
            }
            startActivity(intent);
        });
        itemModeList.add(setItem);
        itemModeList.add(ListViewItemModel.lineModel);

        ListViewItemModel fankuiItem = new ListViewItemModel();
        fankuiItem.setTitle("反馈");
        fankuiItem.setModelType(1);
        fankuiItem.setTitleIco(R.drawable.mine_feedback);
        // Feedback opens a public-service conversation through the IM library's singleton, with a
        // fixed target id and title.
        fankuiItem.setItemClickListener((parent, view, position, id) -> RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.APP_PUBLIC_SERVICE, "SYS_XDY", "示例客服"));
        itemModeList.add(fankuiItem);
        itemModeList.add(ListViewItemModel.lineModel);

        ListViewItemModel aboutModel = new ListViewItemModel();
        aboutModel.setTitle("关于");
        aboutModel.setModelType(1);
        aboutModel.setTitleIco(R.drawable.mine_about);
        aboutModel.setItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), AboutActivity.class);
            startActivity(intent);
        });
        itemModeList.add(aboutModel);
        itemModeList.add(ListViewItemModel.lineModel);

        ListViewItemModel contactUsModel = new ListViewItemModel();
        contactUsModel.setTitle("联系我们");
        contactUsModel.setModelType(1);
        contactUsModel.setTitleIco(R.drawable.mine_contacts_us);
        contactUsModel.setItemClickListener((parent, view, position, id) -> Utils.openCordorva(getActivity(), "contact_us.html#/contact_us"));
        itemModeList.add(contactUsModel);

        itemModeList.add(ListViewItemModel.dividerModel);
        return itemModeList;

    }

    /**
     * This and the lifecycle overrides that follow only delegate to the base class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Redraws the menu rows from sourceDateList as it stands; the header and grid are not touched.
     */
    public void update() {
        listViewAdapter.notifyDataSetChanged();
    }
}
