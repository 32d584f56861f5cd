/*
 * Lists linkmen as rows of portrait and name from a layout the caller supplies, reusing recycled
 * rows through a view holder kept in each row's tag.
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
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.List;

/**
 * Linkmen whose friend request waits for an answer: portrait and name, no letter header.
 */
public class AddLinkmanAdapter extends BaseAdapter {

    private List<FscLinkmanVO> list;
    private int resource;
    private LayoutInflater inflater;
    private ImgHandler imgHandler;

    static final class ViewHolder {
        ImageView tvHead;
        TextView tvName;
    }

    /**
     * The layout given as resource must hold views with the ids title, head_icon and name; the
     * list is kept by reference, so changes to it show after the adapter is notified.
     */
    public AddLinkmanAdapter(Context context, List<FscLinkmanVO> list, int resource) {
        this.list = list;
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.imgHandler = new ImgHandler(context);
    }

    @Override
    public int getCount() {
        // Count and items come straight from the list, and the position doubles as the item id.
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
        ViewHolder viewHolder;
        FscLinkmanVO linkmanVO = list.get(position);
        // Inflation and the id lookups happen once per new row; a recycled row brings its holder
        // back through its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(resource, null);
            // The row layout is shared with the sorted list; its letter header stays hidden here.
            convertView.findViewById(R.id.title).setVisibility(View.GONE);
            viewHolder.tvHead = (ImageView) convertView.findViewById(R.id.head_icon);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Portrait and name are set on every call, since a recycled row still shows the linkman it
        // was last bound to.
        imgHandler.displayImage(linkmanVO.getPortrait(), viewHolder.tvHead);
        viewHolder.tvName.setText(linkmanVO.getName());
        return convertView;
    }
}
