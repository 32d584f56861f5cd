/*
 * Binds a list of group chat sessions to list rows, showing each session's name and loading its
 * portrait through ImgHandler. Rows are recycled through a view holder kept in the view's tag, so
 * the views are looked up only when a row is first inflated.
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
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;

import java.util.List;

public class ChatGroupListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so changes to it appear after notifyDataSetChanged.
     * It must be non-null because getCount reads its size.
     */
    private List<FscChatGroupSessionVO> list = null;
    private int resource;
    private ImgHandler imgHandler;

    public ChatGroupListAdapter(Context mContext, List<FscChatGroupSessionVO> list, int resource) {
        this.mContext = mContext;
        this.list = list;
        imgHandler = new ImgHandler(mContext);
        this.resource = resource;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FscChatGroupSessionVO maSessionVO = this.list.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated with a null parent, so the root's layout params are not
            // resolved against the list.
            convertView = LayoutInflater.from(mContext).inflate(resource, null);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.chat_group_list_adapter);
            holder.groupHead = (ImageView) convertView.findViewById(R.id.group_head_icon);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.group_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Name and portrait are set on every call because a recycled holder still shows the
        // previous row's data.
        holder.groupTitle.setText(maSessionVO.getName());
        if (!"".equals(maSessionVO.getPortrait())) {//设置头像
            imgHandler.displayImage(maSessionVO.getPortrait(), holder.groupHead);
        } else {
            imgHandler.displayImage(maSessionVO.getPortrait(), holder.groupHead);
        }

        return convertView;
    }

    static final class ViewHolder {
        RelativeLayout relativeLayout;
        TextView groupTitle;
        ImageView groupHead;
    }
}
