/*
 * Methods a WebView page script can call through @JavascriptInterface, turning page requests into
 * navigation, sharing, login and device queries. Most calls first check that the stored
 * FragmentActivity exists and is not finishing, then pass it to the IntentNavigator singleton, so
 * a call arriving after the screen closes does nothing. Results go back to the script as strings
 * such as "0" or "1", except joinQQ, which returns a boolean. WebView invokes these methods on a
 * background thread, which is why shareWithDialog posts to the main looper before building its
 * dialog.
 */
package com.jalredex.yunka.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.jalredex.yunka.activity.LoginActivity;
import com.jalredex.yunka.model.event.EventRefreshWeb;
import com.jalredex.yunka.share.ui.ShareDialog;
import com.xiangzi.libcommon.utils.JkEventBus;
import com.xiangzi.libcommon.utils.JkLogUtils;
import com.xiangzi.libcommon.utils.JkPackageUtils;
import com.xiangzi.libcommon.utils.JkToastUtils;

import app.core.base.share.ShareHelper;
import app.yunka.support.IntentNavigator;

import java.io.Serializable;

/**
 * javasript回调工具类
 */
public class AndroidJsUtils implements Serializable {

    public final String TAG = "AndroidJsUtils";

    /**
     * Passed through only to openMain in checkBottomBar; no other method reads it.
     */
    public boolean isFragment = false;
    /**
     * Used only by toLogin; every other method works through mActivity.
     */
    public Context mContext;
    public final FragmentActivity mActivity;

    public AndroidJsUtils(Context context, FragmentActivity activity, boolean isFragment) {
        this.mContext = context;
        this.mActivity = activity;
        this.isFragment = isFragment;
    }

    /**
     * 打底部导航
     */
    @JavascriptInterface
    public void checkBottomBar(String tab_name) {

        // A null or empty tab name returns at once without navigating.
        if (tab_name == null || "".equals(tab_name)) {
            return;
        }

        if (mActivity != null && !mActivity.isFinishing()) {
            IntentNavigator.getInstance().openMain(mActivity, tab_name, isFragment);
        }

    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    public String getMobileTargetApi() {
        // SDK level as a decimal string, e.g. API level 30 returns "30".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @JavascriptInterface
    public String getMobileBoard() {
        return Build.BOARD;
    }

    /**
     * 获取APP版本号
     */
    @JavascriptInterface
    public String getAppVerCode() {
        // Fixed literal, matching the version code and name BaseRequestData sends with every
        // request; change both together.
        return String.valueOf(100);
    }

    /**
     * 获取APP版本名称
     */
    @JavascriptInterface
    public String getAppVerName() {
        return "1.0.0";
    }

    /**
     * 空实现，不做任何处理
     */
    @JavascriptInterface
    public void downloadApk(String apkUrl) {
    }


    /**
     * 加入QQ群
     */
    @JavascriptInterface
    public boolean joinQQ(String key) {
        Intent intent = new Intent();

        // The key is appended as is to the end of a fixed URI; a null key becomes the text null.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));

        // startActivity throws when no installed app handles the URI; that path shows a toast and
        // returns false, while success returns true.
        try {
            mActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            JkToastUtils.showCenterToast("未安装手Q或安装的版本不支持");
        }
        return false;
    }

    /**
     * 唤起外部应用
     */
    @JavascriptInterface
    public void openAppByPkgName(String packageName) {
        if (mActivity != null && !mActivity.isFinishing()) {
            IntentNavigator.getInstance().launchApp(mActivity, packageName);
        }
    }

    /**
     * 唤起系统浏览器
     */
    @JavascriptInterface
    public void openSystemBrowser(String url) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // Null or empty URLs are dropped without any message.
            if (url != null && !"".equals(url)) {
                IntentNavigator.getInstance().openBrowser(mActivity, url);
            }
        }
    }


    /**
     * 打开一个Web页面
     */
    @JavascriptInterface
    public void toDoWebViewActivity(String url) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (url != null && !"".equals(url)) {
                IntentNavigator.getInstance().openWebView(mActivity, url);
            }
        }
    }

    /**
     * 打开原生详情页
     */
    @JavascriptInterface
    public void toWebDetailActivity(String artId, int artTypeId, int artClassify, String ctxData, String requestId, String flag) {
        JkLogUtils.i("TAG", "toWebDetailActivity = " + flag);

        if (mActivity != null && !mActivity.isFinishing()) {
            // Only the exact string "1" selects openWebDetailAndFinish; any other flag, including
            // null, uses openWebDetail with the same arguments.
            if ("1".equals(flag)) {
                IntentNavigator.getInstance().openWebDetailAndFinish(mActivity, artId, artTypeId, artClassify, ctxData, requestId);
            } else {
                IntentNavigator.getInstance().openWebDetail(mActivity, artId, artTypeId, artClassify, ctxData, requestId);
            }
        }
    }


    /**
     * 刷新页面
     */
    @JavascriptInterface
    public void refreshPage() {
        if (mActivity != null && !mActivity.isFinishing()) {
            // The fully qualified class name of the hosting activity travels in the event; nothing
            // is reloaded here, the event is only posted to JkEventBus.
            EventRefreshWeb refreshWeb = new EventRefreshWeb(mActivity.getClass().getName());
            JkEventBus.get().postEvent(refreshWeb);
        }
    }

    /**
     * 检查APP是否安装
     */
    @JavascriptInterface
    public String checkAppinstall(String pkgName) {
        if (pkgName == null || "".equals(pkgName)) {
            return "0";
        }

        // Returns "1" only when JkPackageUtils.checkApkExits reports the package; null, empty or
        // unknown names give "0".
        if (JkPackageUtils.checkApkExits(pkgName)) {
            return "1";
        }
        return "0";
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String title, String content, String url, String imgUrl) {
        // Runs directly on the calling thread and passes null as the fourth argument, between
        // content and url.
        ShareHelper.Companion.share(mActivity, title, content, null, url, imgUrl);
    }


    /**
     * 弹出分享对话框
     */
    @JavascriptInterface
    public void shareWithDialog(final String title, final String content, final String url) {
        try {
            // The finishing check runs inside the posted task, so it reflects the activity's state
            // when the dialog is actually built.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mActivity != null && !mActivity.isFinishing()) {
                    ShareDialog dialog = new ShareDialog(mActivity, title, url, content);
                    dialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转登录
     */

    @JavascriptInterface
    public void toLogin() {
        Log.e(TAG, "toLogin: ==============");
        // Starts LoginActivity through mContext, the only method here that uses it, with no extras
        // attached.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);

    }

}
