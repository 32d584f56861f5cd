package com.x16.coe.fsc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示与尺寸换算
 */
public class Util {

    /**
     * Shows a toast; isLong picks the long duration.
     */
    public static void toast(Context context, String msg, boolean isLong) {
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static class DensityUtil {

        /**
         * dp to pixels for the context's screen density, rounded.
         */
        public static int dip2px(Context context, float dpValue) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
