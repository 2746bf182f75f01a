/*
 * Common fields sent with each request: session user and token, app version, IP address,
 * timestamp, OS details, channel and system name. Every field is filled by its initializer when
 * the object is built, so a request captures session, clock and IP at construction, not when it is
 * sent; subclasses add their own fields and inherit these.
 */
package com.jalredex.yunka.net.request;

import com.xiangzi.libcommon.utils.JkStringUtils;

import app.support.common.util.DeviceUtils;
import app.support.common.util.IpUtils;
import app.yunka.support.UserSession;

public class BaseRequestData {

    /**
     * Read from the UserSession singleton at construction; a request built before login keeps the
     * values the session returned then.
     */
    public String userid = UserSession.getInstance().getUserId();//用户ID
    /**
     * Same fixed version code and name that AndroidJsUtils reports to web pages; keep them in
     * step.
     */
    public String appversioncode = String.valueOf(100);//APP版本号
    public String appversion = "1.0.0";//APP版本名称
    public String ip = IpUtils.getIpAddress(true);//请求IP地址
    /**
     * Whole seconds, truncated by integer division: 1700000000999 ms becomes 1700000000.
     */
    public long optime = System.currentTimeMillis() / 1000;//时间戳（秒）
    public String os = "android";//操作平台
    public String osversion = DeviceUtils.getOsVersion();//系统版本
    public String channel = JkStringUtils.getAppChannel();//渠道
    public String token = UserSession.getInstance().getToken();//用户Token
    public String sysname = "yunka";//系统名称

    public String getAppversion() {
        return appversion;
    }

    public String getAppversioncode() {
        return appversioncode;
    }

    public String getChannel() {
        return channel;
    }

    public String getIp() {
        return ip;
    }

    public long getOptime() {
        return optime;
    }

    public String getOs() {
        return os;
    }

    public String getSysname() {
        return sysname;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setAppversioncode(String appversioncode) {
        this.appversioncode = appversioncode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOptime(long optime) {
        this.optime = optime;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setSysname(String sysname) {
        this.sysname = sysname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
