/*
 * Receives WeChat's callbacks. onCreate and onNewIntent hand each incoming intent to the WeChat
 * API, which calls onReq or onResp. A successful sign-in answer goes to the server on a background
 * thread, and the reply comes back to the main thread in onLogin.
 */
package com.jalredex.yunka.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jalredex.yunka.base.MyApplication;
import com.jalredex.yunka.net.AppUrl;
import com.jalredex.yunka.net.NetActionHelper;
import com.jalredex.yunka.net.request.BindWXRequest;
import com.jalredex.yunka.net.response.BaseResponseData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.yunka.support.UserSession;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Where WeChat answers. A sign-in answer's code goes to AppUrl.APP_LOGIN_WX as a BindWXRequest; the session that
 * comes back is kept in UserSession. Every other answer just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this newest intent rather than the one the activity
        // started with.
        setIntent(intent);
        MyApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth answer with ERR_OK continues; a cancelled or denied sign-in, and every
        // other answer type, closes the screen at once.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        BindWXRequest request = new BindWXRequest();
        request.setWxcode(((SendAuth.Resp) resp).code);
        // The request runs off the main thread, where Android does not allow network access.
        // runOnUiThread brings the reply back before onLogin touches the session and finishes.
        new Thread(() -> {
            BaseResponseData data = post(AppUrl.getHOST() + AppUrl.APP_LOGIN_WX, request);
            runOnUiThread(() -> onLogin(data));
        }).start();
    }

    public void onLogin(BaseResponseData data) {
        // On success, LoginActivity sees the new token when it resumes and closes; on failure,
        // NetActionHelper gets this activity and the reply so it can act on ret_action.
        if (data.getRet_code() == 1) {
            UserSession.getInstance().saveSession(data.getUserid(), data.getToken());
        } else {
            NetActionHelper.getInstance().action(this, data);
        }
        finish();
    }

    /**
     * Posts request as JSON; a failed connection gives a failed response that says so.
     */
    private static BaseResponseData post(String url, Object request) {
        Gson gson = new Gson();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(in, BaseResponseData.class);
            }
        } catch (Exception e) {
            // Any exception ends here, including the IOException that getInputStream throws for an
            // HTTP error status. ret_code stays 0, so onLogin treats the reply as a failure.
            BaseResponseData data = new BaseResponseData();
            data.msg_desc = "网络请求失败";
            return data;
        }
    }
}
