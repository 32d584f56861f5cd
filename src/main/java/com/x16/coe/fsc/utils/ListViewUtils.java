package com.x16.coe.fsc.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Fixes the height of a list or grid that sits inside a scrolling view to the height of all its
 * rows, so it shows every row without scrolling itself.
 */
public class ListViewUtils {

    /**
     * Sum of the rows' heights plus the dividers, plus space pixels between rows.
     */
    public static void setListViewBasedOnChildren(ListView listView, int space) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        if (count > 1) {
            totalHeight += (listView.getDividerHeight() + space) * (count - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /**
     * Rows of the first cell's height, with space pixels between rows.
     */
    public static void setGridViewBasedOnChildren(GridView gridView, int space) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        // 列数在测量后才确定
        int width = gridView.getWidth() > 0 ? gridView.getWidth()
                : gridView.getResources().getDisplayMetrics().widthPixels;
        gridView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int columns = Math.max(1, gridView.getNumColumns());
        int rows = (count + columns - 1) / columns;
        View item = adapter.getView(0, null, gridView);
        item.measure(0, 0);
        int totalHeight = item.getMeasuredHeight() * rows + space * (rows - 1);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
