// Stand-in for the carrier one-tap login SDK (com.mobile.auth.gatewayauth; needs a SIM and the carrier's
// gateway, not served): getLoginToken shows the auth page as a full-screen dialog over the calling activity
// (masked own number, the login button, the privacy checkbox, and the app's registered layout with its
// delegate) and reports "600001". Tapping the login button with the privacy box ticked hands a fresh token to
// the listener via onTokenSuccess with code "600000"; backing out reports "700000" through onTokenFailed.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    public static final String TAG_LOGIN_BUTTON = "pns_login_button";
    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private Dialog page;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public static class PnsReporter {
        public boolean loggerEnabled;

        public void setLoggerEnable(boolean enable) {
            loggerEnabled = enable;
        }
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /**
     * The secret is dropped here, whereas the SDK uses it to authorise the app with its service.
     */
    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** The auth page while it is shown, else null. */
    public Dialog getAuthPage() {
        return page;
    }

    /**
     * The timeoutMs argument is ignored, so no timeout failure is ever reported, unlike the SDK,
     * which fails the request once that time runs out.
     */
    public void getLoginToken(Context context, int timeoutMs) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            report(false, TokenRet.toJson("600002", "唤起授权页失败", null));
            return;
        }
        Activity act = (Activity) context;
        quitLoginPage();
        LinearLayout root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView number = new TextView(act);
        number.setText(maskedNumber(act));
        number.setTextColor(uiConfig.numberColor);
        number.setTextSize(uiConfig.numberSizeDp);
        root.addView(number);
        Button login = new Button(act);
        login.setTag(TAG_LOGIN_BUTTON);
        login.setText(uiConfig.logBtnText);
        if (uiConfig.logBtnBackground != null) login.setBackground(uiConfig.logBtnBackground);
        root.addView(login);
        CheckBox privacy = new CheckBox(act);
        privacy.setChecked(uiConfig.privacyState || uiConfig.checkboxHidden);
        privacy.setVisibility(uiConfig.checkboxHidden ? View.GONE : View.VISIBLE);
        StringBuilder terms = new StringBuilder("同意").append(uiConfig.prefix).append("认证服务条款").append(uiConfig.suffix);
        if (uiConfig.privacyOne != null) terms.append(uiConfig.privacyOne);
        if (uiConfig.privacyTwo != null) terms.append(uiConfig.privacyTwo);
        privacy.setText(terms);
        root.addView(privacy);
        for (AuthRegisterXmlConfig c : xmlConfigs) {
            View v = LayoutInflater.from(act).inflate(c.layoutId, root, false);
            root.addView(v);
            if (c.delegate != null) c.delegate.attach(v);
        }
        login.setOnClickListener(v -> {
            if (!privacy.isChecked()) {
                Toast.makeText(act, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            // The token is a random UUID with its dashes removed, not one issued by the carrier
            // gateway as in the SDK.
            report(true, TokenRet.toJson("600000", "获取token成功", UUID.randomUUID().toString().replace("-", "")));
        });
        page = new Dialog(act, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        page.setContentView(root);
        page.setOnCancelListener(d -> {
            page = null;
            report(false, TokenRet.toJson("700000", "用户取消登录", null));
        });
        page.show();
        report(true, TokenRet.toJson("600001", "唤起授权页成功", null));
    }

    /**
     * The number is read from the SIM through TelephonyManager and masked here as the first three
     * digits, four stars and the last four, while the SDK takes the masked number from the carrier
     * gateway.
     */
    private static String maskedNumber(Context context) {
        String n = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            n = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException ignored) {
        }
        if (n == null || n.length() < 11) return "本机号码";
        n = n.substring(n.length() - 11);
        return n.substring(0, 3) + "****" + n.substring(7);
    }

    private void report(boolean success, String json) {
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            if (success) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }

    /**
     * Empty, unlike the SDK, where this hides the loading view it shows after the login button is
     * tapped; this page shows no such view.
     */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (page != null) {
            Dialog d = page;
            page = null;
            d.setOnCancelListener(null);
            d.dismiss();
        }
    }
}
