/*
 * Request body for share information, adding the share channel, an extra content string, a package
 * name, an article id and a share type to BaseRequestData's common fields. All five are plain
 * strings with no default, so any left unset stays null.
 */
package com.jalredex.yunka.net.request;

/**
 * 分享相关接口
 */

public class ShareInfoRequest extends BaseRequestData {

    /**
     * 分享渠道
     */
    public String shareTarget;
    /**
     * 分享拓展内容
     */
    public String shareExtra;
    /**
     * 分享包名
     */
    public String sharePackage;

    /**
     * 文章id
     */
    public String shareArtId;

    /**
     * 分享类型
     */
    public String shareType;

    public String getShareArtId() {
        return shareArtId;
    }

    public String getShareExtra() {
        return shareExtra;
    }

    public String getSharePackage() {
        return sharePackage;
    }

    public String getShareTarget() {
        return shareTarget;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareArtId(String shareArtId) {
        this.shareArtId = shareArtId;
    }

    public void setShareExtra(String shareExtra) {
        this.shareExtra = shareExtra;
    }

    public void setSharePackage(String sharePackage) {
        this.sharePackage = sharePackage;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
