/*
 * Tests the JavaScript bridge object in both places it is registered: the WebView of the main
 * screen's current tab, and a separately built WebViewActivity. Each test takes the bridge
 * instances from the WebViews' Robolectric shadows and calls bridge methods as a page script
 * would. It then checks the Intents, toasts, reloads and WeChat requests that follow. Started
 * Intents are drained one at a time through next(), so assertNull(next()) proves that a call
 * started nothing. Calls whose results must reach the UI from a background thread go through
 * TestSupport.onBridgeThread.
 */
package com.jalredex.yunka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.jalredex.yunka.activity.LoginActivity;
import com.jalredex.yunka.activity.WebViewActivity;
import com.jalredex.yunka.net.AndroidJsUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The bridge as a tab page and a web page screen register it.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidJsUtilsTest {

    static final String APP = "com.jalredex.yunka";

    ActivityController<MainActivity> main;
    AndroidJsUtils tabBridge;
    WebViewActivity web;
    AndroidJsUtils webBridge;

    @Before
    public void open() {
        // Both bridges exist before every test: tabBridge from the main screen's current tab, and
        // webBridge from a web screen opened on a list URL.
        main = TestSupport.startMain();
        // The bridge is read back from the shadow by its registered name, which also shows that
        // the WebView registered it under that name.
        tabBridge = (AndroidJsUtils) shadowOf(MainActivityTest.page(main.get()).webView)
                .getJavascriptInterface(WebViewActivity.JS_BRIDGE_NAME);
        web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.EXTRA_URL, "https://app.service.example/list")).setup().get();
        webBridge = (AndroidJsUtils) shadowOf(web.webView).getJavascriptInterface(WebViewActivity.JS_BRIDGE_NAME);
    }

    /**
     * Pops the oldest activity start the application shadow recorded, or returns null when none is
     * left.
     */
    private static Intent next() {
        return shadowOf(TestSupport.app()).getNextStartedActivity();
    }

    @Test
    public void deviceAndAppFacts() {
        assertEquals("35", tabBridge.getMobileTargetApi());
        assertEquals(Build.BOARD, tabBridge.getMobileBoard());
        assertEquals("100", tabBridge.getAppVerCode());
        assertEquals("1.0.0", tabBridge.getAppVerName());
        TestSupport.install("com.example.other");
        // checkAppinstall answers with the strings "1" and "0" rather than a boolean. An empty
        // package name counts as not installed.
        assertEquals("1", webBridge.checkAppinstall("com.example.other"));
        assertEquals("0", webBridge.checkAppinstall("com.example.none"));
        assertEquals("0", webBridge.checkAppinstall(""));
    }

    @Test
    public void checkBottomBarOpensTheTabAndAWebScreenFinishes() {
        // From the tab page, the bridge starts MainActivity with the tab name and does not finish
        // the main screen.
        tabBridge.checkBottomBar("/page/mine");
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(main.get().isFinishing());
        // The test delivers the Intent by hand to complete the round trip. idle then runs the
        // navigation it posts.
        main.newIntent(intent);
        TestSupport.idle();
        assertEquals(MainActivityTest.MINE, main.get().navController.getCurrentDestination().getId());

        // From a web screen, the same call passes the tab name and also finishes that screen.
        webBridge.checkBottomBar("/page/shoutu");
        assertEquals("/page/shoutu", next().getStringExtra("tabName"));
        assertTrue(web.isFinishing());

        // An empty tab name starts nothing.
        tabBridge.checkBottomBar("");
        assertNull(next());
    }

    @Test
    public void openAppByPkgNameLaunchesAnInstalledAppElseToasts() throws Exception {
        // Registers a launcher activity for the other package so that its launch Intent can be
        // resolved.
        ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(main.get().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.get().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        tabBridge.openAppByPkgName("com.example.other");
        assertEquals(launcher, next().getComponent());

        // Called from a background thread as page scripts are. The toast is only checked after
        // onBridgeThread has idled the main looper. An empty package name starts nothing.
        TestSupport.onBridgeThread(() -> webBridge.openAppByPkgName(""));
        assertNull(next());
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browserAndWebScreens() {
        // The system browser is reached through an ACTION_VIEW Intent with the URL as its data. An
        // empty URL starts nothing.
        tabBridge.openSystemBrowser("https://example.com/a");
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/a", browser.getDataString());
        webBridge.openSystemBrowser("");
        assertNull(next());

        tabBridge.toDoWebViewActivity("https://app.service.example/task");
        Intent screen = next();
        // A real WebViewActivity is built from the started Intent, which checks that the URL
        // reaches the loaded page.
        WebViewActivity opened = Robolectric.buildActivity(WebViewActivity.class, screen).setup().get();
        assertEquals("https://app.service.example/task", shadowOf(opened.webView).getLastLoadedUrl());
        webBridge.toDoWebViewActivity("");
        assertNull(next());
    }

    @Test
    public void toWebDetailActivityOpensTheArticleAndFlagOneFinishes() {
        // The detail URL is built from the arguments in order, with ctxData percent-encoded: "c x"
        // becomes "c%20x". A last argument of "0" keeps the calling screen open.
        webBridge.toWebDetailActivity("a1", 2, 3, "c x", "r4", "0");
        assertEquals("https://app.service.example/article/detail?artId=a1&artTypeId=2&artClassify=3&ctxData=c%20x&requestId=r4",
                next().getStringExtra(WebViewActivity.EXTRA_URL));
        assertFalse(web.isFinishing());
        // A last argument of "1" finishes the calling web screen after opening the detail.
        webBridge.toWebDetailActivity("a1", 2, 3, "c", "r4", "1");
        assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void toLoginAndJoinQQ() {
        tabBridge.toLogin();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // joinQQ returns true here and starts a view Intent. Its data nests the key k9 inside a
        // url parameter that is fully percent-encoded.
        assertTrue(tabBridge.joinQQ("k9"));
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3Dk9",
                next().getDataString());
    }

    @Test
    public void refreshPageReloadsOnlyTheCallersPage() {
        // Each bridge reloads only the WebView it belongs to, so the counts are checked on both
        // WebViews after each call.
        tabBridge.refreshPage();
        assertEquals(1, shadowOf(MainActivityTest.page(main.get()).webView).getReloadInvocations());
        assertEquals(0, shadowOf(web.webView).getReloadInvocations());
        webBridge.refreshPage();
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
        assertEquals(1, shadowOf(MainActivityTest.page(main.get()).webView).getReloadInvocations());
    }

    @Test
    public void shareGoesToAWeChatChatAndTheDialogToMoments() throws Exception {
        // WeChat is installed first, because the share tests show that sharing without it sends
        // nothing.
        TestSupport.install(TestSupport.WECHAT);
        // With an empty last argument, share sends a web page to a single chat.
        tabBridge.share("T", "C", "https://app.service.example/s", "");
        // The request is awaited for up to five seconds, because sharing may finish on another
        // thread. It is then rebuilt from the Intent extras.
        SendMessageToWX.Req req = new SendMessageToWX.Req(TestSupport.nextIntentTo(TestSupport.WECHAT, 5000).getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("T", req.message.title);
        assertEquals("https://app.service.example/s", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // Run off the main thread and then idled, so the dialog shows. Item 1 of its list sends to
        // Moments, the timeline scene.
        TestSupport.onBridgeThread(() -> webBridge.shareWithDialog("T2", "C2", "https://app.service.example/s2"));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(items).performItemClick(1);
        req = new SendMessageToWX.Req(TestSupport.nextIntentTo(TestSupport.WECHAT, 5000).getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("C2", req.message.description);
        assertEquals("https://app.service.example/s2", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
