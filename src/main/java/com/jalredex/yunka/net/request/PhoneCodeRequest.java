/*
 * Request for an SMS code, adding the target mobile number and a codetype string, both null until
 * set, to the common fields.
 */
package com.jalredex.yunka.net.request;

public class PhoneCodeRequest extends BaseRequestData {

    //手机号
    public String mobile;

    //验证码类型
    public String codetype;

    public String getCodetype() {
        return codetype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCodetype(String codetype) {
        this.codetype = codetype;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
