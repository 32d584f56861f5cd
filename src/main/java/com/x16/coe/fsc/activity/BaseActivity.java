/*
 * Base for the app's screens. onCreate locks portrait mode and runs the init and initHandler
 * hooks. It registers an exit handler, records the activity in FscApp, and wires up a custom
 * action bar whose parts subclasses show, hide or label. Every message handler added through
 * addHandler goes both into handlerMap and into the shared MsgRegister. onDestroy unregisters them
 * all and ends the process once FscApp reports no activities left. onResume and onPause report
 * page and session events to Umeng analytics.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.core.MsgRegister;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.vo.DaoSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 活动界面基类
 */
public class BaseActivity extends AppCompatActivity {

  // App
  protected FscApp fscApp = FscApp.instance;
  //  数据访问
  protected DaoSession daoSession = fscApp.getMaDaoSession();
  // 用户信息
  protected FscUserVO userVO = fscApp.getMaUser();
  // 条形框
  protected ActionBar actionBar;
  // 左箭头按钮
  protected ImageButton leftImg;
  // 返回文字
  protected TextView leftTxt;
  // 右布局
  protected RelativeLayout rightLayout;
  // 右图标信息
  protected ImageButton rightImg;
  // 右图标文字
  protected TextView rightTxt;
  // 标题文字
  protected TextView titleTxt;
  protected RelativeLayout searchLayout;
  protected EditText searchTxt;

  // Toast
  Toast mToast;

  /**
   * Records every handler added through addHandler, keyed by message code. onDestroy uses it to
   * unregister each one from the MsgRegister.
   */
  protected Map<String, List<BaseHandler>> handlerMap = new HashMap<>();

  private MsgRegister msgRegister = MsgRegister.getRegister();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 锁定屏幕为竖向
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // 初始化
    this.init();
    // 默认Handler
    this.defaultHandler();
    // These hooks run inside super.onCreate, before a subclass calls setContentView. Handlers
    // registered here must not touch views until a message actually arrives.
    this.initHandler();
    // 记录当前Activity
    fscApp.addAct(this);

    // 条形框
    this.actionBar = super.getSupportActionBar();
    // Every field looked up below must exist in R.layout.action_bar.
    this.actionBar.setCustomView(R.layout.action_bar);
    this.actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    this.actionBar.setDisplayShowCustomEnabled(true);
    // 左箭头
    this.leftImg = (ImageButton) this.actionBar.getCustomView().findViewById(R.id.left_img);
    this.leftTxt = (TextView) this.actionBar.getCustomView().findViewById(R.id.left_txt);

    this.rightLayout =
        (RelativeLayout) this.actionBar.getCustomView().findViewById(R.id.right_layout);
    this.rightImg = (ImageButton) this.actionBar.getCustomView().findViewById(R.id.right_img);
    this.rightTxt = (TextView) this.actionBar.getCustomView().findViewById(R.id.right_txt);
    this.titleTxt = (TextView) this.actionBar.getCustomView().findViewById(R.id.title_txt);
    this.searchLayout =
        (RelativeLayout) this.actionBar.getCustomView().findViewById(R.id.search_layout);
    this.searchTxt = (EditText) this.actionBar.getCustomView().findViewById(R.id.search_txt);

