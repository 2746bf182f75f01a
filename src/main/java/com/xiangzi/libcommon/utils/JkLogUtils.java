/*
 * Sends info-level messages to the Android log; a null message is logged as the text "null".
 */
package com.xiangzi.libcommon.utils;

import android.util.Log;

public class JkLogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
