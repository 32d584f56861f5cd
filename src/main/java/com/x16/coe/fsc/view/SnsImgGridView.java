/*
 * Grid view measured like MyGridView: it takes its full content height so the enclosing list, not
 * the grid, scrolls, with all rows laid out at once.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Image grid of a moment; shows all its rows inside the moments list.
 */
public class SnsImgGridView extends GridView {

    public SnsImgGridView(Context context) {
        super(context);
    }

    public SnsImgGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnsImgGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度撑满内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // A MeasureSpec keeps its size in the low 30 bits, so the bound is shifted down to fit;
        // the height spec from the parent is ignored.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
