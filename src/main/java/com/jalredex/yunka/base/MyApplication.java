/*
 * Holds the app's WeChat app id and builds the WeChat API object that LoginActivity uses to send
 * sign-in requests and WXEntryActivity uses to read WeChat's answers.
 */
package com.jalredex.yunka.base;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.WechatSp;
import com.xiangzi.libcommon.AppGlobals;

public class MyApplication extends Application {

    /**
     * The app's own WeChat app id. A placeholder: the id that WeChat's open platform registers for this app goes
     * here.
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * The WeChat API for the app id last saved through WechatSp (WX_APP_ID before any), so that a request goes
     * out with its caller's app id.
     */
    public static IWXAPI getWxApi() {
        Application app = AppGlobals.getApplication();
        String appId = WechatSp.with(app).getWxAppIdValue(WX_APP_ID);
        // A new API is created and registered on every call, so the id is read afresh each time
        // rather than fixed at start-up.
        IWXAPI api = WXAPIFactory.createWXAPI(app, appId, false);
        api.registerApp(appId);
        return api;
    }
}
