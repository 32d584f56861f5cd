/*
 * Shows a list of FscNoticeVO notices. Each row has a cover image, a title, a formatted creation
 * time and a notice type label, and its views are cached in the tag for reuse.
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
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.DateUtils;
import com.x16.coe.fsc.vo.FscNoticeVO;

import java.util.List;

public class FNoticeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FscNoticeVO> list;
    private ImgHandler imageLoader;

    /**
     * The list is raw, so its elements must be FscNoticeVO or getView fails on the cast.
     */
    public FNoticeListAdapter(Context context, List list) {
        this.mContext = context;
        this.list = list;
        imageLoader = new ImgHandler(context, R.drawable.img_default);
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
        FscNoticeVO avModel = list.get(position);
        ItemViewCache viewCache = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.find_notice_item, null);
            viewCache = new ItemViewCache();
            viewCache.img = (ImageView) convertView.findViewById(R.id.f_notice_item_img);
            viewCache.title = (TextView) convertView.findViewById(R.id.f_notice_item_title);
            viewCache.time = (TextView) convertView.findViewById(R.id.f_notice_item_time);
            viewCache.noticeType = (TextView) convertView.findViewById(R.id.f_notice_item_type);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ItemViewCache) convertView.getTag();
        }
        imageLoader.displayImage(avModel.getCoverImg(), viewCache.img);
        viewCache.title.setText(avModel.getTitle());
        // The creation date is formatted to second precision. For example, 5 March 2021 at
        // 09:07:30 gives "2021年03月05日 09:07:30".
        String dateTime = DateUtils.dateToString(avModel.getCreatedDate(), "yyyy年MM月dd日 HH:mm:ss");
        viewCache.time.setText(dateTime);
        // The full-width colon is appended after the notice type name, so type "通知" shows as
        // "通知：".
        viewCache.noticeType.setText(avModel.getNoticeType() + "：");
        return convertView;
    }

    private static class ItemViewCache {
        public ImageView img;
        public TextView title;
        public TextView time;
        public TextView noticeType;
    }
}
