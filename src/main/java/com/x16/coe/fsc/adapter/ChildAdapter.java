/*
 * Shows a grid of local image paths as square cells, each a cropped image with a check box in its
 * corner, and tracks which positions are checked. Cells are built in code rather than inflated,
 * and their height follows the grid's column width. Checked positions are kept in a sorted set, so
 * getSelectItems returns them in ascending order.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.x16.coe.fsc.handle.ImgHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Square cells of local images, each with a check box in its corner. getSelectItems gives the
 * checked positions.
 */
public class ChildAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    private GridView gridView;
    /**
     * Holds positions rather than paths, so a selection refers to the list as it stands; the
     * TreeSet keeps them in ascending order.
     */
    private Set<Integer> selectItems = new TreeSet<>();
    private ImgHandler imgHandler;

    static final class ViewHolder {
        ImageView image;
        CheckBox checkBox;
    }

    public ChildAdapter(Context context, List<String> list, GridView gridView) {
        this.mContext = context;
        this.list = list;
        this.gridView = gridView;
        this.imgHandler = new ImgHandler(context);
    }

    /**
     * 选中的位置, a fresh list in grid order.
     */
    public List<Integer> getSelectItems() {
        return new ArrayList<>(selectItems);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A new cell stacks the check box over the image, and both are reached later through
            // the holder tagged on the cell.
            FrameLayout cell = new FrameLayout(mContext);
            viewHolder.image = new ImageView(mContext);
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(viewHolder.image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder.checkBox = new CheckBox(mContext);
            // Not focusable, so a tap beside the box still reaches the grid's item click.
            viewHolder.checkBox.setFocusable(false);
            cell.addView(viewHolder.checkBox, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.RIGHT));
            cell.setTag(viewHolder);
            convertView = cell;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 正方形格子, as wide as the grid's columns
        int side = gridView.getColumnWidth();
        // Before the grid has measured its columns, getColumnWidth gives a non-positive width and
        // the cell falls back to wrapping its content; with a 240 px column the cell becomes 240
        // px tall.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT));

        imgHandler.displayLocalImage(list.get(position), viewHolder.image);
        // The checked state comes from the set, not from the recycled box, so a reused cell does
        // not carry over another position's tick.
        viewHolder.checkBox.setChecked(selectItems.contains(position));
        // A new listener is set on each bind so that it captures this position; a listener left
        // from an earlier bind would update the wrong entry.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    selectItems.add(position);
                } else {
                    selectItems.remove(position);
                }
            }
        });
        return convertView;
    }
}
