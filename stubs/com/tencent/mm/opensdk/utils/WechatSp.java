package com.tencent.mm.opensdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in, in stubs/: no served WeChat SDK holds this class. It keeps the WeChat app id and package that the
 * latest share was made with, in preferences of its own.
 */
public class WechatSp {

    private final SharedPreferences sp;

    private WechatSp(Context context) {
        sp = context.getSharedPreferences("wechat_sp", Context.MODE_PRIVATE);
    }

    public static WechatSp with(Context context) {
        return new WechatSp(context);
    }

    public void putWxAppIdValue(String appId) {
        sp.edit().putString("wx_app_id", appId).apply();
    }

    public void putWxAppPkgValue(String packageName) {
        sp.edit().putString("wx_app_pkg", packageName).apply();
    }

    public String getWxAppIdValue(String defValue) {
        return sp.getString("wx_app_id", defValue);
    }
}
