/*
 * Request body for binding a phone number, adding the mobile number, a login password, an SMS code
 * and the ID of that code to BaseRequestData's common fields; all four stay null until set.
 */
package com.jalredex.yunka.net.request;

public class BindPhoneRequest extends BaseRequestData {

    //手机号
    public String mobile;
    //登陆密码
    public String pwd;
    //短信验证码ID
    public String smid;
    //短信验证码
    public String smscode;

    public String getMobile() {
        return mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSmid() {
        return smid;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
