/*
 * Converts between dp and pixels and reports the screen size from display metrics read on each
 * call, through one instance shared by the whole process.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算。
 */
public class ScreenTools {

    private static ScreenTools screenTools;
    private final Context context;

    private ScreenTools(Context context) {
        // Keeping only the application context stops the static instance from holding the first
        // caller's activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        // Built on the first call; later calls ignore their context argument.
        if (screenTools == null) {
            screenTools = new ScreenTools(context);
        }
        return screenTools;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int dip2px(int dip) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5, giving 28.
        return (int) (dip * metrics().density + 0.5f);
    }

    public int px2dip(int px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeightPx() {
        return metrics().heightPixels;
    }
}
