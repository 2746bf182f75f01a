package com.xiangzi.libcommon.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.xiangzi.libcommon.AppGlobals;

public class JkToastUtils {

    /**
     * 屏幕中间的短提示
     */
    public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(AppGlobals.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
