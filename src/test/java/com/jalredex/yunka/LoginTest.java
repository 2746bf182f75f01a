/*
 * Tests WeChat sign-in from end to end. The login button either sends an auth request to WeChat or
 * shows a toast when WeChat is missing. A reply built as WeChat would send it is routed into
 * WXEntryActivity, which exchanges the code with a local API server. Before each test, the
 * server's address is stored under the API domain preference key, so the app's requests reach it.
 * Results are read from UserSession and from whether the login screen finishes when it is resumed.
 */
package com.jalredex.yunka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.jalredex.yunka.activity.LoginActivity;
import com.jalredex.yunka.stubs.ApiServer;
import com.jalredex.yunka.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xiangzi.libcommon.utils.JkSharedPreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.yunka.support.UserSession;

/**
 * Sign-in with WeChat, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    ApiServer server;
    ActivityController<LoginActivity> login;

    @Before
    public void startServerAndLogin() throws Exception {
        server = new ApiServer(0);
        // start() returns the base address, which is written as the API domain before any screen
        // is built.
        JkSharedPreUtils.setPreferenceString("sp_app_interface_domain", server.start());
        // The login screen is built only after the domain preference is written.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @After
    public void stopServer() {
        // Stopping the server after each test frees it for the next one.
        server.stop();
    }

    @Test
    public void theButtonAsksWeChatToSignInAndToastsWithoutIt() throws Exception {
        // WeChat is not installed yet, so the click shows a toast and sends nothing.
        login.get().findViewById(R.id.btn_login_wx).performClick();
        assertEquals("没有安装微信!", ShadowToast.getTextOfLatestToast());
        // A wait of 0 still checks once every Intent started so far.
        assertNull(TestSupport.nextIntentTo(TestSupport.WECHAT, 0));

        TestSupport.install(TestSupport.WECHAT);
        login.get().findViewById(R.id.btn_login_wx).performClick();
        // With WeChat installed, the click sends a SendAuth request asking for the user-info
        // scope.
        SendAuth.Req req = new SendAuth.Req(TestSupport.nextIntentTo(TestSupport.WECHAT, 0).getExtras());
        assertEquals("snsapi_userinfo", req.scope);
    }

    /**
     * WeChat's answer to the sign-in, as WeChat sends it to the app, handled until WXEntryActivity closes.
     */
    private WXEntryActivity answer(String code) throws Exception {
        // The reply is built as the SDK serialises it: the response goes into a Bundle, and
        // MMessageActV2.send starts an Intent to the app's own package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = TestSupport.app().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(TestSupport.app(), args);
        // The Intent is taken from the started list and given the token key extra before
        // WXEntryActivity is built from it.
        Intent intent = TestSupport.nextIntentTo(args.targetPkgName, 0).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Polls for up to 250 rounds of 20 ms, about five seconds, running main-looper work each
        // round, because the server exchange may finish on another thread.
        for (int i = 0; i < 250 && !entry.isFinishing(); i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        assertTrue(entry.isFinishing());
        return entry;
    }

    @Test
    public void aCodeSignsInAndTheLoginScreenCloses() throws Exception {
        answer("code-1");
        String userId = UserSession.getInstance().getUserId();
        String token = UserSession.getInstance().getToken();
        // A good code leaves a non-empty user id and token in the session.
        assertFalse(userId.isEmpty());
        assertFalse(token.isEmpty());
        // Pausing and resuming lets the login screen see the new session and finish.
        login.pause().resume();
        assertTrue(login.get().isFinishing());
        // The session is what the next request carries.
        assertEquals(token, new com.jalredex.yunka.net.request.UserLogoutRequest().getToken());
    }

    @Test
    public void anEmptyCodeToastsTheServersMessageAndKeepsNoSession() throws Exception {
        // An empty code is answered with the server's failure message, shown as a toast.
        answer("");
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserSession.getInstance().getToken());
        // With no token stored, resuming leaves the login screen open.
        login.pause().resume();
        assertFalse(login.get().isFinishing());
    }
}
