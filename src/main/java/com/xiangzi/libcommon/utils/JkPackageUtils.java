/*
 * Reports whether a package is installed by asking the application's package manager for it. A
 * not-found error means it is not installed.
 */
package com.xiangzi.libcommon.utils;

import android.content.pm.PackageManager;

import com.xiangzi.libcommon.AppGlobals;

public class JkPackageUtils {

    /**
     * 检查应用是否已安装
     */
    public static boolean checkApkExits(String packageName) {
        try {
            // Flags 0 asks for no extra data, since only whether the lookup succeeds matters.
            AppGlobals.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
