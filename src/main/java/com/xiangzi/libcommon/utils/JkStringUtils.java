/*
 * Looks up the app's own ApplicationInfo with GET_META_DATA and reads one string from its
 * meta-data bundle. Every failure path ends in the same empty result.
 */
package com.xiangzi.libcommon.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.xiangzi.libcommon.AppGlobals;

public class JkStringUtils {

    /**
     * 渠道: the manifest's meta-data APP_CHANNEL, "" where there is none.
     */
    public static String getAppChannel() {
        try {
            Application app = AppGlobals.getApplication();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, so this check keeps
            // getString from failing.
            if (info.metaData != null) {
                return info.metaData.getString("APP_CHANNEL", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is printed and then falls through to the empty result below.
            e.printStackTrace();
        }
        return "";
    }
}
