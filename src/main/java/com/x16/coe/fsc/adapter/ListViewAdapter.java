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
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.comps.toggle.togglebutton.ToggleButton;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.ListViewItemModel;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ListViewItemModel> itemList;

	public ListViewAdapter(Context context, List<ListViewItemModel> itemList) {
		this.context = context;
		// The list is held, not copied, so later changes to it appear after notifyDataSetChanged.
		this.itemList = itemList;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 这里有几个ListViewItemModel就表示有多少种布局 如果为（0）则表示第一种布局 如果为（1）则表示第二种布局 如果为（2）则表示第三种布局
	 */
	@Override
	public int getViewTypeCount() {
		// Nine recycle pools, one for each model type from 1 to 9 after the shift in
		// getItemViewType.
		return 9;
	}

	/**
	 * 布局的顺序对应，（0）表示第一种布局，（1）表示第二种布局 以此类推
	 * 
	 */
	@Override
	public int getItemViewType(int position) {
		// Model type 1 becomes view type 0, and type 9 becomes view type 8.
		return itemList.get(position).getModelType() - 1;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 自定义ListViewItem的布局和UI 这里判断如果布局类型不同，则显示不同的效果
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListViewItemModel itemModel = itemList.get(position);
		ViewHolder viewHolder = null;
		// A holder is created only together with a new view. On reuse, the tag set below returns
		// the holder whose fields match that view's layout.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			switch (itemModel.getModelType()) {
				case 1:
					// 大的导航按钮
					convertView = inflater.inflate(R.layout.list_adapter_nav, null);
					viewHolder.navIcon = (ImageView) convertView.findViewById(R.id.list_adapter_nav_ico);
					viewHolder.navTitle = (TextView) convertView.findViewById(R.id.list_adapter_nav_title);
					viewHolder.navDoneImg = (ImageView) convertView.findViewById(R.id.list_adapter_nav_done_img);
					viewHolder.navDoneTip = (TextView) convertView.findViewById(R.id.list_adapter_nav_done_tip);
					break;
				case 2:
					convertView = inflater.inflate(R.layout.list_adapter_set, null);
					viewHolder.setTitle = (TextView) convertView.findViewById(R.id.list_adapter_set_title);
					break;
				case 3:
					convertView = inflater.inflate(R.layout.list_adapter_switch, null);
					viewHolder.generalTitle = (TextView) convertView.findViewById(R.id.list_adapter_set_general_title);
					viewHolder.generalSwitch = (ToggleButton) convertView.findViewById(R.id.list_adapter_set_general_switch);
					break;
				case 4:
					convertView = inflater.inflate(R.layout.list_adapter_log, null);
					viewHolder.aboutLog = (ImageView) convertView.findViewById(R.id.list_adapter_set_about_log);
					viewHolder.aboutVersion = (TextView) convertView.findViewById(R.id.list_adapter_set_about_version);
					break;

				case 5:
					convertView = inflater.inflate(R.layout.list_adapter_rights, null);
					viewHolder.aboutState = (TextView) convertView.findViewById(R.id.list_adapter_set_about_state);
					viewHolder.aboutCopyright = (TextView) convertView.findViewById(R.id.list_adapter_set_about_copyright);
					break;
				case 6:
					convertView = inflater.inflate(R.layout.list_adapter_of_head_image, null);
					viewHolder.content = (RelativeLayout) convertView.findViewById(R.id.head_image);
					viewHolder.setTitle = (TextView) convertView.findViewById(R.id.first_text_view);
					viewHolder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
					break;
				case 7:
					convertView = inflater.inflate(R.layout.list_adapter_of_double_text_view, null);
					viewHolder.content = (RelativeLayout) convertView.findViewById(R.id.double_text_relative);
					viewHolder.firstTextView = (TextView) convertView.findViewById(R.id.first_text_view);
					viewHolder.secondTextView = (TextView) convertView.findViewById(R.id.second_text_view);
					break;
				case 8:
					convertView = inflater.inflate(R.layout.list_adapter_of_double_text_view_not_editable, null);
					viewHolder.content = (RelativeLayout) convertView.findViewById(R.id.double_text_relative);
					viewHolder.firstTextView = (TextView) convertView.findViewById(R.id.first_text_view);
					viewHolder.secondTextView = (TextView) convertView.findViewById(R.id.second_text_view);
					break;
				case 9:
					convertView = inflater.inflate(R.layout.list_adapter_of_head_image_not_editable, null);
					viewHolder.setTitle = (TextView) convertView.findViewById(R.id.first_text_view);
					viewHolder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
					break;
				// Divider and line rows carry no data. Their holder stays empty, and the bind
				// switch below has no case for them.
				case -1:
					convertView = inflater.inflate(R.layout.list_adapter_divider, null);
					break;
				case -2:
					convertView = inflater.inflate(R.layout.list_adapter_line, null);
					break;

				default:
					break;
			}
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Binding runs on every call, for new and recycled views alike. Each field written here
		// overwrites what the view showed for its previous row.
		switch (itemModel.getModelType()) {
			case 1:
				viewHolder.navIcon.setImageResource(itemModel.getTitleIco());
				viewHolder.navTitle.setText(itemModel.getTitle());
				// 这里如果获取的是null则表示暂没有设置完成描述，否则显示描述
				if (itemModel.getDoneTip() != null) {
					viewHolder.navDoneImg.setVisibility(View.VISIBLE);
					viewHolder.navDoneTip.setVisibility(View.VISIBLE);
					viewHolder.navDoneTip.setText(itemModel.getDoneTip());
				} else {
					// The done image and the done tip are hidden together, so a recycled row shows
					// neither from an earlier item.
					viewHolder.navDoneImg.setVisibility(View.GONE);
					viewHolder.navDoneTip.setVisibility(View.GONE);
				}
				break;
			case 2:
				viewHolder.setTitle.setText(itemModel.getTitle());
				break;
			case 3:
				if (itemModel.getButtonChecked())
					viewHolder.generalSwitch.setToggleOn();
				else
					viewHolder.generalSwitch.setToggleOff();
				viewHolder.generalTitle.setText(itemModel.getTitle());
				// The model's listener, or null, replaces any listener left on the recycled view.
				if (viewHolder.generalSwitch != null)
					viewHolder.generalSwitch.setOnToggleChanged(itemModel.getOnToggleChangedListener());
				break;
			case 4:
				viewHolder.aboutLog.setImageResource(R.drawable.xdy);
				// 读取应用的版本号
				String appname = context.getResources().getString(R.string.versionnum);
				// Shows the version label from resources, then a space, then the app version from
				// FscApp.instance.phoneInfo.
				viewHolder.aboutVersion.setText(appname + " " + FscApp.instance.phoneInfo.getAppVersion());
				break;

			case 5:
				// 这里直接写死处理吧
				viewHolder.aboutState.setText(R.string.about_state);
				viewHolder.aboutState.setOnClickListener(itemModel.getListener());
				viewHolder.aboutCopyright.setText(R.string.all_rights_reserved);
				break;
			case 6:
				// The null check leaves the row without a click listener if its layout has no view
				// with that id.
				if (viewHolder.content != null) viewHolder.content.setOnClickListener(itemModel.getListener());
				viewHolder.setTitle.setText(itemModel.getTitle());

                // A new ImgHandler is created for each bind of a portrait row and loads the
                // model's portrait into headIcon.
                ImgHandler imgHandler = new ImgHandler(context);
				imgHandler.displayImage(itemModel.getPortrait(), viewHolder.headIcon);
				break;
			case 7:
				if (viewHolder.content != null) viewHolder.content.setOnClickListener(itemModel.getListener());
				viewHolder.firstTextView.setText(itemModel.getFirstText());
				viewHolder.secondTextView.setText(itemModel.getSecondText());
				break;
			// Type 8 binds exactly like type 7; the two differ only in the layout inflated for
			// them.
			case 8:
				if (viewHolder.content != null) viewHolder.content.setOnClickListener(itemModel.getListener());
				viewHolder.firstTextView.setText(itemModel.getFirstText());
				viewHolder.secondTextView.setText(itemModel.getSecondText());
				break;
			// Type 9 sets the title and portrait but, unlike type 6, attaches no click listener.
			case 9:
				viewHolder.setTitle.setText(itemModel.getTitle());

                ImgHandler imgHandler2 = new ImgHandler(context);
				imgHandler2.displayImage(itemModel.getPortrait(), viewHolder.headIcon);

				break;
			default:
				break;
		}
		return convertView;
	}

	/**
	 * View复用缓存类
	 */
	final static class ViewHolder {
		// 大按键的导航类型
		ImageView navIcon, navDoneImg;
		TextView navTitle, navDoneTip;
		// 设置选择类型
		TextView setTitle;
		// 开关选择类型，用于显示通用的选择块的开关
		ToggleButton generalSwitch;
		TextView generalTitle;
		// 关于类型，里面包含这关于标题
		ImageView aboutLog;
		TextView aboutVersion;
		// 关于类型，声明与版权
		TextView aboutState;
		TextView aboutCopyright;
		// 设置个人信息
		TextView firstTextView;
		/**
		 * Both text fields are shared by types 7 and 8.
		 */
		TextView secondTextView;
		/**
		 * Click target for rows of types 6, 7 and 8; it is left null in every other layout.
		 */
		RelativeLayout content;

		/**
		 * Portrait view for types 6 and 9, which also use setTitle for their first text view.
		 */
		ImageView headIcon;

	}

}
