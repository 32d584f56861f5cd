/*
 * Shows the user's contact book: a pinyin-sorted list of linkmen loaded with status 1, and a list
 * header holding pending linkmen (status 2), a search bar and entries for teachers, class members,
 * group chats and the class chat. onCreate inflates the view once and, only when a current user
 * exists, builds adapters and listeners in initViews; onCreateView detaches that same view from
 * any earlier parent and returns it. initHandler registers handlers on the hosting BaseActivity
 * under message keys; each one refills or trims the shared lists and notifies the adapters that
 * initViews created. All data comes back directly from Scheduler.schedule with local commands.
 */
package com.x16.coe.fsc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.CClassUserListActivity;
import com.x16.coe.fsc.activity.CGroupChatListActivity;
import com.x16.coe.fsc.activity.CTeacherListActivity;
import com.x16.coe.fsc.activity.DetailFriendActivity;
import com.x16.coe.fsc.activity.DetailNonFriendActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.SearchUserActivity;
import com.x16.coe.fsc.adapter.AddLinkmanAdapter;
import com.x16.coe.fsc.adapter.SortAdapter;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanListCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.LinkmanPinyinComparator;
import com.x16.coe.fsc.handle.SideBar;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.ListViewUtils;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsFragment extends BaseFragment
{
    private static ContactsFragment fragment = null;

    private View view;

    private List<FscLinkmanVO> linkmanVOList = new ArrayList<>();
    private List<FscLinkmanVO> addLinkmanList = new ArrayList<>();

    private SortAdapter sortAdapter;
    private AddLinkmanAdapter addLinkmanAdapter;
    private LinkmanPinyinComparator linkmanPinyinComparator;
    private ListView sortListView, newLinkmanListView;
    private SideBar sideBar;
    private TextView dialog;

    /**
     * Returns one shared instance, created lazily the first time under a lock on the class.
     */
    public static ContactsFragment getInstance() {
        if (fragment == null) {
            synchronized (ContactsFragment.class) {
                if (fragment == null) {
                    fragment = new ContactsFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and kept in a field, so every later onCreateView
        // hands back the same view.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.address_book_fragment, null);

        //用户信息可用时才初始化界面
        if(fscApp.getMaUser() != null) {
            // initViews reads the current user to decide whether to show the teacher entry, so it
            // can only run once a user is available.
            initViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view may have only one parent, and adding a view that already has one throws
        // IllegalStateException, so the cached view is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initHandler() {
        BaseActivity activity = (BaseActivity)getActivity();

        // Refills the same list object that was given to SortAdapter in initViews, instead of
        // replacing it, then re-sorts it before notifying.
        BaseHandler linkmanListHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                linkmanVOList.clear();
                linkmanVOList.addAll(getLinkmanList(1));
                Collections.sort(linkmanVOList, linkmanPinyinComparator);
                sortAdapter.notifyDataSetChanged();
            }
        };
        activity.addHandler("FSC_LINKMAN_LIST", linkmanListHandler);

        BaseHandler addLinkmanListHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // 获取更新的数据
                addLinkmanList.clear();
                addLinkmanList.addAll(getLinkmanList(2));

                // With no pending entries it dispatches code 4 and no count; otherwise code 3 plus
                // the count, so two pending linkmen send (3, 2).
                if (addLinkmanList.isEmpty()) {
                    newLinkmanListView.setVisibility(View.GONE);
                    MsgDispater.dispatchMsg("FSC_LINK_UNREAD_PATCH",(byte)4);
                }
                else {
                    newLinkmanListView.setVisibility(View.VISIBLE);
                    MsgDispater.dispatchMsg("FSC_LINK_UNREAD_PATCH",(byte)3,addLinkmanList.size());
                }

                // The pending list sits inside the header of another ListView, so its height is
                // recomputed whenever its row count changes.
                ListViewUtils.setListViewBasedOnChildren(newLinkmanListView, 0);
                addLinkmanAdapter.notifyDataSetChanged();
            }
        };
        activity.addHandler("FSC_ADD_LINKMAN_LIST", addLinkmanListHandler);

        BaseHandler deleteLinkmanHandler = new BaseHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj must be an FscLinkmanVO. Only the first entry with an equal id is
                // removed, and the break is required because removing inside a for-each loop and
                // then iterating again throws ConcurrentModificationException. If no id matches,
                // the list stays the same but the adapter is still notified.
                FscLinkmanVO acceptVO = (FscLinkmanVO)msg.obj;

                for(FscLinkmanVO maLinkmanVO : linkmanVOList) {
                    if(maLinkmanVO.getId().equals(acceptVO.getId())) {
                        linkmanVOList.remove(maLinkmanVO);
                        break;
                    }
                }

                //刷新通讯录数据列表
                sortAdapter.notifyDataSetChanged();
            }
        };
        activity.addHandler("FSC_LINKMAN_DELETE", deleteLinkmanHandler);
    }


    private void initViews() {
        linkmanPinyinComparator = new LinkmanPinyinComparator();

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        // The sidebar shows the letter being touched in this TextView.
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // 该字母首次出现的位置
            int position = sortAdapter.getPositionForSection(s.charAt(0));
            // getPositionForSection returns -1 when no contact starts with the letter, and the
            // list then stays where it is.
            if (position != -1) {
                // 列表头占前面的位置
                sortListView.setSelection(position + sortListView.getHeaderViewsCount());
            }
        });

        View view = this.view;
        View header = View.inflate(getActivity(), R.layout.address_book_header, null);

        sortListView = (ListView) this.view.findViewById(R.id.lv_linkman);
        // The header is added before setAdapter is called, which older Android releases require.
        sortListView.addHeaderView(header);
        linkmanVOList.clear();
        linkmanVOList.addAll(getLinkmanList(1));
        Collections.sort(linkmanVOList, linkmanPinyinComparator);
        sortAdapter = new SortAdapter(getActivity(), linkmanVOList,
                R.layout.address_book_item_adapter);
        sortListView.setAdapter(sortAdapter);

        sortListView.setOnItemClickListener((parent, view1, position, id) ->
        {
            // Taps on header rows are ignored. With the single header added above, position 3 maps
            // to linkmanVOList index 2.
            if (position < sortListView.getHeaderViewsCount()) {
                return;
            }
            FscLinkmanVO linkmanVO = (FscLinkmanVO)(linkmanVOList.get((position - 1)));;
            // The stored position is the ListView position, so it includes the header offset.
            linkmanVO.setPosition(position);
            enter(linkmanVO, true);
        });

        addLinkmanList.clear();
        addLinkmanList.addAll(getLinkmanList(2));
        newLinkmanListView = (ListView) header.findViewById(R.id.lv_new_linkman);
        addLinkmanAdapter = new AddLinkmanAdapter(getActivity(), addLinkmanList,
                R.layout.address_book_item_adapter);
        newLinkmanListView.setAdapter(addLinkmanAdapter);
        newLinkmanListView.setOnItemClickListener((parent, view1, position, id) -> {
            // The pending list has no headers of its own, so the position is the list index
            // itself.
            FscLinkmanVO linkmanVO = addLinkmanList.get(position);
            linkmanVO.setPosition(position);
            enter(linkmanVO, false);
        });

        if (addLinkmanList.isEmpty()) {
            newLinkmanListView.setVisibility(View.INVISIBLE);
        }
        else {
            newLinkmanListView.setVisibility(View.VISIBLE);
        }
        //重新计算ListView的高度
        ListViewUtils.setListViewBasedOnChildren(newLinkmanListView, 0);

        RelativeLayout searchBar = (RelativeLayout) header.findViewById(R.id.search_bar);
        searchBar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 启动查找用户界面
                Intent intent = new Intent(getActivity(),SearchUserActivity.class);
                startActivity(intent);
            }
        });

        RelativeLayout lvTgroup = (RelativeLayout) header.findViewById(R.id.lv_tgroup);
        FscUserVO maUser = fscApp.getMaUser();
        // Parent accounts never see the teacher entry, and its divider view is hidden with it.
        if(maUser.isParents()) {
            lvTgroup.setVisibility(View.GONE);
            header.findViewById(R.id.lv_tgroup_view).setVisibility(View.GONE);
        }
        else {
            lvTgroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CTeacherListActivity.class);
                    startActivity(intent);
                }
            });
        }

        RelativeLayout lvClassMember = (RelativeLayout) header.findViewById(R.id.lv_class_member);
        lvClassMember.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No classes shows a toast. Several classes open FClassListActivity so the user
                // can choose one. Exactly one class goes straight to its member list, with its id
                // passed as classId.
                List<FscClassVO> classList = BbiUtils.getUserClassList();
                if(classList.isEmpty()) {
                    Toast.makeText(getActivity(), "您没有跟任何班级关联", Toast.LENGTH_SHORT).show();
                }
                else if(classList.size() > 1) {
                    Intent intent = new Intent(getActivity(), FClassListActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CClassUserListActivity.class);
                    intent.putExtra("classId", classList.get(0).getId());
                    startActivity(intent);
                }
            }
        });

        RelativeLayout lvGroup = (RelativeLayout) header.findViewById(R.id.lv_group);
        lvGroup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), CGroupChatListActivity.class);
                startActivity(intent);
            }
        });

        RelativeLayout lvClass = (RelativeLayout) header.findViewById(R.id.lv_class);
        lvClass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                List<FscClassVO> classList = BbiUtils.getUserClassList();
                if(classList.isEmpty()) {
                    Toast.makeText(getActivity(), "您没有跟任何班级关联", Toast.LENGTH_SHORT).show();
                }
                else if(classList.size() > 1) {
                    Intent intent = new Intent(getActivity(), FClassListActivity.class);
                    // Uses the same chooser as the member entry, but adds opType 3.
                    intent.putExtra("opType", 3);
                    startActivity(intent);
                } else {
                    // For the single class, looks up its chat session through a local command. If
                    // a session is found, a RongIM group conversation opens with target id
                    // "CLASS-" plus the session id, so session 42 gives "CLASS-42". Otherwise a
                    // user whose isTourist equals 1 gets the trial-account toast, and anyone else
                    // gets the data-error toast.
                    FscChatClassSessionVO classSessionVO = (FscChatClassSessionVO)Scheduler.schedule(new LcFscChatClassSessionGetCmd(classList.get(0).getId(), 1));
                    if(classSessionVO != null) {
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP, "CLASS-" + classSessionVO.getId(), classSessionVO.getName());
                    }
                    else if(FscApp.instance.getMaUser().getIsTourist() != null && FscApp.instance.getMaUser().getIsTourist().equals(1)) {
                        Toast.makeText(getActivity(), "试用账号暂无班级信息", Toast.LENGTH_SHORT).show();
                    }
                    else { // 帐号数据异常
                        Toast.makeText(getActivity(), "数据异常,请联系管理员", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Friends open DetailFriendActivity with only their id. Any other linkman is wrapped in a
     * NoFriendModel built with "NON_FRIEND_ACCEPT" and passed as the "model" extra.
     */
    private void enter(FscLinkmanVO linkmanVO, Boolean isFriend) {
        Intent intent;
        if (isFriend) {
            intent = new Intent(getActivity(),DetailFriendActivity.class);
            intent.putExtra("id",linkmanVO.getId());
        }
        else {
            intent = new Intent(getActivity(),DetailNonFriendActivity.class);
            NoFriendModel model = NoFriendModel.getModel("NON_FRIEND_ACCEPT",linkmanVO);
            intent.putExtra("model",model);
        }
        startActivity(intent);
    }

    /**
     * 得到联系人列表
     */
    private List<FscLinkmanVO> getLinkmanList(Integer status)
    {
        // Status 1 gives the main contact list and status 2 the pending list shown in the header.
        // The command's result is cast unchecked and returned directly.
        return (List<FscLinkmanVO>)Scheduler.schedule(new LcLinkmanListCmd(status));
    }
}
