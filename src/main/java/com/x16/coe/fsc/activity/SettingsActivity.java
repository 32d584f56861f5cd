/*
 * Builds the settings list from ListViewItemModel rows: change password, general and quit,
 * separated by shared divider and line models. Each row carries its own click listener. The list's
 * single item listener looks up the row's model by position and forwards the click to that model's
 * listener.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.view.QuitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置：修改密码、通用、退出
 */
public class SettingsActivity extends BaseCloseActivity {

  private ListView listView;
  private ListViewAdapter listViewAdapter;
  /**
   * Filled once in initView. Its positions match the adapter's, which the click lookup relies on.
   */
  private List<ListViewItemModel> sourceDateList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mine_setting);
    initView();
  }

  private void initView() {
    listView = (ListView) findViewById(R.id.mine_setting_list);
    sourceDateList.addAll(getItemList());
    listViewAdapter = new ListViewAdapter(this, sourceDateList);
    listView.setAdapter(listViewAdapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListViewItemModel listViewItemModel = sourceDateList.get(position);
        AdapterView.OnItemClickListener itemClickListener = listViewItemModel.getItemClickListener();
        // Rows whose model carries no listener ignore the click.
        if (itemClickListener != null) {
          itemClickListener.onItemClick(parent, view, position, id);
        }
      }
    });
  }

  private List<ListViewItemModel> getItemList() {
    List<ListViewItemModel> list = new ArrayList<ListViewItemModel>();
    // The separators are shared static models added by reference, so one instance appears several
    // times in this list.
    list.add(ListViewItemModel.dividerModel);

    // 修改密码
    ListViewItemModel passwordItem = new ListViewItemModel();
    passwordItem.setModelType(2);
    passwordItem.setTitle(getString(R.string.settings_password));
    passwordItem.setItemClickListener((parent, view, position, id) -> startAnimActivity(PasswordActivity.class));
    list.add(passwordItem);
    list.add(ListViewItemModel.lineModel);

    // 通用
    ListViewItemModel generalItem = new ListViewItemModel();
    generalItem.setModelType(2);
    generalItem.setTitle(getString(R.string.settings_general));
    generalItem.setItemClickListener((parent, view, position, id) -> startAnimActivity(GeneralActivity.class));
    list.add(generalItem);

    list.add(ListViewItemModel.dividerModel);

    // 退出：关闭应用或退出登录
    ListViewItemModel quitItem = new ListViewItemModel();
    quitItem.setModelType(2);
    quitItem.setTitle(getString(R.string.settings_quit));
    // This is the same dialog HomeActivity shows on back, so both routes offer the same choices.
    quitItem.setItemClickListener((parent, view, position, id) -> new QuitDialog(this, R.style.NoTitleDialog).show());
    list.add(quitItem);

    list.add(ListViewItemModel.dividerModel);
    return list;
  }
}
