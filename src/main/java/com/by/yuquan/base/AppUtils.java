/*
 * Reads the app's version name and display label from the package manager.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用信息。
 */
public class AppUtils {

    public static String getVerName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        // loadLabel falls back to the package name when the app defines no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getIMEI(Context context) {
        // 不读取设备标识
        return "";
    }
}
