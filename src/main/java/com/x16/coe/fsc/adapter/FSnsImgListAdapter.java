/*
 * Shows a list of image path strings as 100dp square thumbnails, loaded by ImgHandler with a
 * loading placeholder. One LayoutParams object is built in the constructor and given to the image
 * view of each row when it is inflated.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.Util;

import java.util.List;

public class FSnsImgListAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<String> list;
	private RelativeLayout.LayoutParams layoutParams;
	private ImgHandler imageLoader;

	private class ItemViewCache{
		public ImageView img;
	}
	
	
	public FSnsImgListAdapter(Context context,List<String> list){
		mContext = context;
		this.list= list;
		this.imageLoader = new ImgHandler(context, R.drawable.img_loading);
		
		int wh=Util.DensityUtil.dip2px(context,100);
		// A single params object shared by all rows; wh is 100dp converted to pixels.
		this.layoutParams = new RelativeLayout.LayoutParams(wh,wh);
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
		final String model = list.get(position);
		ItemViewCache cache = null;
		if (convertView==null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.find_sns_img_list_item,null);
			cache = new ItemViewCache();
			cache.img = (ImageView) convertView.findViewById(R.id.sns_img_list_item_v);
			// Params are applied only at inflation, since recycled rows keep them.
			cache.img.setLayoutParams(layoutParams);
			convertView.setTag(cache);
		}else {
			cache = (ItemViewCache)convertView.getTag();
		}
		// Runs on every bind, including recycled rows, so the thumbnail always matches this
		// position's path.
		imageLoader.displayImgThumbnail(model,cache.img);
		return convertView;
	}
	
	
}