    this.titleTxt.setText(getTitle());
    // Only the left text finishes the screen. Tapping leftImg has no handler here.
    this.leftTxt.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View arg0) {
        finish();
      }
    });
  }

  protected void init() {
    // 子类实现
  }

  protected void initHandler() {
    // 子类实现
  }

  /**
   * 修改标题
   */
  public void setTitleTxt(String txt) {
    this.titleTxt.setText(txt);
  }

  /**
   * 显示搜索框
   */
  public void showSearchLayout() {
    // The show and hide helpers switch only between GONE and VISIBLE. A view set to INVISIBLE is
    // left unchanged by all of them.
    if (this.searchLayout.getVisibility() == android.view.View.GONE) {
      this.searchLayout.setVisibility(android.view.View.VISIBLE);
    }
  }

  /**
   * 隐藏搜索框
   */
  public void hideSearchLayout() {
    if (this.searchLayout.getVisibility() == android.view.View.VISIBLE) {
      this.searchLayout.setVisibility(android.view.View.GONE);
    }
  }

  /**
   * 显示左向箭头
   */
  public void showLeftImg() {
    if (this.leftImg.getVisibility() == android.view.View.GONE) {
      this.leftImg.setVisibility(android.view.View.VISIBLE);
    }
  }

  /**
   * 隐藏左箭头
   */
  public void hideLeftImg() {
    if (this.leftImg.getVisibility() == android.view.View.VISIBLE) {
      this.leftImg.setVisibility(android.view.View.GONE);
    }
  }

  /**
   * 显示左边文字
   */
  public void showLeftTxt() {
    if (this.leftTxt.getVisibility() == android.view.View.GONE) {
      this.leftTxt.setVisibility(android.view.View.VISIBLE);
    }
  }

  /**
   * 隐藏左边文字
   */
  public void hideLeftTxt() {
    if (this.leftTxt.getVisibility() == android.view.View.VISIBLE) {
      this.leftTxt.setVisibility(android.view.View.GONE);
    }
  }

  /**
   * 设置右边图标
   */
  public void setRightImg(int id, OnClickListener onClickListener) {
    // The real listener sits on rightLayout, and the image forwards its clicks via performClick,
    // so tapping either part acts the same. Calling this again replaces the listener.
    this.rightImg.setBackgroundResource(id);
    this.rightLayout.setOnClickListener(onClickListener);
    this.rightImg.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        rightLayout.performClick();
      }
    });
  }

  /**
   * 设置右边文字
   */
  public void setRightTxt(String txt, OnClickListener onClickListener) {
    // Works like setRightImg: text clicks are forwarded to rightLayout's listener.
    this.rightTxt.setText(txt);
    this.rightLayout.setOnClickListener(onClickListener);
    this.rightTxt.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        rightLayout.performClick();
      }
    });
  }

  /**
   * 显示右边按钮或图标
   */
  public void showRightView() {
    if (this.rightLayout.getVisibility() == android.view.View.GONE) {
      this.rightLayout.setVisibility(android.view.View.VISIBLE);
    }
  }


  /**
   * 隐藏右边按钮或图标
   */
  public void hideRightView() {
    if (this.rightLayout.getVisibility() == android.view.View.VISIBLE) {
      this.rightLayout.setVisibility(android.view.View.GONE);
    }
  }

  /**
   * Every screen registers "APP_EXIT", so a message with that code finishes each activity that has
   * registered it.
   */
  protected void defaultHandler() {
    BaseHandler existHandler = new BaseHandler(this) {

      @Override
      public void handleMessage(Message msg) {
        BaseActivity.this.finish();
      }
    };
    this.addHandler("APP_EXIT", existHandler);
  }

  /**
   * The list for a code is created on first use. Adding the same handler twice stores it and
   * registers it twice.
   */
  public void addHandler(String msgCode, BaseHandler handler) {
    List<BaseHandler> handlers = handlerMap.get(msgCode);
    if (handlers == null) {
      handlers = new ArrayList<BaseHandler>();
      handlerMap.put(msgCode, handlers);
    }
    handlers.add(handler);
    msgRegister.registerMsg(msgCode, handler);
  }

  public void removeHandler(String msgCode, BaseHandler handler) {
    // The entry for the code stays in the map even after its list becomes empty.
    List<BaseHandler> handlers = handlerMap.get(msgCode);
    if (handlers != null) {
      handlers.remove(handler);
    }
    msgRegister.removeMsg(msgCode, handler);
  }

  /**
   * 界面已经销毁
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each handler added through addHandler is unregistered from the MsgRegister. The map itself
    // is not cleared.
    Set<Entry<String, List<BaseHandler>>> entries = handlerMap.entrySet();
    for (Iterator<Entry<String, List<BaseHandler>>> it = entries.iterator(); it.hasNext();) {
      Entry<String, List<BaseHandler>> next = it.next();
      String key = next.getKey();
      List<BaseHandler> value = next.getValue();
      for (BaseHandler baseHandler : value) {
        msgRegister.removeMsg(key, baseHandler);
      }
    }
    fscApp.removeAct(this);
    // When this was the last tracked activity, System.exit(0) ends the whole process.
    if (fscApp.isEmptyAct()) {
      // 整个App退出
      System.exit(0);
    }
  }

  // 保存当前的状态信息
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  public void startAnimActivity(Class<?> cla) {
    // Despite the name, this is a plain startActivity with no custom transition.
    startActivity(new Intent(this, cla));
  }

  public void startAnimActivity(Intent intent) {
    startActivity(intent);
  }



  protected void hideActionBar() {
    this.getSupportActionBar().hide();
  }

  public void showToast(String text) {
    // null or empty text is ignored. The call is posted to the UI thread, so it can come from any
    // thread. A single Toast per activity is reused, so rapid calls update the message instead of
    // queuing new ones.
    if (!TextUtils.isEmpty(text))
      runOnUiThread(new Runnable() {

        @Override
        public void run() {
          if (mToast == null) {
            mToast = Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT);
          } else {
            mToast.setText(text);
          }
          mToast.show();
        }
      });

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Marks this activity as current each time it comes to the foreground.
    fscApp.setCurrentActivity(this);
    // HomeActivity and MainActivity are left out of page tracking here. onPageStart and onPageEnd
    // stay paired because both lifecycle methods use the same test.
    if (!(this instanceof HomeActivity || this instanceof MainActivity)) {
      // 友盟统计
      MobclickAgent.onPageStart(getClass().getName());
    }
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (!(this instanceof HomeActivity || this instanceof MainActivity)) {
      // 友盟统计
      MobclickAgent.onPageEnd(getClass().getName());
    }
    MobclickAgent.onPause(this);
  }

  protected void setDisplayHomeAsUpEnabled() {
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  protected void setCloseHomeAsUpEnabled() {
    ActionBar actionBar = this.getSupportActionBar();
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    ImageView view = (ImageView) this.findViewById(android.R.id.home);
    // Sizes the home icon to a 16dp square with a 20dp left and 10dp right margin. At density 2
    // that gives 32px, with 40px and 20px margins. FrameLayout params are used, so the icon's
    // parent is taken to be a FrameLayout.
    int size = Util.DensityUtil.dip2px(this, 16);
    android.widget.FrameLayout.LayoutParams lp =
        new android.widget.FrameLayout.LayoutParams(size, size);
    int left = Util.DensityUtil.dip2px(this, 20);
    int right = Util.DensityUtil.dip2px(this, 10);
    lp.setMargins(left, 0, right, 0);
    view.setLayoutParams(lp);
  }

  /**
   * 获得F用户信息
   */
  public FscUserVO getFscUserVO() {
    return fscApp.getMaUser();
  }

  public String getActivityCode() {
    // Returns the simple class name, for example "AboutActivity".
    return this.getClass().getSimpleName();
  }

  public Map<String, List<BaseHandler>> getHandlerMap() {
    return handlerMap;
  }
}
