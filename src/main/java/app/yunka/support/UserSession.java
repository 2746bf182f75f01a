/*
 * Reads and writes through JkSharedPreUtils on every call and keeps no copy in the singleton, so
 * the next getter call sees a saved value at once.
 */
package app.yunka.support;

import com.xiangzi.libcommon.utils.JkSharedPreUtils;

/**
 * The signed-in user's id and token, kept in the app's preferences; both "" before sign-in.
 */
public class UserSession {

    private static final String SP_USER_ID = "sp_user_id";
    private static final String SP_USER_TOKEN = "sp_user_token";

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return JkSharedPreUtils.getPreferenceString(SP_USER_ID, "");
    }

    public String getToken() {
        return JkSharedPreUtils.getPreferenceString(SP_USER_TOKEN, "");
    }

    /**
     * WXEntryActivity calls this after a successful WeChat sign-in, and LoginActivity closes once
     * getToken differs from the token it opened with.
     */
    public void saveSession(String userId, String token) {
        JkSharedPreUtils.setPreferenceString(SP_USER_ID, userId);
        JkSharedPreUtils.setPreferenceString(SP_USER_TOKEN, token);
    }
}
