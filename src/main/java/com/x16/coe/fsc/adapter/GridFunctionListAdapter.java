/*
 * Supplies grid cells for a list of function entries, each with an icon, a title and a badge
 * count. Each cell is inflated once and then reused through an ItemViewCache kept in the view tag.
 * Every icon gets the same fixed square size, set up in the constructor.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.model.GridFunctionModel;
import com.x16.coe.fsc.utils.Util;
import com.x16.coe.fsc.view.BadgeView;

import java.util.List;

public class GridFunctionListAdapter extends BaseAdapter{
	private Context mContext;
	private List<GridFunctionModel> list;
	private RelativeLayout.LayoutParams layoutParams;

	public GridFunctionListAdapter(Context ctx, List<GridFunctionModel> list) {
		this.mContext = ctx;
		this.list = list;
		// One square size is computed here, the pixel value dip2px returns for 50 dp. The same
		// LayoutParams object is then applied to every newly inflated icon.
		int wh = Util.DensityUtil.dip2px(ctx, 50.0F);
		layoutParams = new RelativeLayout.LayoutParams(wh, wh);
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
		final GridFunctionModel model=list.get(position);
		
		ItemViewCache itemViewCache=null;
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.find_service_function_item, null);
			itemViewCache=new ItemViewCache();
			itemViewCache.icon=(ImageView)convertView.findViewById(R.id.service_function_icon);
			itemViewCache.title=(TextView)convertView.findViewById(R.id.service_function_title);
			itemViewCache.snsBadge=(BadgeView)convertView.findViewById(R.id.ui_find_jxq_badge);
			itemViewCache.icon.setLayoutParams(layoutParams);
			convertView.setTag(itemViewCache);
		}else{
			itemViewCache=(ItemViewCache)convertView.getTag();
		}
	
		// An icon of 0 or a null title is skipped. A recycled cell then keeps the icon or title of
		// the entry it showed before.
		if (model.getIcon() != 0) {
			itemViewCache.icon.setBackgroundResource(model.getIcon());
		}
		if (model.getTitle() != null) {
			itemViewCache.title.setText(model.getTitle());
		}
		// The badge count is written on every bind, so it never carries over from a recycled cell.
		itemViewCache.snsBadge.setBadgeCount(model.getBadgeCount());
		return convertView;
	}
	
	private class ItemViewCache{
		public ImageView icon;
		public TextView title;
		public BadgeView snsBadge;
	}

}
