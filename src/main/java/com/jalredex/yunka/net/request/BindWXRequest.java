/*
 * Extends UserLoginRequest, so it carries every device and common field of a login, and adds a
 * wxcode, an SMS code ID, a free comment and a string built from clipboard content, all null until
 * set.
 */
package com.jalredex.yunka.net.request;

public class BindWXRequest extends UserLoginRequest {

    //微信Code
    public String wxcode;
    //短信验证码ID
    public String smid;
    public String comment;
    //剪贴板拼接字符串
    public String clipBoardInfo;


    public String getClipBoardInfo() {
        return clipBoardInfo;
    }

    public String getComment() {
        return comment;
    }

    public String getSmid() {
        return smid;
    }

    public String getWxcode() {
        return wxcode;
    }

    public void setClipBoardInfo(String clipBoardInfo) {
        this.clipBoardInfo = clipBoardInfo;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }
}
