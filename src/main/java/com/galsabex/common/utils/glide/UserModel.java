package com.galsabex.common.utils.glide;

/** The logged-in user as the call/live parts know it. */
public class UserModel {
    public String userId;
    public String userAvatar;
    public String userName;
    public String phone;
    public String userSig;
}
