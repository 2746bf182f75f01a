/*
 * Gson target for the server's JSON replies. WXEntryActivity saves userid and token only when
 * ret_code is 1 and otherwise passes the whole reply to NetActionHelper. A reply built locally
 * after a failed request keeps ret_code 0, so it takes the failure path.
 */
package com.jalredex.yunka.net.response;

import java.io.Serializable;

/**
 * 接口返回数据Bean
 */
public class BaseResponseData implements Serializable {

    /**
     * 1: 成功
     */
    public int ret_code;
    public String msg_desc;
    /**
     * What the app does with a failed response: "login", "toast", or none (NetActionHelper)
     */
    public String ret_action;

    /**
     * 登录返回: 用户ID和Token
     */
    public String userid;
    public String token;

    public int getRet_code() {
        return ret_code;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public String getRet_action() {
        return ret_action;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
