/*
 * Offers three ways to add contacts: searching for a user, opening class members, and scanning a
 * code. For class members, it chooses the target screen by how many classes the user's role links
 * to. The scan screen is started for a result, and every result is passed to Utils.doResult with
 * the code "FSC_ORDER_GET". The handler registered under that same code casts the message payload
 * to an order and passes it to Utils.doPay.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscOrderVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增朋友
 */
public class AddFriendActivity extends BaseCloseActivity {

  // 朋友申请
  private RelativeLayout addFriend;
  // 班级申请
  private RelativeLayout addClass;
  // 扫一扫
  private RelativeLayout addScan;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_friend);
    initViews();
  }

  private void initViews() {
    addFriend = (RelativeLayout) findViewById(R.id.add_friend_relative);
    addFriend.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intent = new Intent(AddFriendActivity.this, SearchUserActivity.class);
        startActivity(intent);
      }
    });

    addClass = (RelativeLayout) findViewById(R.id.add_class_relative);
    // The user is read once when the views are set up, and the listener keeps that object. The
    // role checks run in a fixed order: parents first, then teacher, then dean. A user with
    // several roles uses the class list of the first role that matches.
    final FscUserVO maUserVO = super.getFscUserVO();
    addClass.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        List<FscClassVO> classList;
        if (maUserVO.isParents()) {
          classList = maUserVO.getParentsVO().getClassList();
        } else if (maUserVO.isTeacher()) {
          classList = maUserVO.getTeacherVO().getClassList();
        } else if (maUserVO.isDean()) {
          classList = maUserVO.getDeanVO().getClassList();
        } else {
          classList = new ArrayList<>();
        }

        // With no classes the user gets a toast. With more than one class a class picker opens.
        // With exactly one, its member list opens directly, receiving the id under "classId", the
        // key CClassUserListActivity reads.
        if (classList.isEmpty()) {
          Toast.makeText(AddFriendActivity.this, "您没有跟任何班级关联", Toast.LENGTH_SHORT).show();
        } else if (classList.size() > 1) { // 多班级
          Intent intent = new Intent(AddFriendActivity.this, FClassListActivity.class);
          startActivity(intent);
        } else { // 只有1个班级
          Intent intent = new Intent(AddFriendActivity.this, CClassUserListActivity.class);
          intent.putExtra("classId", classList.get(0).getId());
          startActivity(intent);
        }

      }
    });

    addScan = (RelativeLayout) findViewById(R.id.add_scan_relative);
    addScan.setOnClickListener(v -> {
      Intent intent = new Intent(this, RqCodeActivity.class);
      // CLEAR_TOP is set, hasChooseNode is passed as false, and the request code is 1.
      // onActivityResult does not check that code.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("hasChooseNode",false);
      startActivityForResult(intent, 1);
    });


  }

  @Override
  protected void initHandler() {
    // Registered through addHandler, so onDestroy unregisters it. The handler does not check
    // msg.what and assumes msg.obj is an FscOrderVO.
    BaseHandler orderGetHandler = new BaseHandler(this) {
      @Override
      public void handleMessage(Message msg) {
        FscOrderVO fscOrderVO = (FscOrderVO)msg.obj;
        Utils.doPay(fscOrderVO, AddFriendActivity.this);
      }
    };
    super.addHandler("FSC_ORDER_GET", orderGetHandler);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is ignored, so every returned result goes to Utils.doResult under
    // "FSC_ORDER_GET", the code orderGetHandler listens on.
    Utils.doResult(resultCode,data,this,"FSC_ORDER_GET");
  }
}
