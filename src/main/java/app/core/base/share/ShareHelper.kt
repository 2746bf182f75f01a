/*
 * Routes a link share from any screen to WeChatShareUtils, held as a ShareProvider so only the
 * interface is called. A missing or finishing activity sends nothing. A null title, text, image or
 * link goes out as an empty string, since the interface takes only non-null Strings.
 */
package app.core.base.share

import android.app.Activity

import com.jalredex.yunka.base.MyApplication

import app.share.ShareProvider
import app.share.wechat.WeChatShareUtils

class ShareHelper {

    companion object {

        /**
         * Shares the link to a WeChat chat, with shareWxAppId, or the app's own WeChat app id where it is null.
         */
        fun share(activity: Activity?, title: String?, content: String?, shareWxAppId: String?, url: String?, imgUrl: String?) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val provider: ShareProvider = WeChatShareUtils
            provider.shareUrlToWx(shareWxAppId ?: MyApplication.WX_APP_ID, activity.packageName,
                title.orEmpty(), content.orEmpty(), imgUrl.orEmpty(), url.orEmpty())
        }
    }
}
