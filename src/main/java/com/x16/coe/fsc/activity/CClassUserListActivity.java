/*
 * Lists the members of the class whose id arrives in the "classId" extra, leaving out the current
 * user. Members are sorted by their pinyin letter, with a side bar that jumps to the first member
 * of a letter. Initial members come from a direct Scheduler call in initViews. A handler for
 * "FSC_CLASS_USER_LIST" appends any users it receives and rebuilds the adapter. Tapping a member
 * opens their detail screen.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.SortUserAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.handle.SideBar;
import com.x16.coe.fsc.handle.UserPinyinComparator;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscClassUserVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 班级成员列表
 */
public class CClassUserListActivity extends BaseCloseActivity {

  private Long classId;

  private ListView sortListView;
  private SideBar sideBar;
  private TextView dialog;
  private SortUserAdapter sortAdapter;
  private UserPinyinComparator pinyinComparator;

  private List<FscUserVO> sourceDataList = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fsc_class_user_list);
    // Falls back to 0 when the extra is missing.
    this.classId = getIntent().getLongExtra("classId", 0);
    initViews();
  }

  @Override
  protected void initHandler() {
    // Registered during super.onCreate, before initViews has set sortListView and
    // pinyinComparator. handleMessage depends on both.
    BaseHandler maClassUserListHandler = new BaseHandler(this) {

      @SuppressWarnings("unchecked")
      @Override
      public void handleMessage(Message msg) {
        // what == 1 is treated as success. Any other value is passed to BaseHandler.failed.
        if (msg.what == 1) {
          // Received users are appended to those already loaded. The current-user filter that
          // initViews applies is not applied to them.
          sourceDataList.addAll((List<FscUserVO>) msg.obj);


          if (sourceDataList.isEmpty()) {
            sortListView.setAdapter(null);
          } else {

            for (FscUserVO maUserVO : sourceDataList) {
              // Each user gets its letter from Utils.getLetter(name) before Collections.sort runs
              // with pinyinComparator.
              maUserVO.setSortLetters(Utils.getLetter(maUserVO.getName()));
            }
            Collections.sort(sourceDataList, pinyinComparator);

            sortAdapter = new SortUserAdapter(CClassUserListActivity.this, sourceDataList,
                R.layout.fsc_class_user_item);
            sortListView.setAdapter(sortAdapter);
            sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FscUserVO maUserVO = sourceDataList.get(position);
                enterDetailInformation(maUserVO);
              }
            });
          }
        } else {
          super.failed(msg);
        }
      }

    };
    super.addHandler("FSC_CLASS_USER_LIST", maClassUserListHandler);

  }

  @SuppressWarnings("unchecked")
  private void initViews() {
    this.pinyinComparator = new UserPinyinComparator();
    this.sideBar = (SideBar) findViewById(R.id.sidrbar);
    this.dialog = (TextView) findViewById(R.id.dialog);
    this.sideBar.setTextView(dialog);

    this.sortListView = (ListView) findViewById(R.id.lv_user);
    // 设置右侧触摸监听
    this.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

      @Override
      public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        if (sortAdapter != null) {
          // Jumps to the first row for the touched letter. -1 means no row was found, and the list
          // stays put. With an empty list sortAdapter is null, and touches do nothing.
          int position = sortAdapter.getPositionForSection(s.charAt(0));
          if (position != -1) {
            sortListView.setSelection(position);
          }
        }

      }
    });

    // The id comes from the userVO that BaseActivity read when the object was created.
    Long userId = super.userVO.getId();
    // 当前的班级信息
    List<FscClassUserVO> fscClassUserVOList =
        Scheduler.schedule(new LcFscClassUserListCmd(classId));
    List<FscUserVO> fscUserVOList = new ArrayList<>();
    for (FscClassUserVO fscClassUserVO : fscClassUserVOList) {
      // The current user is skipped by comparing ids. Only the listed fields are copied into a new
      // FscUserVO for each other member.
      if (!userId.equals(fscClassUserVO.getId())) {
        FscUserVO fscUserVO = new FscUserVO();
        fscUserVO.setId(fscClassUserVO.getId());
        fscUserVO.setName(fscClassUserVO.getName());
        fscUserVO.setUserType(fscClassUserVO.getUserType());
        fscUserVO.setGender(fscClassUserVO.getGender());
        fscUserVO.setSchoolName(fscClassUserVO.getSchoolName());
        fscUserVO.setPortrait(fscClassUserVO.getPortrait());
        fscUserVOList.add(fscUserVO);
      }
    }
    this.sourceDataList.addAll(fscUserVOList);

    // With no members the list gets no adapter, and sortAdapter stays null, which is what the
    // side-bar listener checks.
    if (this.sourceDataList.isEmpty()) {
      sortListView.setAdapter(null);
    } else {

      for (FscUserVO maUserVO : this.sourceDataList) {
        maUserVO.setSortLetters(Utils.getLetter(maUserVO.getName()));
      }
      Collections.sort(this.sourceDataList, pinyinComparator);

      this.sortAdapter =
          new SortUserAdapter(CClassUserListActivity.this, sourceDataList,
              R.layout.fsc_class_user_item);
      this.sortListView.setAdapter(sortAdapter);
      this.sortListView
          .setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            FscUserVO maUserVO = sourceDataList.get(position);
            enterDetailInformation(maUserVO);
          });
    }
  }

  private void enterDetailInformation(FscUserVO maUser) {
    // Detail screens are opened with the model code "NON_FRIEND_SEND" for the selected member.
    NoFriendModel model = NoFriendModel.getModel("NON_FRIEND_SEND", maUser);
    Utils.navDetailInformation(this, model);
  }

  public void update() {
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
  }

}
