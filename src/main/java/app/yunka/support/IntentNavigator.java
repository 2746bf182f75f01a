/*
 * Gathers the app's screen switches behind a stateless singleton; each method builds an Intent and
 * starts it from the given activity. Web pages, article details included, open in WebViewActivity,
 * while openBrowser hands a URL to whatever outside app can view it. The methods ending in finish,
 * and openMain with isFragment false, also close the calling screen.
 */
package app.yunka.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalredex.yunka.MainActivity;
import com.jalredex.yunka.activity.LoginActivity;
import com.jalredex.yunka.activity.WebViewActivity;
import com.jalredex.yunka.net.AppUrl;
import com.xiangzi.libcommon.utils.JkToastUtils;

/**
 * Opens the app's screens and other apps.
 */
public class IntentNavigator {

    private static final IntentNavigator INSTANCE = new IntentNavigator();

    public static IntentNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * MainActivity is singleTask, so a running one gets tabName in onNewIntent. A caller that is not a tab page
     * (isFragment false) finishes.
     */
    public void openMain(Activity activity, String tabName, boolean isFragment) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("tabName", tabName);
        activity.startActivity(intent);
        if (!isFragment) {
            activity.finish();
        }
    }

    /**
     * getLaunchIntentForPackage gives null for a package that is not installed or has no launcher
     * entry; in that case a centred toast is shown and nothing starts.
     */
    public void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            JkToastUtils.showCenterToast("未安装该应用");
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * If no installed app can view the URI, startActivity throws ActivityNotFoundException to the
     * caller.
     */
    public void openBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openWebView(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        activity.startActivity(intent);
    }

    /**
     * The article detail page, its five values as query parameters named as in ArtDetailRequest.
     */
    public void openWebDetail(Activity activity, String artId, int artTypeId, int artClassify, String ctxData, String requestId) {
        // appendQueryParameter percent-encodes each value and keeps any query the base already
        // has. For example, artId "12", artTypeId 3, artClassify 0, ctxData "a b" and requestId
        // "r1" give ?artId=12&artTypeId=3&artClassify=0&ctxData=a%20b&requestId=r1.
        String url = Uri.parse(AppUrl.getHOST() + AppUrl.ARTICLE_DETAIL_GET).buildUpon()
                .appendQueryParameter("artId", artId)
                .appendQueryParameter("artTypeId", String.valueOf(artTypeId))
                .appendQueryParameter("artClassify", String.valueOf(artClassify))
                .appendQueryParameter("ctxData", ctxData)
                .appendQueryParameter("requestId", requestId)
                .build().toString();
        openWebView(activity, url);
    }

    public void openWebDetailAndFinish(Activity activity, String artId, int artTypeId, int artClassify, String ctxData, String requestId) {
        openWebDetail(activity, artId, artTypeId, artClassify, ctxData, requestId);
        // Finishing after the start leaves the detail page on the back stack in place of the
        // caller.
        activity.finish();
    }

    public void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
