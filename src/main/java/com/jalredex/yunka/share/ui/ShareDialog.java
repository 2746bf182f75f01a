/*
 * Builds a two-item list dialog once, in the constructor, and show() displays it; the dialog field
 * stays open to callers for further setup. Picking an item shares title, content and url through
 * WeChatShareUtils, with no image.
 */
package com.jalredex.yunka.share.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.jalredex.yunka.base.MyApplication;

import app.share.ShareProvider;
import app.share.wechat.WeChatShareUtils;

/**
 * 分享对话框: shares the link to a WeChat chat or to WeChat Moments, with the app's own WeChat app id.
 */
public class ShareDialog {

    public final AlertDialog dialog;

    public ShareDialog(Activity activity, String title, String url, String content) {
        ShareProvider provider = WeChatShareUtils.INSTANCE;
        String packageName = activity.getPackageName();
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"微信好友", "微信朋友圈"}, (d, which) -> {
                    // which is the tapped item's index: 0 for the first entry, a chat, and 1 for
                    // the second, Moments.
                    if (which == 0) {
                        provider.shareUrlToWx(MyApplication.WX_APP_ID, packageName, title, content, "", url);
                    } else {
                        provider.shareUrlToWxPyq(MyApplication.WX_APP_ID, packageName, title, content, "", url);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
