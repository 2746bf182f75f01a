/*
 * Shows a short toast centred on the screen. When called from any other thread, it re-posts itself
 * to the main looper.
 */
package com.xiangzi.libcommon.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.xiangzi.libcommon.AppGlobals;

public class JkToastUtils {

    /**
     * 屏幕中间的短提示
     */
    public static void showCenterToast(String msg) {
        // 网页脚本在WebView的桥接线程调用，提示要回到主线程显示
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showCenterToast(msg));
            return;
        }
        // Built with the application context, so callers need no Activity.
        Toast toast = Toast.makeText(AppGlobals.getApplication(), msg, Toast.LENGTH_SHORT);
        // Zero x and y offsets keep the toast exactly at the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
