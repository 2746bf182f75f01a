/*
 * Reacts to a server response's ret_action: "login" opens the login screen, any other non-empty
 * action shows msg_desc as a centered toast, and with no action a toast appears only when msg_desc
 * is non-empty. getInstance creates the shared instance on first use.
 */
package com.jalredex.yunka.net;

import android.app.Activity;
import android.text.TextUtils;

import com.jalredex.yunka.net.response.BaseResponseData;
import com.xiangzi.libcommon.utils.JkToastUtils;

import app.yunka.support.IntentNavigator;

public class NetActionHelper {

    public static NetActionHelper instance = null;

    public static NetActionHelper getInstance() {

        if (instance == null) {

            instance = new NetActionHelper();

        }

        return instance;
    }


    public void action(Activity activity, BaseResponseData data) {

        if (!TextUtils.isEmpty(data.getRet_action())) {

            String action = data.getRet_action();
            switch (action) {
                case "login": {
                    IntentNavigator.getInstance().openLogin(activity);
                }
                break;

                case "toast":
                default: {
                    // Prefixing "" makes a null msg_desc show as the text null.
                    JkToastUtils.showCenterToast("" + data.getMsg_desc());
                }
                break;
            }

        } else {

            //toast
            if (!TextUtils.isEmpty(data.getMsg_desc())) {

                JkToastUtils.showCenterToast("" + data.getMsg_desc());

            }
        }

    }

}
