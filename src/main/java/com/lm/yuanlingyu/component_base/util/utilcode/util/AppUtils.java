/*
 * Checks by package name whether another app is installed.
 */
package com.lm.yuanlingyu.component_base.util.utilcode.util;

import android.content.pm.PackageManager;

import com.lm.yuanlingyu.base.App;

/**
 * Facts about apps on the device.
 */
public class AppUtils {

    public static boolean isAppInstalled(String packageName) {
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
