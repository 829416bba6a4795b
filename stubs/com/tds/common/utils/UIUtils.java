package com.tds.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the common UI library's UIUtils: the size and string helpers that the achievement
 * UI calls.
 */
public class UIUtils {

    public static int dp2pxWithScale(float scale, int dp) {
        return Math.round(dp * scale);
    }

    public static int getWindowLongLength(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static String getLocalizedString(Context context, int resId) {
        return context.getString(resId);
    }
}
