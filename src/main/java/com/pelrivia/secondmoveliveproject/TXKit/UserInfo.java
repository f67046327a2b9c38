/*
 * A single process-wide record of the signed-in IM user's id, token, avatar and auto-login flag;
 * callers reach it through getInstance and read or overwrite each field with plain getters and
 * setters, with no checks or storage.
 */
package com.pelrivia.secondmoveliveproject.TXKit;

/** The IM user signed in on this device (kept for the process). */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();
    private String userId;
    private String token;
    private String avatar;
    private boolean autoLogin;

    public static UserInfo getInstance() { return INSTANCE; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public boolean isAutoLogin() { return autoLogin; }
    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }
}
