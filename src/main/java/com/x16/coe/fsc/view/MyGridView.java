/*
 * Grid view that reports its full content height, so a scrolling parent can scroll it; the width
 * spec passes through unchanged.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that shows all its rows, for use inside a scrolling parent.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度撑满内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by 2 keeps the bound inside a MeasureSpec's size bits; AT_MOST lets GridView
        // add up every row's height up to that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
