/*
 * Tests every share method of the WeChat share provider by catching the Intent each one sends to
 * the WeChat package and rebuilding the SDK request from its extras. Each test installs WeChat and
 * writes a small red PNG to a temp file, whose file URI serves as the image and thumbnail source.
 * A second URI that points to no file checks the failure paths. sent() waits for the request and
 * checks its app id and scene: the plain methods must go to a chat, and the Pyq ones to Moments.
 */
package com.jalredex.yunka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.share.ShareProvider;
import app.share.wechat.WeChatShareUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Each kind of share, to a chat and to Moments, as the request that WeChat receives.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareUtilsTest {

    /**
     * The app id passed to every share, and looked for in the content extra of each request.
     */
    static final String APP_ID = "wx1234567890abcdef";
    /**
     * A file URI with no file behind it, used where loading the image must fail.
     */
    static final String FAILING = "file:/no/such/image.png";

    /**
     * The provider is reached through its ShareProvider interface, as callers reach it.
     */
    final ShareProvider share = WeChatShareUtils.INSTANCE;
    String image;
    Intent intent;

    @Before
    public void installWeChatAndMakeAnImage() throws Exception {
        TestSupport.install(TestSupport.WECHAT);
        // A real file is written so that the image URI can actually be read.
        File file = File.createTempFile("share", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        image = file.toURI().toString();
    }

    /**
     * The request WeChat gets, checked to carry the caller's app id and the scene.
     */
    private SendMessageToWX.Req sent(int scene) throws Exception {
        // Waits up to five seconds, because a share may be sent from another thread.
        intent = TestSupport.nextIntentTo(TestSupport.WECHAT, 5000);
        // The serialised content extra must name the caller's app id.
        assertTrue(intent.getStringExtra("_mmessage_content").contains("appid=" + APP_ID));
        SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());
        assertEquals(scene, req.scene);
        return req;
    }

    @Test
    public void text() throws Exception {
        share.shareTextToWx(APP_ID, "com.jalredex.yunka", "hello");
        assertEquals("hello", ((WXTextObject) sent(SendMessageToWX.Req.WXSceneSession).message.mediaObject).text);
        share.shareTextToWxPyq(APP_ID, "com.jalredex.yunka", "moments");
        assertEquals("moments", ((WXTextObject) sent(SendMessageToWX.Req.WXSceneTimeline).message.mediaObject).text);
    }

    @Test
    public void image() throws Exception {
        share.shareImageToWx(APP_ID, "com.jalredex.yunka", image);
        SendMessageToWX.Req req = sent(SendMessageToWX.Req.WXSceneSession);
        // Image shares use a transaction id starting with "img" and carry both the full image
        // bytes and a thumbnail.
        assertTrue(req.transaction.startsWith("img"));
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        assertNotNull(req.message.thumbData);
        share.shareImageToWxPyq(APP_ID, "com.jalredex.yunka", image);
        assertTrue(((WXImageObject) sent(SendMessageToWX.Req.WXSceneTimeline).message.mediaObject).imageData.length > 0);
    }

    @Test
    public void imageFromAFailingAddressSendsNothing() throws Exception {
        // A failing image address sends nothing to either scene. One second is allowed for both
        // calls.
        share.shareImageToWx(APP_ID, "com.jalredex.yunka", FAILING);
        share.shareImageToWxPyq(APP_ID, "com.jalredex.yunka", FAILING);
        assertNull(TestSupport.nextIntentTo(TestSupport.WECHAT, 1000));
    }

    @Test
    public void link() throws Exception {
        share.shareUrlToWx(APP_ID, "com.jalredex.yunka", "T", "C", image, "https://example.com/a");
        SendMessageToWX.Req req = sent(SendMessageToWX.Req.WXSceneSession);
        assertEquals("T", req.message.title);
        assertEquals("C", req.message.description);
        assertEquals("https://example.com/a", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
        // For a link, a failing thumbnail does not stop the share; the request goes out with no
        // thumbData.
        share.shareUrlToWxPyq(APP_ID, "com.jalredex.yunka", "T", "C", FAILING, "https://example.com/b");
        req = sent(SendMessageToWX.Req.WXSceneTimeline);
        assertEquals("https://example.com/b", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNull(req.message.thumbData);
    }

    @Test
    public void video() throws Exception {
        share.shareVideoToWx(APP_ID, "com.jalredex.yunka", "V", "D", image, "https://example.com/v");
        SendMessageToWX.Req req = sent(SendMessageToWX.Req.WXSceneSession);
        assertEquals("https://example.com/v", ((WXVideoObject) req.message.mediaObject).videoUrl);
        // Video transactions start with "video", and the thumbnail comes from the image URI.
        assertTrue(req.transaction.startsWith("video"));
        assertNotNull(req.message.thumbData);
        share.shareVideoToWxPyq(APP_ID, "com.jalredex.yunka", "V", "D", image, "https://example.com/w");
        assertEquals("https://example.com/w", ((WXVideoObject) sent(SendMessageToWX.Req.WXSceneTimeline).message.mediaObject).videoUrl);
    }

    @Test
    public void miniProgram() throws Exception {
        share.shareMiniProgram(APP_ID, "com.jalredex.yunka", "gh_1", "pages/a", "M", "D", image, "https://example.com/m");
        SendMessageToWX.Req req = sent(SendMessageToWX.Req.WXSceneSession);
        // WeChat here reports no API level, so the SDK sends the mini program in a link's frame.
        Bundle extras = intent.getExtras();
        // The mini program's user name, path, webpage URL and release type travel as separate
        // extras.
        assertEquals("gh_1", extras.getString("_wxminiprogram_username"));
        assertEquals("pages/a", extras.getString("_wxminiprogram_path"));
        assertEquals("https://example.com/m", extras.getString("_wxminiprogram_webpageurl"));
        assertEquals(WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE, extras.getInt("_wxminiprogram_type"));
        assertNotNull(req.message.thumbData);
    }

    @Test
    public void withoutWeChatItToastsAndSendsNothing() throws Exception {
        // With WeChat removed, the share shows the not-installed toast and sends nothing within
        // half a second.
        shadowOf(TestSupport.app().getPackageManager()).removePackage(TestSupport.WECHAT);
        share.shareUrlToWx(APP_ID, "com.jalredex.yunka", "T", "C", image, "https://example.com/a");
        assertEquals("没有安装微信!", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextIntentTo(TestSupport.WECHAT, 500));
    }
}
