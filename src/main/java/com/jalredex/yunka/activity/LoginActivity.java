/*
 * Offers WeChat sign-in. The button sends an auth request through MyApplication.getWxApi(), and
 * the screen watches UserSession's token to learn that the sign-in finished in another screen.
 * openToken is captured once in onCreateAfter and compared on every resume.
 */
package com.jalredex.yunka.activity;

import android.os.Bundle;

import com.jalredex.yunka.R;
import com.jalredex.yunka.base.BaseActivity;
import com.jalredex.yunka.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xiangzi.libcommon.utils.JkPackageUtils;
import com.xiangzi.libcommon.utils.JkToastUtils;

import app.yunka.support.UserSession;

/**
 * 微信登录. WeChat answers in WXEntryActivity, which keeps the new session; this screen closes when it is shown
 * again with a token other than the one it opened with.
 */
public class LoginActivity extends BaseActivity {

    public String openToken;

    @Override
    public int onLayoutView() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        openToken = UserSession.getInstance().getToken();
        findViewById(R.id.btn_login_wx).setOnClickListener(v -> loginWx());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreateAfter with equal tokens, so the screen stays;
        // a failed sign-in also leaves the token unchanged and the screen open.
        if (!openToken.equals(UserSession.getInstance().getToken())) {
            finish();
        }
    }

    public void loginWx() {
        // com.tencent.mm is WeChat's package; without it, no request is sent and a toast says
        // WeChat is missing.
        if (!JkPackageUtils.checkApkExits("com.tencent.mm")) {
            JkToastUtils.showCenterToast("没有安装微信!");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "yunka_login";
        MyApplication.getWxApi().sendReq(req);
    }
}
