package com.veldalix.joyofo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.veldalix.joyofo.base.JYFApplication;

/**
 * Screen sizes and dp/px conversion. The calls without a Context use the application's
 * resources, or the system's before the application exists.
 */
public class ScreenUtils {

    private static Resources resources() {
        Context context = JYFApplication.getAppContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * resources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Height of the status bar in px, 0 when the system does not name one.
     */
    public static int getStatusHeight() {
        Resources res = resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * A tablet is a device whose smallest width is at least 600dp (the sw600dp qualifier).
     */
    public static boolean isTabletDevice(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
