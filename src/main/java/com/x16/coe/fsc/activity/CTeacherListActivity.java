/*
 * Lists the school's teachers, other than the current user, so one can be opened to send a friend
 * request. initViews first fills sourceDateList from a local command and binds it to the adapter.
 * onCreate then shows a progress dialog and schedules the remote teacher-list command. The handler
 * registered in initHandler under "FSC_TEACHER_LIST" merges a received list into sourceDateList,
 * filters and re-sorts it, and refreshes the adapter. The adapter, the click handler and the merge
 * all work on that one list field, which is changed in place and never reassigned.
 */
package com.x16.coe.fsc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.SortUserAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscTeacherListCmd;
import com.x16.coe.fsc.cmd.rs.FscTeacherListCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.SideBar;
import com.x16.coe.fsc.handle.UserPinyinComparator;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscTeacherVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * FSC教师列表（老师加好友界面）
 */
public class CTeacherListActivity extends BaseCloseActivity {

    private ProgressDialog progress;
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortUserAdapter sortAdapter;
    private UserPinyinComparator userPinyinComparator;

    private List<FscUserVO> sourceDateList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_class_user_list);
        // initViews runs before the progress dialog and the remote command, so sortAdapter exists
        // by the time the handler calls notifyDataSetChanged.
        initViews();
        progress = new ProgressDialog(this);
        progress.setMessage("同步中...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        Scheduler.schedule(new FscTeacherListCmd());

    }

    @Override
    protected void initHandler() {
        BaseHandler maClassUserListHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // The dialog is dismissed on any message, including one that carries no list.
                progress.dismiss();
                if (msg.obj != null) {
                    List<FscTeacherVO> updateList = (List<FscTeacherVO>) msg.obj;
                    // Received teachers are keyed by id, and the current user is skipped. Entries
                    // already in the list are replaced at their position and removed from the map,
                    // so only new teachers remain to be appended. Example: local [A, B] and
                    // received [B', C] give [A, B', C].
                    Map<Long, FscUserVO> teacherVOMap = new HashMap<>();
                    for (FscTeacherVO fscTeacherVO : updateList) {
                        if (!userVO.getId().equals(fscTeacherVO.getId())) {
                            teacherVOMap.put(fscTeacherVO.getId(), tansUserVO(fscTeacherVO));
                        }
                    }
                    for (int i = 0; i < sourceDateList.size(); i++) {
                        FscUserVO fscUserVO = sourceDateList.get(i);
                        if (teacherVOMap.containsKey(fscUserVO.getId())) {
                            sourceDateList.set(i, teacherVOMap.get(fscUserVO.getId()));
                            teacherVOMap.remove(fscUserVO.getId());
                        }
                    }
                    sourceDateList.addAll(teacherVOMap.values());

                    // drop empty entries and those whose data status is 0
                    Iterator<FscUserVO> iterator = sourceDateList.iterator();
                    while (iterator.hasNext()) {
                        FscUserVO fscUserVO = iterator.next();
                        // Removal goes through the iterator so that the list can be changed while
                        // it is walked. Refreshed local entries are filtered too, so if B' has
                        // status 0 the list becomes [A, C].
                        if (fscUserVO == null || fscUserVO.getDataStatus() == 0) {
                            iterator.remove();
                        }
                    }

                    // Re-sorting after the merge places appended teachers in pinyin order for the
                    // section lookup.
                    Collections.sort(sourceDateList, userPinyinComparator);

                    // Tells the list view to redraw its rows after the merge.
                    sortAdapter.notifyDataSetChanged();
                }
            }
        };
        super.addHandler("FSC_TEACHER_LIST", maClassUserListHandler);
    }

    private void initViews() {
        userPinyinComparator = new UserPinyinComparator();
        sideBar = ((SideBar) findViewById(R.id.sidrbar));
        dialog = ((TextView) findViewById(R.id.dialog));
        sideBar.setTextView(dialog);
        sortListView = ((ListView) findViewById(R.id.lv_user));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        Long userId = userVO.getId();
        List<FscTeacherVO> fscTeacherVOList = (List<FscTeacherVO>) Scheduler.schedule(new LcFscTeacherListCmd(userVO.getSchoolId()));
        List<FscUserVO> fscUserVOList = new ArrayList<>();
        for (FscTeacherVO fscTeacherVO : fscTeacherVOList) {
            if (!userId.equals(fscTeacherVO.getId())) {
                fscUserVOList.add(tansUserVO(fscTeacherVO));
            }
        }
        sourceDateList.addAll(fscUserVOList);
        Collections.sort(sourceDateList, userPinyinComparator);
        sortAdapter = new SortUserAdapter(this, sourceDateList, R.layout.fsc_class_user_item);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes sourceDateList, the list that was handed to the
                // adapter.
                FscUserVO maUserVO = sourceDateList.get(position);
                enterDetail(maUserVO);
            }
        });
    }

    /**
     * Every converted entry is marked as a teacher and takes its school name from the current
     * user, not from the teacher record. dataStatus is copied so the handler's filter can act on
     * it.
     */
    private FscUserVO tansUserVO(FscTeacherVO fscTeacherVO) {
        FscUserVO fscUserVO = new FscUserVO();
        fscUserVO.setId(fscTeacherVO.getId());
        fscUserVO.setName(fscTeacherVO.getName());
        fscUserVO.setUserType(Constants.USER_TYPE_TEACHER);
        fscUserVO.setGender(fscTeacherVO.getGender());
        fscUserVO.setSchoolName(userVO.getSchoolName());
        fscUserVO.setPortrait(fscTeacherVO.getPortrait());
        fscUserVO.setSortLetters(fscTeacherVO.getSortLetters());
        fscUserVO.setDataStatus(fscTeacherVO.getDataStatus());
        return fscUserVO;
    }

    /**
     * Wraps the chosen teacher in a NoFriendModel tagged "NON_FRIEND_APPLY" and passes it to Utils
     * to open the detail screen.
     */
    private void enterDetail(FscUserVO maUser) {
        NoFriendModel model = NoFriendModel.getModel("NON_FRIEND_APPLY", maUser);
        Utils.navDetailInformation(this, model);
    }

    public void update() {
    }

    @Override
    public void onDestroy() {
        // A dialog that is still showing, for example when the screen closes mid-sync, is
        // dismissed before the activity is torn down.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        super.onDestroy();
    }
}
