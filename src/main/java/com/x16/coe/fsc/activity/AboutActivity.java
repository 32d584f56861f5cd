/*
 * Builds a fixed list of row models and hands it to ListViewAdapter. The list holds a header row,
 * a scan-code row, a version row, and divider and line models between them. A single list-level
 * click listener looks up the model at the tapped position. It then forwards the click to that
 * model's own item listener, so each row's behaviour lives in its model.
 */
package com.x16.coe.fsc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ListViewAdapter;
import com.x16.coe.fsc.model.ListViewItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于
 */
public class AboutActivity extends BaseCloseActivity {

  private ListView listView;
  private ListViewAdapter listViewAdapter;
  /**
   * Serves as both the adapter's data and the lookup used by the click listener. A list position
   * therefore indexes it directly, and the two must hold the same contents in the same order.
   */
  private List<ListViewItemModel> sourceDateList = new ArrayList<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.list_adapter_about);
    initView();
  }

  private void initView() {
    listView = (ListView) findViewById(R.id.list_adapter_about_list);
    sourceDateList.addAll(getItemList());
    listViewAdapter = new ListViewAdapter(this, sourceDateList);
    listView.setAdapter(listViewAdapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows with no item listener, such as dividers and the header, are simply ignored when
        // tapped.
        ListViewItemModel listViewItemModel = sourceDateList.get(position);
        AdapterView.OnItemClickListener itemClickListener = listViewItemModel.getItemClickListener();
        if (itemClickListener != null) {
          itemClickListener.onItemClick(parent, view, position, id);
        }
      }
    });
  }

  private List<ListViewItemModel> getItemList() {

    List<ListViewItemModel> list = new ArrayList<ListViewItemModel>();
    ListViewItemModel msg = new ListViewItemModel();
    // ListViewAdapter interprets the model type numbers. Only the values 2, 4 and 5 are used on
    // this screen.
    msg.setModelType(4);
    list.add(msg);

    // dividerModel and lineModel are shared static instances. The same object can sit at several
    // positions, as the four dividers below do, so changing one changes every position that holds
    // it.
    list.add(ListViewItemModel.dividerModel);

    //扫一扫
    ListViewItemModel scanCodeItem = new ListViewItemModel();
    scanCodeItem.setModelType(2);
    scanCodeItem.setTitle(getString(R.string.scan_code));
    scanCodeItem.setItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startAnimActivity(ScanCodeActivity.class);
      }
    });
    list.add(scanCodeItem);

    list.add(ListViewItemModel.lineModel);

    list.add(ListViewItemModel.dividerModel);
    list.add(ListViewItemModel.dividerModel);
    list.add(ListViewItemModel.dividerModel);
    list.add(ListViewItemModel.dividerModel);

    ListViewItemModel versionItem = new ListViewItemModel();
    versionItem.setModelType(5);
    // This row receives a View.OnClickListener through setListener rather than an item listener.
    // The list-level listener above therefore skips it, and attaching the listener to a view is
    // left to the adapter.
    versionItem.setListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        Toast.makeText(AboutActivity.this, "感谢使用示例公司的软件及服务", Toast.LENGTH_SHORT).show();
      }
    });
    list.add(versionItem);

    return list;
  }


  @Override
  protected void onStop() {
    super.onStop();
  }


}
