/*
 * Keeps one process-wide profile for live and call features. login stores an id and signature
 * after checking that both are non-empty, isLogin reports whether an id is stored, and logout
 * clears the id, the signature and the user model together. The user model is set on its own
 * through setUserModel, and login does not touch it.
 */
package com.pelrivia.secondmoveliveproject.TXLive;

import android.text.TextUtils;

import com.galsabex.common.utils.glide.UserModel;

/** Holds the live/call profile of the signed-in user. */
public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private String userId;
    private String userSig;
    private UserModel userModel;

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public static ProfileManager getInstance() { return INSTANCE; }

    /** Signs the user in for live/call use; refuses a missing id or signature. */
    public void login(String userId, String userSig, ActionCallback cb) {
        // A null or empty value in either argument fails with code -1 and keeps any id and
        // signature stored earlier.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            if (cb != null) cb.onFailed(-1, "userId or userSig is empty");
            return;
        }
        this.userId = userId;
        this.userSig = userSig;
        if (cb != null) cb.onSuccess();
    }

    public void logout() {
        userId = null;
        userSig = null;
        userModel = null;
    }

    public boolean isLogin() { return userId != null; }
    public String getUserId() { return userId; }
    public String getUserSig() { return userSig; }
    public UserModel getUserModel() { return userModel; }
    public void setUserModel(UserModel userModel) { this.userModel = userModel; }
}
