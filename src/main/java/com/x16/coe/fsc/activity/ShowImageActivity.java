/*
 * Shows a grid of file paths from the "data" extra and lets the user select some of them. Tapping
 * a jpg or png opens it in ImgShowActivity. The confirm button returns the selected paths with
 * result code 3. The caller's prevRequestCode picks the selection rule: 1 or 4 allow one to
 * maxSelect items, 2 or 3 need exactly one. Selection state lives in ChildAdapter, and getList
 * turns its indices into paths.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ChildAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends BaseCloseActivity {

	private List<String> list;
	private ChildAdapter adapter;
	/**
	 * Upper limit for request codes 1 and 4; defaults to 9.
	 */
	public int maxSelect;
	private GridView mGridView;
	private Button imgViewButton;
	/**
	 * Defaults to -1, which matches no branch of the confirm handler, so confirming then does
	 * nothing.
	 */
	private int prevRequestCode;
	private boolean onlyImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_selector_detail);

		final Intent intent = getIntent();
		list = intent.getStringArrayListExtra("data");
		prevRequestCode = intent.getIntExtra("prevRequestCode", -1);
		maxSelect = intent.getIntExtra("maxSelect", 9);
		onlyImage = intent.getBooleanExtra("onlyImage", true);
		if(!onlyImage) {
			this.setTitleTxt("图片/视频");
		}
		// 初始化组件
		mGridView = (GridView) findViewById(R.id.child_grid);
		adapter = new ChildAdapter(this, list, mGridView);
		mGridView.setAdapter(adapter);
		// 点击事件响应
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
				String path = list.get(position);
				// Text after the last dot, lowercased, so "x/IMG.PNG" gives "png"; any other
				// suffix, such as jpeg or mp4, takes the toast branch.
				String prefix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
				if ((prefix.equals("jpg") || prefix.equals("png"))) {
					Intent intent1 = new Intent(ShowImageActivity.this, ImgShowActivity.class);
					ArrayList<String> subList = new ArrayList<String>();
					subList.add(path);
					intent1.putStringArrayListExtra("imgPathList", subList);
                    intent1.putExtra("showMenu", false);
					startActivity(intent1);
				} else {
					Toast.makeText(ShowImageActivity.this, "视频暂不支持预览", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The confirm button is attached when the options menu is created, not in onCreate.
		setRightTxt("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (prevRequestCode == 1) {
                    // No selection does nothing, and more than maxSelect shows a toast; with
                    // maxSelect 9, ten selected items are refused.
                    if (adapter.getSelectItems().size() > 0 && adapter.getSelectItems().size() <= maxSelect) {
                        Intent intent = new Intent(ShowImageActivity.this , PickImageActivity.class);
                        ArrayList<String> subList = getList(list, adapter.getSelectItems());
                        intent.putStringArrayListExtra("path", subList);
                        setResult(3, intent);
                        finish();
                    } else if (adapter.getSelectItems().size() > maxSelect) {
                        Toast.makeText(getApplicationContext(), "最多选择" + maxSelect + "张图片", Toast.LENGTH_SHORT).show();
                    }
                } else if (prevRequestCode == 4) {
					if (adapter.getSelectItems().size() > 0 && adapter.getSelectItems().size() <= maxSelect) {
						Intent intent = new Intent(ShowImageActivity.this , PickImageActivity.class);
						ArrayList<String> subList = getList(list, adapter.getSelectItems());
						intent.putStringArrayListExtra("path", subList);
						setResult(3, intent);
						finish();
					} else if (adapter.getSelectItems().size() > maxSelect) {
						Toast.makeText(getApplicationContext(), "最多选择" + maxSelect + "张图片", Toast.LENGTH_SHORT).show();
					}
                }
                //设为头像，只能选择一张
				if(prevRequestCode == 2 || prevRequestCode == 3){
					List<Integer> selectlist = adapter.getSelectItems();
					if(selectlist.size() == 1){
						Intent intent = new Intent(ShowImageActivity.this , PickImageActivity.class);
						ArrayList<String> subList = getList(list, selectlist);
						intent.putStringArrayListExtra("path", subList);
						setResult(3, intent);
						finish();
					} else {
						Toast.makeText(getApplicationContext(), "请选择一张图片设为头像", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Walks list indices in order, so paths come back in grid order, not selection order: list [a,
	 * b, c] with selectItems [2, 0] gives [a, c]. Each matched index is removed from the passed
	 * selectItems; the break right after the removal stops iteration of the changed list.
	 */
	private ArrayList<String> getList(List<String> list, List<Integer> selectItems) {
		ArrayList<String> subList = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			for (Integer selectItem : selectItems) {
				if (i == selectItem.intValue()) {
					subList.add(list.get(i));
					selectItems.remove(selectItem);
					break;
				}
			}
		}
		return subList;
	}
}
