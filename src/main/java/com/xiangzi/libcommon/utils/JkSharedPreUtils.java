/*
 * Reads and writes string and integer values in one private preferences file named by SP_NAME. The
 * file is opened through the application context on every call, so all callers share the same
 * store.
 */
package com.xiangzi.libcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiangzi.libcommon.AppGlobals;

/**
 * The app's preferences, in one file.
 */
public class JkSharedPreUtils {

    public static final String SP_NAME = "jk_sp";

    private static SharedPreferences sp() {
        return AppGlobals.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getPreferenceString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getPreferenceInteger(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setPreferenceString(String key, String value) {
        // apply() writes to disk in the background, but reads made afterwards see the new value at
        // once.
        sp().edit().putString(key, value).apply();
    }
}
