/*
 * Tests the networking helpers: how the API host and domain follow stored preferences, which
 * fields every request carries from the session and device, and what NetActionHelper does for each
 * response action. The preferences are the same file JkSharedPreUtils uses, so writing that file
 * directly changes what AppUrl returns on its next call.
 */
package com.jalredex.yunka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.jalredex.yunka.activity.LoginActivity;
import com.jalredex.yunka.net.AppUrl;
import com.jalredex.yunka.net.NetActionHelper;
import com.jalredex.yunka.net.request.ArtListRequest;
import com.jalredex.yunka.net.request.BaseRequestData;
import com.jalredex.yunka.net.response.BaseResponseData;
import com.xiangzi.libcommon.utils.JkSharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.yunka.support.UserSession;

/**
 * The API address, the request parameters, the response actions.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    @Test
    public void apiAddressFollowsTheSettings() {
        assertEquals("https://app.service.example", AppUrl.getHOST());
        // Written as an int straight into the shared file, with commit storing it synchronously.
        // The value 1 switches the host to the test API.
        TestSupport.app().getSharedPreferences(JkSharedPreUtils.SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt("sp_app_static_final_domain", 1).commit();
        assertEquals("https://testapi.service.example", AppUrl.getHOST());
        // The interface domain is a separate string key. Setting it leaves the static final domain
        // unchanged.
        JkSharedPreUtils.setPreferenceString("sp_app_interface_domain", "http://127.0.0.1:8765");
        assertEquals("http://127.0.0.1:8765", AppUrl.getDomain());
        assertEquals("https://testapi.service.example", AppUrl.getStaticFinalDomain());
    }

    @Test
    public void requestsCarryTheSessionAndTheDevice() {
        // Built before any session exists, so the user id and token are empty strings, not null.
        BaseRequestData before = new ArtListRequest();
        assertEquals("", before.getUserid());
        assertEquals("", before.getToken());
        assertEquals("15", before.osversion);
        assertEquals("official", before.getChannel());
        // The IP is expected to be a real interface address, not a loopback one.
        assertFalse(before.getIp().startsWith("127."));
        // optime is in seconds and must be within five seconds of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - before.getOptime()) < 5);

        // Requests built after saveSession carry its user id and token.
        UserSession.getInstance().saveSession("100001", "tok");
        BaseRequestData after = new ArtListRequest();
        assertEquals("100001", after.getUserid());
        assertEquals("tok", after.getToken());
    }

    /**
     * Builds a bare response with only the action and the message set.
     */
    private static BaseResponseData response(String action, String msg) {
        BaseResponseData data = new BaseResponseData();
        data.ret_action = action;
        data.msg_desc = msg;
        return data;
    }

    @Test
    public void responseActions() {
        Activity activity = TestSupport.startMain().get();
        // The login action opens LoginActivity and shows no toast.
        NetActionHelper.getInstance().action(activity, response("login", "请登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());

        NetActionHelper.getInstance().action(activity, response("toast", "稍后再试"));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        // A null action falls back to showing the message as a toast. An empty message shows
        // nothing, so the count stays at 2.
        NetActionHelper.getInstance().action(activity, response(null, "无动作"));
        assertEquals("无动作", ShadowToast.getTextOfLatestToast());
        NetActionHelper.getInstance().action(activity, response(null, ""));
        assertEquals(2, ShadowToast.shownToastCount());
        // Only the login action started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
