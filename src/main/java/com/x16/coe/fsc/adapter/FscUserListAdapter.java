/*
 * Binds search results into rows that show a section label, an avatar and a name. getView picks
 * the label and the portrait source from each SearchVO's search type and, for sessions, its
 * session type. For some rows it makes synchronous lookups through Scheduler to get linkman or
 * group portraits. Single-chat portraits found this way stay in portraitCacheMap for the adapter's
 * lifetime, so later binds of the same msId skip the lookup.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.SearchVO;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FscUserListAdapter extends BaseAdapter {

	private Context mContext;
	private List<SearchVO> list;
	private LayoutInflater inflater = null;
	private String imgPath;
	private ImgHandler imgHandler;
	/**
	 * Keyed by msId and filled only for single-chat rows. A linkman that was found but had no
	 * portrait is stored as null, so containsKey still stops a repeat lookup.
	 */
	private Map<Long,String> portraitCacheMap = new HashMap<>();
	
	

	public FscUserListAdapter(Context mContext, List<SearchVO> list) {
		this.mContext = mContext;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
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
		SearchVO searchVO = list.get(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.search_result_item, null);
			viewHolder.tipLinear = (LinearLayout) convertView
					.findViewById(R.id.search_tip_linear);
			viewHolder.tipTxt = (TextView) convertView
					.findViewById(R.id.search_tip_txt);
			viewHolder.headImg = (ImageView) convertView
					.findViewById(R.id.search_head_img);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.name_textView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		imgPath = BbiUtils.getImgPath();

		imgHandler = new ImgHandler(mContext);

		// Search type 1 uses the portrait carried on the result and labels the row "Other". Type 2
		// is a session whose label and portrait depend on its session type.
		if (searchVO.getSearchType() == 1) {
				imgHandler.displayImage(searchVO.getPortrait(),viewHolder.headImg);
			viewHolder.tipTxt.setText("其他");
		} else if (searchVO.getSearchType() == 2) {
			// 会话
			String portrait = null;
			Long msId = searchVO.getMsId();
			Integer type = searchVO.getSessionType();
			if (1 == type.intValue()) {
				viewHolder.tipTxt.setText("单聊");
				if(portraitCacheMap.containsKey(msId)){
					imgHandler.displayImage(portraitCacheMap.get(msId),viewHolder.headImg);
				}else{
					// The lookup runs only on a cache miss. If it returns null, nothing is cached,
					// a null portrait is displayed now, and the next bind tries the lookup again.
					FscLinkmanVO linkmanVO = (FscLinkmanVO)Scheduler.schedule(new LcLinkmanGetCmd(msId));
					if(linkmanVO!=null){
						portrait = linkmanVO.getPortrait();
						portraitCacheMap.put(msId,portrait);
					}
					imgHandler.displayImage(portrait,viewHolder.headImg);
				}
			} else if (2 == type.intValue()) {
				viewHolder.tipTxt.setText("群聊");
				// Group portraits are looked up on every bind, with no caching. When the lookup
				// returns null, the result's own portrait is shown instead.
				FscChatGroupSessionVO groupSessionVO = (FscChatGroupSessionVO) Scheduler.schedule(new LcFscChatGroupSessionGetCmd(msId));
				if(groupSessionVO!=null){
					portrait = groupSessionVO.getPortrait();
					imgHandler.displayImage(portrait, viewHolder.headImg);
				}else{
					imgHandler.displayImage(searchVO.getPortrait(),viewHolder.headImg);
				}
			}else if(4==type.intValue()){
				viewHolder.tipTxt.setText("班级会话");
				// Class sessions use a fixed drawable rather than a loaded image.
				viewHolder.headImg.setImageResource(R.drawable.search_class);
			}

		}
		viewHolder.name.setText(searchVO.getName());

		// The header works as a group divider: it shows on the first row and on any row whose
		// session type differs from the previous row's. For session types 1, 1, 2 the headers come
		// out visible, gone, visible.
		if (position > 0) {
			if (list.get(position - 1).getSessionType() == searchVO
					.getSessionType())
				viewHolder.tipLinear.setVisibility(View.GONE);
			else
				viewHolder.tipLinear.setVisibility(View.VISIBLE);
		} else
			viewHolder.tipLinear.setVisibility(View.VISIBLE);
		return convertView;
	}

	public class ViewHolder {
		LinearLayout tipLinear;
		TextView tipTxt;
		ImageView headImg;
		TextView name;
	}

}
