/*
 * Shows a list of AvModel entries. Each row has a cover image loaded through ImgHandler with a
 * default placeholder, a title, a summary, a status icon taken from a resource id, and a joined
 * marker. A row is inflated once, and its child views are cached in the view's tag for reuse.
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

import java.util.List;

public class FAvListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AvModel> list;
    private ImgHandler imageLoader;

    /**
     * A plain data holder. statusRes must hold a drawable resource id, and apply equal to 1 marks
     * the entry as joined.
     */
    public static class AvModel {

        private String title;
        private String summary;
        private Long id;
        private Integer statusRes;
        private Integer apply;

        private String coverImg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Integer getStatusRes() {
            return statusRes;
        }

        public void setStatusRes(Integer statusRes) {
            this.statusRes = statusRes;
        }

        public Integer getApply() {
            return apply;
        }

        public void setApply(Integer apply) {
            this.apply = apply;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }
    }

    /**
     * The list is raw, so its elements must be AvModel; otherwise getView throws
     * ClassCastException when it reads them.
     */
    public FAvListAdapter(Context context, List list) {
        this.mContext = context;
        this.list = list;
        // img_default is passed to every image load this adapter makes.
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
        AvModel avModel = list.get(position);
        ItemViewCache viewCache = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.find_av_item, null);
            viewCache = new ItemViewCache();
            viewCache.img = (ImageView) convertView.findViewById(R.id.f_av_item_img);
            viewCache.title = (TextView) convertView.findViewById(R.id.f_av_item_title);
            viewCache.content = (TextView) convertView.findViewById(R.id.f_av_item_content);
            viewCache.status = (ImageView) convertView.findViewById(R.id.f_av_item_status);
            viewCache.apply = (TextView) convertView.findViewById(R.id.f_av_item_apply);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ItemViewCache) convertView.getTag();
        }
        imageLoader.displayImage(avModel.getCoverImg(), viewCache.img);
        viewCache.title.setText(avModel.getTitle());
        viewCache.content.setText(avModel.getSummary());
        // statusRes is unboxed to an int here, so a null value throws NullPointerException.
        viewCache.status.setImageResource(avModel.getStatusRes());
        // The null check guards the unboxing. With apply 1 the row shows "[已参与]", while null or
        // any other value sets empty text, so a recycled row doesn't keep the previous row's
        // marker.
        if (avModel.getApply() != null && avModel.getApply() == 1) {
            viewCache.apply.setText("[已参与]");
        }else{
            viewCache.apply.setText("");
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    private static class ItemViewCache {
        public ImageView img;
        public TextView title;
        public TextView content;
        public ImageView status;
        public TextView apply;
    }
}
