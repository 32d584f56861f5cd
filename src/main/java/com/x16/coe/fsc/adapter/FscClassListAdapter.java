/*
 * Displays a list of classes, each row showing the grade name and class name separated by a space.
 * Rows are recycled through a view holder kept as the view's tag. When opType is 1, every row
 * shows the album icon; any other value shows the plain class icon.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.persist.FscClassVO;

import java.util.List;

public class FscClassListAdapter extends BaseAdapter {
	private Context mContext;
	private List<FscClassVO> list;
	private int opType;
	
	public FscClassListAdapter(Context mContext, List<FscClassVO> list, int opType) {
		this.mContext = mContext;
		this.list = list;
		this.opType = opType;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FscClassVO model = list.get(position);
		ItemViewCache viewCache;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fsc_class_item, null);
			viewCache = new ItemViewCache();
			viewCache.mTextView = (TextView) convertView.findViewById(R.id.ma_class_item_title);
			viewCache.mImgView = (ImageView) convertView.findViewById(R.id.ma_class_item_img);
			
			convertView.setTag(viewCache);
		} else {
			viewCache = (ItemViewCache) convertView.getTag();
		}
		
		viewCache.mTextView.setText(model.getGradeName() + " " + model.getClassName());
		
		// The icon depends only on the adapter-wide opType, never on the row's data.
		if(opType == 1) {
			viewCache.mImgView.setImageResource(R.drawable.class_item_album);
		} else {
			viewCache.mImgView.setImageResource(R.drawable.class_item);
		}
		
		return convertView;
	}
	
	private static class ItemViewCache {
	    public TextView mTextView;
	    private ImageView mImgView;
	}
}
