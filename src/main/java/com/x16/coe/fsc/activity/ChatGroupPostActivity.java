/*
 * Builds the member picker used both to start a group chat and to invite people into an existing
 * one. onCreate gathers candidates from the school teacher list (queried only for teacher users)
 * and from every class the user belongs to, skipping the current user in both. initViews then adds
 * the linkman list, merging all sources by id in sourceDataMap. When a non-zero sessionId extra is
 * given, the group's current members are loaded and removed from the candidates. The sorted
 * candidates feed SortAdapter, and checkedList, shared with GroupSelectListAdapter, holds the
 * chosen members. The confirm button posts a new group or patches the existing one, and one shared
 * handler closes the screen on a non-zero reply.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.GroupSelectListAdapter;
import com.x16.coe.fsc.adapter.SortAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupLinkmanListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscTeacherListCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanListCmd;
import com.x16.coe.fsc.cmd.rs.FscGroupSessionPatchCmd;
import com.x16.coe.fsc.cmd.rs.FscGroupSessionPostCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.CharacterParser;
import com.x16.coe.fsc.handle.LinkmanPinyinComparator;
import com.x16.coe.fsc.handle.SideBar;
import com.x16.coe.fsc.method.ClickableMovementMethod;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.view.HorizontalListView;
import com.x16.coe.fsc.vo.FscChatGroupUserVO;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscTeacherVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatGroupPostActivity extends BaseCloseActivity {

    private View view;

    /**
     * Chosen members, shared with GroupSelectListAdapter and read by createGroup and updateGroup;
     * the confirm listener only calls those two when it is non-empty.
     */
    private List<FscLinkmanVO> checkedList = new ArrayList<FscLinkmanVO>();
    /**
     * Candidates shown in the list, filled once in initViews from sourceDataMap and sorted;
     * filterData reads it and never adds or removes entries.
     */
    private List<FscLinkmanVO> sourceDataList = new ArrayList<FscLinkmanVO>();
    /**
     * Candidates keyed by user id, so a person found in several sources appears once; a later put
     * replaces an earlier one, so linkman entries added in initViews win over teacher and class
     * entries with the same id.
     */
    private Map<Long,Object> sourceDataMap = new HashMap<Long,Object>();

    private ProgressDialog progress;

    /**
     * Zero means a new group is being created; any other value is the existing group session that
     * members are invited into.
     */
    private Long sessionId;
    private SortAdapter adapter;
    private CharacterParser characterParser;

    private LinkmanPinyinComparator linkmanPinyinComparator;

    /**
     * Current members of the session being extended; it stays null in create mode, and being
     * non-null is what makes the confirm button call updateGroup instead of createGroup.
     */
    private List<FscLinkmanVO> groupUserList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取用户VO对象，教师List
        FscUserVO fscUserVO = super.getFscUserVO();
        Long userId = fscUserVO.getId();
        List<FscTeacherVO> fscTeacherVOList = new ArrayList<>();

        // Non-teachers skip the school teacher query and keep the empty list, so their candidates
        // come only from classes and linkmen.
        if(fscUserVO.isTeacher()) {
            fscTeacherVOList = (List) Scheduler.schedule(new LcFscTeacherListCmd(fscUserVO.getSchoolId()));
        }

        //处理教师数据
        for (FscTeacherVO teacher : fscTeacherVOList) {
            if (teacher.getId().equals(userId)) {
                continue;
            }
            FscLinkmanVO linkman = new FscLinkmanVO();
            linkman.setId(teacher.getId());
            linkman.setName(teacher.getName());
            linkman.setPortrait(teacher.getPortrait());
            linkman.setSortLetters(teacher.getSortLetters());
            sourceDataMap.put(linkman.getId(), linkman);
        }

        //处理班级用户数据
        List<FscClassVO> classVOs = BbiUtils.getUserClassList();
        for (FscClassVO classVO : classVOs) {
            List<FscClassUserVO> classUserVOList = (List) Scheduler.schedule(new LcFscClassUserListCmd(classVO.getId()));
            for (FscClassUserVO classUser : classUserVOList) {
                if (classUser.getId().equals(userId)) {
                    continue;
                }
                FscLinkmanVO linkman = new FscLinkmanVO();
                linkman.setId(classUser.getId());
                linkman.setName(classUser.getName());
                linkman.setPortrait(classUser.getPortrait());
                linkman.setSortLetters(classUser.getSortLetters());
                sourceDataMap.put(linkman.getId(), linkman);
            }
        }

        // A missing extra yields 0, which selects create mode.
        sessionId = getIntent().getLongExtra("sessionId", 0l);
        if(!sessionId.equals(0l)) { //群成员邀请
            Object groupUserListObj = Scheduler.schedule(new LcFscChatGroupLinkmanListCmd(sessionId));
            groupUserList = (List<FscLinkmanVO>) groupUserListObj;
        }

        // Inflated into the field before initViews, which finds every widget through view;
        // groupUserList must already be loaded here because initViews removes existing members
        // from the candidates.
        view = LayoutInflater.from(this).inflate(R.layout.launch_group_chat, null);
        initViews();

        setContentView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.setRightTxt("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast; both submit paths assume at least one
                // chosen member.
                if (!checkedList.isEmpty()) {
                    if (groupUserList != null) {
                        updateGroup();
                    } else {
                        createGroup();
                    }
                } else  {
                    Toast.makeText(getApplicationContext(), "请选择组员", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initHandler() {

        // One handler serves both the create and the invite reply. It dismisses the progress
        // dialog that createGroup or updateGroup sets up, so it relies on one of them having run
        // first. A what of 0 reports failure and keeps the screen open; any other value closes it.
        BaseHandler groupSessionHandler = new BaseHandler(this) {
            public void handleMessage(Message msg) {
                progress.dismiss();
                if (msg.what == 0) {
                    Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                }
            };
        };

        super.addHandler("CHAT_GROUP_SESSION_POST_CODE", groupSessionHandler);

        super.addHandler("CHAT_GROUP_SESSION_PATCH_CODE", groupSessionHandler);
    }

    /**
     * 创建群，并提交数据到服务器
     */
    @SuppressWarnings("unchecked")
    private void createGroup() {

        FscUserVO fscUserVO = super.getFscUserVO();
        String userName = fscUserVO.getName();

        Long userId = fscUserVO.getId();
        List<FscChatGroupUserVO> groupUserList = new ArrayList<>();

        // The group name starts with the user's own name, adds at most the first three chosen
        // names and always ends with an ellipsis. With chosen A, B, C and D it becomes
        // owner、A、B、C...; with only A it is owner、A....
        StringBuffer sb = new StringBuffer(userName);

        int i=0;
        for (FscLinkmanVO maLinkmanVO : checkedList) {
            FscChatGroupUserVO userVO = new FscChatGroupUserVO();
            userVO.setUserId(maLinkmanVO.getId());
            // Every chosen user is recorded with the current user as inviter.
            userVO.setInviterId(userId);
            groupUserList.add(userVO);

            if(i<=2){
                sb.append("、").append(maLinkmanVO.getName());
            }
            i++;
        }
        sb.append("...");

        String groupName = sb.toString();
        Scheduler.schedule(new FscGroupSessionPostCmd(groupName, groupUserList));
        progress = new ProgressDialog(this);
        progress.setMessage("创建中...");
        // The dialog cannot be dismissed by touching outside it; the handler closes it when the
        // reply arrives.
        progress.setCanceledOnTouchOutside(false);
        progress.show();
    }

    /**
     * 修改群信息，并提交到服务器
     */
    @SuppressWarnings("unchecked")
    private void updateGroup() {

        Long userId = super.getFscUserVO().getId();
        List<FscChatGroupUserVO> groupUserVOList = new ArrayList<>();

        StringBuffer sb = new StringBuffer();
        for (FscLinkmanVO maLinkmanVO : checkedList) {
            FscChatGroupUserVO userVO = new FscChatGroupUserVO();
            userVO.setUserId(maLinkmanVO.getId());
            userVO.setInviterId(userId);
            groupUserVOList.add(userVO);
            // Each name is prefixed with a separator, and substring(1) below drops the first one:
            // A and B give 、A、B, then A、B. The caller ensures checkedList is non-empty, so there
            // is always a character to drop.
            sb.append("、").append(maLinkmanVO.getName());
        }

        //群成员邀请
        Scheduler.schedule(new FscGroupSessionPatchCmd(sessionId, sb.substring(1), groupUserVOList, "GROUP_USER_PATCH"));
        progress = new ProgressDialog(this);
        progress.setMessage("邀请中...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();

    }

    /**
     * 初始化View
     */
    @SuppressWarnings("unchecked")
    private void initViews() {

        //初始化LinkmanPinyinComparator对象
        characterParser = CharacterParser.getInstance();
        linkmanPinyinComparator = new LinkmanPinyinComparator();

        final ListView sortListView = (ListView) view.findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //添加 模拟checkbox点击事件
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_group_chat);
                // Tapping anywhere on a row toggles its checkbox the same way as tapping the
                // checkbox itself.
                checkBox.performClick();
            }
        });

        HorizontalListView selectManView = (HorizontalListView) view.findViewById(R.id.group_select_linkman);
        final GroupSelectListAdapter selectListAdapter = new GroupSelectListAdapter(this, checkedList);
        selectManView.setAdapter(selectListAdapter);
        selectManView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
                // The linkman is read before removal because removing it shifts the positions in
                // checkedList; SortAdapter is then told by id to show it unselected.
                FscLinkmanVO maLinkmanVO = checkedList.get(position);
                selectListAdapter.removeLinkman(checkedList.get(position));
                adapter.unselected(maLinkmanVO.getId());  //设为未选中状态
            }
        });

        //根据输入框输入值的改变来过滤搜索
        EditText editText = (EditText) view.findViewById(R.id.exitText_search);
        editText.setMovementMethod(ClickableMovementMethod.getInstance());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        SideBar sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        TextView dialog = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //初始化联系人数据
        List<FscLinkmanVO> linkmanVOs = (List) Scheduler.schedule(new LcLinkmanListCmd(Integer.valueOf(1)));
        for (FscLinkmanVO linkman : linkmanVOs) {
            sourceDataMap.put(linkman.getId(), linkman);
        }

        // keySet is a live view of the map, so the removals below are already reflected when the
        // keys are copied into sourceDataList.
        Set<Long> keys = sourceDataMap.keySet();

        if(groupUserList!=null){
            for (FscLinkmanVO linkman : groupUserList) {
                // Existing group members are dropped so they are not offered again.
                if (sourceDataMap.containsKey(linkman.getId())) {
                    sourceDataMap.remove(linkman.getId());
                }
            }
        }

        for (Long key : keys) {
            sourceDataList.add((FscLinkmanVO) sourceDataMap.get(key));
        }

        // 根据a-z进行排序源数据
        Collections.sort(sourceDataList, linkmanPinyinComparator);
        // SortAdapter is given the selection strip's adapter and the checkbox id it looks for in
        // each row layout.
        adapter = new SortAdapter(this, sourceDataList, R.layout.address_book_item_chose_adapter);
        adapter.setSelectListAdapter(selectListAdapter);
        adapter.setCheckBoxResource(R.id.checkbox_group_chat);
        sortListView.setAdapter(adapter);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<FscLinkmanVO> filterDateList = new ArrayList<FscLinkmanVO>();

        // An empty filter, or one for which judge returns true, shows every candidate. Otherwise a
        // candidate matches when its name contains the filter text or when the string
        // characterParser.getSelling makes from the name starts with it. For example, filter ab
        // keeps a name whose getSelling result begins with ab even if the name itself does not
        // contain ab.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDataList;
        } else if (judge(filterStr)) {
            filterDateList = sourceDataList;
        } else {
            filterDateList.clear();
            for (FscLinkmanVO sortModel : sourceDataList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, linkmanPinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Returns true for the empty string and for any input in which the pattern finds a match,
     * which tells filterData to skip filtering; otherwise it returns false.
     */
    private boolean judge(String str) {
        boolean judge = true;

        if (!str.equals("")) {
            // 忽略大小写的写法
            Pattern pattern = Pattern.compile("[]]", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(str);

            //进行字符串与正则表达式的匹配操作
            if (matcher.find()) {
                judge = true;
            } else {
                judge = false;
            }
        }
        return judge;
    }

}
