package com.x16.coe.fsc.comps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose radio buttons may sit inside child layouts; they still check one another out
 * and report to the group's OnCheckedChangeListener.
 */
public class MyRadioGroup extends RadioGroup {

    private boolean mProtectFromCheckedChange = false;

    private CompoundButton.OnCheckedChangeListener mNestedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            // check() unchecks the previous button (found by id at any depth) and notifies
            check(buttonView.getId());
            mProtectFromCheckedChange = false;
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Direct radio buttons are handled by RadioGroup itself
        if (child instanceof ViewGroup) {
            bindNested((ViewGroup) child);
        }
    }

    private void bindNested(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton button = (RadioButton) view;
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                button.setOnCheckedChangeListener(mNestedListener);
                if (button.isChecked()) {
                    check(button.getId());
                }
            } else if (view instanceof ViewGroup) {
                bindNested((ViewGroup) view);
            }
        }
    }
}
