/*
 * Shows one web page full screen, with JavaScript on and the AndroidJsUtils bridge built for a
 * non-tab page. WebTabFragment also builds its WebView with createWebView, so both kinds of page
 * share the same settings and bridge name. While alive, the screen stays registered on JkEventBus
 * and reloads when asked.
 */
package com.jalredex.yunka.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalredex.yunka.model.event.EventRefreshWeb;
import com.jalredex.yunka.net.AndroidJsUtils;
import com.xiangzi.libcommon.utils.JkEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A web page screen: loads EXTRA_URL, with the bridge for a page that is not a tab.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    /**
     * The name every page calls the bridge by.
     */
    public static final String JS_BRIDGE_NAME = "android";

    public WebView webView;

    /**
     * A WebView that runs JavaScript, keeps links inside itself and has jsUtils as its bridge.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static WebView createWebView(Context context, AndroidJsUtils jsUtils) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Pages reach the bridge's exposed methods as window.android.
        webView.addJavascriptInterface(jsUtils, JS_BRIDGE_NAME);
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = createWebView(this, new AndroidJsUtils(this, this, false));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        // Registration comes only after the WebView exists, because onRefreshWeb reloads it.
        JkEventBus.get().registerEvent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JkEventBus.get().unRegisterEvent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWeb(EventRefreshWeb event) {
        // getClass() is the runtime class, so an EventRefreshWeb naming this class's full name
        // reloads every open instance, while a subclass must be named itself. The same event also
        // reloads the tab pages hosted by an activity of that name.
        if (getClass().getName().equals(event.getClazzName())) {
            webView.reload();
        }
    }
}
