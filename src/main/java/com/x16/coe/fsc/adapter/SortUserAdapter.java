/*
 * Lists users with portrait and name, showing a letter header on the first row of each sort
 * letter; the header logic is the same linear scan as in SortAdapter, without any selection.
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
import com.x16.coe.fsc.persist.FscUserVO;

import java.util.List;

/**
 * Users sorted by sort letter; the first row of each letter shows the letter as a header.
 */
public class SortUserAdapter extends BaseAdapter {

    private List<FscUserVO> list;
    private int resource;
    private LayoutInflater inflater;
    private ImgHandler imgHandler;

    static final class ViewHolder {
        TextView tvLetter;
        ImageView tvHead;
        TextView tvName;
    }

    /**
     * The resource layout must contain title, head_icon and name; the list is kept by reference
     * and never replaced.
     */
    public SortUserAdapter(Context context, List<FscUserVO> list, int resource) {
        this.list = list;
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.imgHandler = new ImgHandler(context);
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
        ViewHolder viewHolder;
        FscUserVO userVO = list.get(position);
        // Views are looked up once per inflated row and reused through the holder in the row's
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(resource, null);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.title);
            viewHolder.tvHead = (ImageView) convertView.findViewById(R.id.head_icon);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 每个字母的第一行显示字母
        char section = getSectionForPosition(position);
        // Rows with letters B, C, C get headers at positions 0 and 1 only; a missing or empty sort
        // letter falls under '#', so all such rows share one header at the first of them.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(String.valueOf(section));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // Portrait and name are rebound on every call, since recycled rows keep the last user's
        // values.
        imgHandler.displayImage(userVO.getPortrait(), viewHolder.tvHead);
        viewHolder.tvName.setText(userVO.getName());
        return convertView;
    }

    /**
     * The upper-cased first sort letter of a row; '#' when it has none.
     */
    private char getSectionForPosition(int position) {
        String sortLetters = list.get(position).getSortLetters();
        if (sortLetters == null || sortLetters.isEmpty()) {
            return '#';
        }
        return Character.toUpperCase(sortLetters.charAt(0));
    }

    /**
     * 该字母首次出现的位置, or -1 when no row starts with it.
     */
    public int getPositionForSection(int section) {
        // The scan stops at the first match, so its cost grows with where that letter first
        // appears; from getView it never returns -1, because the row itself matches.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }
}
