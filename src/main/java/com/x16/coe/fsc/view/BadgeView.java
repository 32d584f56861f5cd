/*
 * Styles a TextView as a red rounded badge, then shows it as a number, as a dot, or not at all
 * depending on the value passed to setBadgeCount. The constructor calls setBadgeCount(0), so every
 * badge starts hidden.
 */
package com.x16.coe.fsc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Red round badge. A positive count shows the number (99+ above 99), a negative count shows a
 * plain dot, and 0 or null hides the badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // A 9 dp radius is half of the 18 dp minimum size, so a one-digit badge draws as a circle
        // and longer text draws as a pill.
        background.setCornerRadius(dip2px(9));
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dip2px(5), 0, dip2px(5), 0);
        setBadgeCount(0);
    }

    public void setBadgeCount(Integer count) {
        // The null check must come first, because the later comparisons unbox count.
        if (count == null || count == 0) {
            setVisibility(GONE);
            return;
        }
        if (count < 0) {
            // 小红点
            setText("");
            setMinWidth(dip2px(8));
            setMinHeight(dip2px(8));
            // Padding is cleared so the 8 dp minimums alone set the dot's size.
            setPadding(0, 0, 0, 0);
        } else {
            // For example, a count of 150 shows "99+" and a count of 7 shows "7".
            setText(count > 99 ? "99+" : String.valueOf(count));
            setMinWidth(dip2px(18));
            setMinHeight(dip2px(18));
            // Padding is restored here because an earlier negative count may have cleared it.
            setPadding(dip2px(5), 0, dip2px(5), 0);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Margins in dp; applied only when the parent gives margin layout params.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(dip2px(left), dip2px(top), dip2px(right), dip2px(bottom));
            setLayoutParams(params);
        }
    }

    private int dip2px(float dp) {
        // Rounds to the nearest pixel; for example, 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
