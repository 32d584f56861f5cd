/*
 * Renders a chat message of image-and-text articles as a list. setDataJson parses the message
 * JSON, builds one ImgTextModel per article, picks a click target from the source field, then
 * installs PublicTeachScoreAdapter and calls ListViewUtils.setListViewBasedOnChildren. The adapter
 * draws the first entry with the large header layout and every later entry with the small item
 * layout, loading each cover through imageLoader. setDataJson must run before any row is drawn,
 * because it is what creates imageLoader.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.ListViewUtils;
import com.x16.coe.fsc.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公众号图文
 * 
 */
public class ChatPublicImgTextView extends ListView {

	/**
	 * Created anew on each setDataJson call with img_default as its placeholder; getView relies on
	 * it being set.
	 */
	private ImgHandler imageLoader;

	public ChatPublicImgTextView(Context context) {
		super(context);
	}

	public ChatPublicImgTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * getString and getJSONArray throw JSONException when a key is missing, and any such failure
	 * skips the rest of the method, so no new adapter is set for that message.
	 */
	public void setDataJson(String dataJson) {
		imageLoader = new ImgHandler(getContext(), R.drawable.img_default);
		try {
			JSONObject data = new JSONObject(dataJson);
			String source = data.getString("source");
			List<ImgTextModel> modelList = new ArrayList<ImgTextModel>();
			// Only this source carries several articles, each needing cover and title inside
			// contentArray; every other source carries one article at the top level.
			if ("PUBLIC_SYS_MSG_XDY".equals(source)) {
				// 多条图文
				final JSONArray contentArray = data
						.getJSONArray("contentArray");
				for (int i = 0; i < contentArray.length(); i++) {
					JSONObject jsonObject = (JSONObject) contentArray.get(i);
					ImgTextModel model = new ImgTextModel();
					model.setImgPath(jsonObject.getString("cover"));
					model.setSource(source);
					model.setTitle(jsonObject.getString("title"));
					modelList.add(model);
				}
				// The list has no header views, so the clicked position is also the index into
				// contentArray: tapping row 0 opens the id of the array's first entry.
				setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						try {
							JSONObject jsonObject = (JSONObject) contentArray
									.get(position);
							Utils.openCordorva(getContext(),
									"public_msg_rt.html#/public_msg_rt/"
											+ jsonObject.getLong("id"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			} else {
				// Single-article messages need cover, title and id at the top level; id is read as
				// a string and appended as it is to the page path.
				String cover = data.getString("cover");
				String title = data.getString("title");
				final String resId = data.getString("id");
				ImgTextModel model = new ImgTextModel();
				model.setImgPath(cover);
				model.setSource(source);
				model.setTitle(title);
				modelList.add(model);
				// Only these three sources get a click handler in this branch; for any other
				// source the row is shown and no listener is set here.
				if ("PUBLIC_SYS_MSG_ACT".equals(source)) {
					// 活动
					setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Utils.openCordorva(getContext(),
									"activity.html#/activity/" + resId);
						}
					});
				} else if ("PUBLIC_SYS_MSG_NOTICE".equals(source)) {
					// 通知
					setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Utils.openCordorva(getContext(),
									"notice.html#/os/notice/" + resId);
						}
					});
				} else if ("PUBLIC_SYS_MSG_VOTE".equals(source)) {
					// 公众号投票
					setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Utils.openCordorva(getContext(), "vote.html#/vote/"
									+ resId);
						}
					});
				}
			}

			// modelList is passed without copying, so the adapter reads this same list.
			PublicTeachScoreAdapter adapter = new PublicTeachScoreAdapter(
					getContext(), modelList);
			setAdapter(adapter);
			ListViewUtils.setListViewBasedOnChildren(this, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private class PublicTeachScoreAdapter extends BaseAdapter {
		private Context mContext;
		private List<ImgTextModel> list = null;

		public PublicTeachScoreAdapter(Context mContext, List<ImgTextModel> list) {
			this.mContext = mContext;
			this.list = list;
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

		/**
		 * Two view types keep the header layout and the small item layout in separate recycling
		 * pools, so a recycled convertView always matches its position's layout: for three
		 * articles the types are 0, 1, 1.
		 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return position == 0 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImgTextModel model = list.get(position);
			ViewHolder viewCache = null;
			// A null convertView means no view of this type is free for reuse, so the layout is
			// inflated and its child views cached in a ViewHolder set as the tag; otherwise the
			// tag is read back.
			if (convertView == null) {
				if (position == 0) { // 大图
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.chatting_item_msg_img_text_header, null);
					viewCache = new ViewHolder();
					viewCache.img = (ImageView) convertView
							.findViewById(R.id.img_text_item_img);
					viewCache.title = (TextView) convertView
							.findViewById(R.id.img_text_item_title);
					viewCache.time = (TextView) convertView
							.findViewById(R.id.img_text_item_time);
					convertView.setTag(viewCache);
				} else { // 小图
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.chatting_item_msg_img_text_item, null);
					viewCache = new ViewHolder();
					viewCache.img = (ImageView) convertView
							.findViewById(R.id.img_text_item_img);
					viewCache.title = (TextView) convertView
							.findViewById(R.id.img_text_item_title);
					viewCache.time = (TextView) convertView
							.findViewById(R.id.img_text_item_time);
					convertView.setTag(viewCache);
				}
			} else {
				viewCache = (ViewHolder) convertView.getTag();
			}

			// 加载图片
			imageLoader.displayImage(model.getImgPath(), viewCache.img);
			viewCache.title.setText(model.getTitle());

			// When the model has no time, the time view is removed from the layout with GONE.
			if (model.getTime() != null) {
				viewCache.time.setText(model.getTime());
			} else {
				viewCache.time.setVisibility(android.view.View.GONE);
			}
			return convertView;
		}

	}

	/**
	 * Holds the three child views looked up once per inflated row and stored as that row's tag.
	 */
	public class ViewHolder {
		public ImageView img;
		public TextView title;
		public TextView time;
	}

	/**
	 * Holds one article's cover path, title, time and source; setDataJson fills every field except
	 * time.
	 */
	private class ImgTextModel {
		/** 图像 */
		private String imgPath;
		/** 标题 */
		private String title;
		/** 时间 */
		private String time;
		/** 来源 */
		private String source;

		public String getImgPath() {
			return imgPath;
		}

		public void setImgPath(String imgPath) {
			this.imgPath = imgPath;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

	}
}
