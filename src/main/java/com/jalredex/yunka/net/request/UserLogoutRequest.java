package com.jalredex.yunka.net.request;

/**
 * 用户登出
 */

public class UserLogoutRequest extends BaseRequestData {
}
