/*
 * Makes the action bar's Up navigation close the current screen: getSupportParentActivityIntent
 * finishes the activity and returns null, so no parent screen is launched.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 可以关闭的界面基类
 */
public class BaseCloseActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Intent getSupportParentActivityIntent() {
    this.finish();
    return null;
  }

}
