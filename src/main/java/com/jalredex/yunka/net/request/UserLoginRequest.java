/*
 * Login request that adds device and network descriptors, all strings, to BaseRequestData's common
 * fields; BindWXRequest extends it, so every field here is also part of that request. Unlike the
 * common fields, none is filled automatically: each stays null until its setter is called, except
 * idfa.
 */
package com.jalredex.yunka.net.request;

/**
 * 用户登录请求
 */

public class UserLoginRequest extends BaseRequestData {

    public String imei;//设备IMEI码
    public String androidid;//Android ID
    public String mac;//Mac地址
    /**
     * Starts as an empty string rather than null, so it reads as "" when never set.
     */
    public String idfa = "";//广告ID
    /**
     * Held as one string; this class imposes no format on the list.
     */
    public String installappList;//已安装应用列表
    public String sim;//SIM卡信息
    public String mobilemode;//手机型号
    public String mobilebrand;//手机品牌
    /**
     * Separate from osversion in BaseRequestData, which is filled automatically; a login request
     * carries both, and sysver is set independently.
     */
    public String sysver;//手机系统版本
    public String networktype;//网络类型
    public String operator;//运营商

    public String getAndroidid() {
        return androidid;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getInstallappList() {
        return installappList;
    }

    public String getMac() {
        return mac;
    }

    public String getMobilebrand() {
        return mobilebrand;
    }

    public String getMobilemode() {
        return mobilemode;
    }

    public String getNetworktype() {
        return networktype;
    }

    public String getOperator() {
        return operator;
    }

    public String getSim() {
        return sim;
    }

    public String getSysver() {
        return sysver;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInstallappList(String installappList) {
        this.installappList = installappList;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMobilebrand(String mobilebrand) {
        this.mobilebrand = mobilebrand;
    }

    public void setMobilemode(String mobilemode) {
        this.mobilemode = mobilemode;
    }

    public void setNetworktype(String networktype) {
        this.networktype = networktype;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }
}
