/*
 * Declares the WeChat sharing calls that WeChatShareUtils implements. There is one pair for each
 * kind of content (text, image, link, video), each pair sending to a chat or to Moments, plus a
 * mini program share. Every call takes the WeChat app id and the calling app's package first;
 * ShareHelper and ShareDialog pass their activity's package name. All parameters are non-null, so
 * callers turn missing values into empty strings before calling.
 */
package app.share

/**
 * Shares to WeChat: to a chat (Wx) or to Moments (WxPyq), each with the WeChat app id and package of its caller.
 */
interface ShareProvider {

    fun shareTextToWx(shareWxAppId: String, shareWxPackageName: String, shareContent: String)

    fun shareTextToWxPyq(shareWxAppId: String, shareWxPackageName: String, shareContent: String)

    fun shareImageToWx(shareWxAppId: String, shareWxPackageName: String, shareImageUrl: String)

    fun shareImageToWxPyq(shareWxAppId: String, shareWxPackageName: String, shareImageUrl: String)

    fun shareUrlToWx(shareWxAppId: String, shareWxPackageName: String, shareTitle: String, shareContent: String, shareImageUrl: String, shareUrl: String)

    fun shareUrlToWxPyq(shareWxAppId: String, shareWxPackageName: String, shareTitle: String, shareContent: String, shareImageUrl: String, shareUrl: String)

    fun shareVideoToWx(shareWxAppId: String, shareWxPackageName: String, shareTitle: String, shareContent: String, shareThumbUrl: String, shareUrl: String)

    fun shareVideoToWxPyq(shareWxAppId: String, shareWxPackageName: String, shareTitle: String, shareContent: String, shareThumbUrl: String, shareUrl: String)

    fun shareMiniProgram(shareWxAppId: String, shareWxPackageName: String, miniProgramId: String, miniPath: String, shareTitle: String, shareContent: String, shareImageUrl: String, shareUrl: String)
}
