/*
 * Holds the API host choice and relative endpoint paths. getDomain returns a host saved in shared
 * preferences under sp_app_interface_domain; when none is saved it falls back to
 * getStaticFinalDomain, which maps an integer environment preference to a fixed host. getHOST is a
 * plain alias of getDomain. The endpoint fields begin with a slash and hold only paths, never a
 * host.
 */
package com.jalredex.yunka.net;

import com.xiangzi.libcommon.utils.JkSharedPreUtils;

public class AppUrl {

    // APP_URL 前缀
    public static final String STATIC_FINAL_DOMIN_RELEASE = "https://app.service.example";//正式
    public static final String STATIC_FINAL_DOMIN_TEST = "https://testapi.service.example";//测试
    public static final String STATIC_FINAL_DOMIN_ONLY = "https://app.service.example";//预发布

    /**
     * Environment index used when no environment preference is saved; 0 maps to the release host.
     */
    public static final int defaultEnvironment = 0;

    /**
     * 获取接口页面域名
     */
    public static String getDomain() {
        // The default argument is computed on every call, so both preferences are read even when a
        // domain is saved; a saved domain always wins over the environment switch.
        return JkSharedPreUtils.getPreferenceString("sp_app_interface_domain", getStaticFinalDomain());
    }

    public static String getHOST() {
        return getDomain();
    }

    public static String getStaticFinalDomain() {
        int defEnv = JkSharedPreUtils.getPreferenceInteger("sp_app_static_final_domain", defaultEnvironment);
        // Example: a stored 1 yields the test host; 0, 2 or any other value falls through to the
        // release host.
        switch (defEnv) {
            case 1:
                return STATIC_FINAL_DOMIN_TEST;
            case 0:
            default:
                return STATIC_FINAL_DOMIN_RELEASE;
        }
    }

    // 检查升级
    public static String APP_CHECK_VERSION = "/app/upver";

    // 上报设备信息
    public static String APP_REPORT_DEVICE_INFO = "/ui/upequip";

    // 发验证码
    public static String APP_PHONE_CODE = "/mobile/smscode";

    // 手机号登录
    public static String APP_LOGIN_PHONE = "/login/mobile";

    // 微信登录
    public static String APP_LOGIN_WX = "/login/wx";

    // 绑定手机号
    public static String APP_BIND_PHONE = "/mobile/bind";

    // 修改密码
    public static String APP_RESET_PWD_BY_OLDPWD = "/mobile/changePwd";

    // 重置密码
    public static String APP_RESET_PWD_BY_CODE = "/mobile/resetPwd";

    // token 验证
    public static String APP_LOGIN_URL = "/login/token";

    // 退出登录
    public static String APP_USER_LOGOUT = "/login/out";

    // 文章类型列表
    public static String ARTICLE_TYPE_GET = "/type/list";

    // 文章列表获取
    public static String ARTICLE_LIST_GET = "/article/list";

    // 分享信息
    public static String SHARE_INFO_GET = "/share/info";

    // 文章详情
    public static String ARTICLE_DETAIL_GET = "/article/detail";

    // 老带新添加
    public static String APP_BIND_TEACHER = "/userinfo/bindTeacher";


    // 查询用户信息
    public static String APP_MINE_INFO = "/personalCenter/info";

    // 反馈列表
    public static String FEED_BACK_LIST_URL = "/feedback/list";

    // 添加反馈
    public static String FEED_BACK_ADD_URL = "/feedback/add";

    // 添加图片
    public static String FEED_BACK_ADD_IMAGE_URL = "/feedback/image";

    // 回复反馈
    public static String FEED_BACK_REPLY_URL = "/feedback/reply";

    // 查看反馈详情
    public static String FEED_BACK_INFO_URL = "/feedback/info";


}
