// Stand-in for the carrier one-tap login SDK: the auth page's look. The page of the stand-in uses the login
// button text and colours, the number size/colour, the privacy names and the privacy checkbox; the other
// settings are accepted and kept out of the drawing.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    String logBtnText = "本机号码一键登录", privacyOne, privacyTwo, prefix = "", suffix = "";
    boolean privacyState, checkboxHidden;
    int numberColor = 0xFF000000, numberSizeDp = 20;
    Drawable logBtnBackground;

    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        /**
         * The URL is dropped, so the name shows as plain checkbox text rather than as a link that
         * opens that page, as it does in the SDK.
         */
        public Builder setAppPrivacyOne(String name, String url) { c.privacyOne = name; return this; }

        public Builder setAppPrivacyTwo(String name, String url) { c.privacyTwo = name; return this; }

        public Builder setAppPrivacyColor(int base, int color) { return this; }

        public Builder setLogoImgDrawable(Drawable d) { return this; }

        public Builder setVendorPrivacyPrefix(String s) { c.prefix = s; return this; }

        public Builder setVendorPrivacySuffix(String s) { c.suffix = s; return this; }

        public Builder setNavHidden(boolean b) { return this; }

        public Builder setLogoHidden(boolean b) { return this; }

        public Builder setSloganHidden(boolean b) { return this; }

        public Builder setSwitchAccHidden(boolean b) { return this; }

        public Builder setPrivacyState(boolean b) { c.privacyState = b; return this; }

        public Builder setCheckboxHidden(boolean b) { c.checkboxHidden = b; return this; }

        public Builder setLightColor(boolean b) { return this; }

        public Builder setLogBtnText(String s) { c.logBtnText = s; return this; }

        public Builder setNumberLayoutGravity(int g) { return this; }

        public Builder setNumFieldOffsetY(int y) { return this; }

        public Builder setLogBtnOffsetY(int y) { return this; }

        public Builder setSloganOffsetY(int y) { return this; }

        public Builder setSloganTextColor(int color) { return this; }

        public Builder setSloganTextSizeDp(int dp) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarUIFlag(int flag) { return this; }

        public Builder setWebNavTextSizeDp(int dp) { return this; }

        public Builder setNumberSizeDp(int dp) { c.numberSizeDp = dp; return this; }

        public Builder setNumberColor(int color) { c.numberColor = color; return this; }

        public Builder setLogBtnBackgroundDrawable(Drawable d) { c.logBtnBackground = d; return this; }

        public Builder setScreenOrientation(int o) { return this; }

        public Builder setCheckedImgDrawable(Drawable d) { return this; }

        public Builder setUncheckedImgDrawable(Drawable d) { return this; }

        public Builder setLogBtnWidth(int w) { return this; }

        public Builder setLogBtnLayoutGravity(int g) { return this; }

        public AuthUIConfig create() {
            return c;
        }
    }
}
