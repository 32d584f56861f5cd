/*
 * Shows the portraits of linkmen picked for a group. It is backed by a list the caller passes in
 * and can read back through getData. addLinkman and removeLinkman change that same list and
 * refresh the view. getView loads each portrait through the one ImgHandler created with the
 * adapter.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.List;

public class GroupSelectListAdapter extends BaseAdapter {


	private Context ct;

	public List<FscLinkmanVO> getData() {
		return data;
	}

	private List<FscLinkmanVO> data;
	private ImgHandler imgHandler;
	
	
	public GroupSelectListAdapter(Context ct,List<FscLinkmanVO> data) {
		super();
		this.ct = ct;
		this.data = data;
		this.imgHandler = new ImgHandler(ct);
	}

	
	
	
	public void addLinkman(FscLinkmanVO linkmanVO){
		data.add(linkmanVO);
		this.notifyDataSetChanged();
	}
	
	
	/**
	 * Removes the first element equal to the argument. If none matches, the list stays unchanged
	 * but observers are still notified.
	 */
	public void removeLinkman(FscLinkmanVO linkmanVO){
		data.remove(linkmanVO);
		this.notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		FscLinkmanVO linkmanVO = data.get(position);
		if(convertView == null) {
			convertView=LayoutInflater.from(ct).inflate(R.layout.group_select_linkman_item, null);
			viewHolder = new ViewHolder();
			viewHolder.touxiang = (ImageView)convertView.findViewById(R.id.group_select_linkman_portrait);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		imgHandler.displayImage(linkmanVO.getPortrait(),viewHolder.touxiang);
		// Records which linkman the reused view now shows, replacing the id left from its previous
		// row.
		viewHolder.id = linkmanVO.getId();
		return convertView;
	}

	static class ViewHolder {
		ImageView touxiang;
		Long id;
		
	}


}
