/*
 * Popup listing a public account's sub-menu items by name. The constructor fills the content
 * view's chat_sub_menu_list from the given list; a tap dismisses the popup and dispatches the
 * tapped FscPublicMenuVO as CHAT_PUBLIC_SUB_MENU_CLICK. The same list instance backs both the
 * click handler and the adapter, so positions map directly to list indices.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.vo.FscPublicMenuVO;

import java.util.List;

public class SubMenuDialog extends PopupWindow {
	
	private List<FscPublicMenuVO> subMenuList;
	private View contentView;

	/**
	 * 弹窗
	 * 
	 * @param contentView
	 *            对话框显示的内容
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @param focusable
	 *            是否获得焦点
	 */
	public SubMenuDialog(View contentView, int width, int height,
			boolean focusable,Context context,final List<FscPublicMenuVO> subMenuList) {
		super(contentView, width, height, focusable);
		this.contentView = contentView;
		this.subMenuList = subMenuList;
		
		ListView listView = (ListView)contentView.findViewById(R.id.chat_sub_menu_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The popup is dismissed before dispatching, so listeners run with it already
				// closed.
				dismiss();
				FscPublicMenuVO menuVO = subMenuList.get(position);
				MsgDispater.dispatchMsg("CHAT_PUBLIC_SUB_MENU_CLICK", menuVO);
			}
		});
		
		ChatSubMenuAdapter chatSubMenuAdapter = new ChatSubMenuAdapter(context,subMenuList);
		listView.setAdapter(chatSubMenuAdapter );
	}
	
	public class ChatSubMenuAdapter extends BaseAdapter {
		private Context mContext;
		private List<FscPublicMenuVO> subMenuList;

		public ChatSubMenuAdapter(Context mContext,List<FscPublicMenuVO> subMenuList) {
			this.mContext = mContext;
			this.subMenuList = subMenuList;
		}

		@Override
		public int getCount() {
			return subMenuList.size();
		}

		@Override
		public Object getItem(int position) {
			return subMenuList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a fresh row and ignores convertView, so rows are never reused.
			View view = LayoutInflater.from(mContext).inflate(R.layout.chat_sub_menu_item, null);
			TextView name = (TextView) view.findViewById(R.id.chat_sub_menu_name);
			FscPublicMenuVO menuVO = subMenuList.get(position);
			name.setText(menuVO.getItemName());
			return view;
		}
	}
}
