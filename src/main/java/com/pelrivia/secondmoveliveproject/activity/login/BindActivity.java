/*
 * A phone-binding form. initData keeps the third-party type and token from the intent, and
 * initView wires the code button to a 60-second countdown and wires the bind button. LoginHelper
 * sends the code and reads the login reply. bind posts the phone, code, type and token, and hands
 * the raw reply to LoginHelper.onLoginReply.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.utils.CodeCountDownTimer;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * A third-party account seen for the first time (extras loginType, thirdToken) is bound to a phone:
 * SMS code, then APP_BIND_PHONE (phone, code, thirdType, thirdToken), which binds and logs in.
 */
public class BindActivity extends BaseActivity {
    /**
     * Sent as they are, as thirdType and thirdToken; null if the extra was missing.
     */
    private String loginType, thirdToken;
    private EditText etPhone, etCode;
    private CodeCountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initData() {
        loginType = getIntent().getStringExtra("loginType");
        thirdToken = getIntent().getStringExtra("thirdToken");
    }

    @Override
    protected void initView() {
        initTitle("绑定手机号", "", true);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        // 60 seconds in all with 1-second ticks, shown on the get-code text.
        timer = new CodeCountDownTimer(this, 60_000, 1000, tvGetCode);
        tvGetCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_bind).setOnClickListener(v -> bind());
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void sendCode() {
        // A blank phone stops here with a toast, before any request or countdown.
        if (TextUtils.isEmpty(phone())) {
            ToastshowUtils.showToastSafe("请输入手机号码");
            return;
        }
        LoginHelper.sendCode(phone(), timer);
    }

    private void bind() {
        String code = etCode.getText().toString().trim();
        // Both fields must be non-blank after trimming.
        if (TextUtils.isEmpty(phone()) || TextUtils.isEmpty(code)) {
            ToastshowUtils.showToastSafe("请输入手机号码和验证码");
            return;
        }
        // Loading is hidden in both callbacks, so a failure does not leave it on screen.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_BIND_PHONE)
                .params("phone", phone())
                .params("code", code)
                .params("thirdType", loginType)
                .params("thirdToken", thirdToken)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        // The whole reply string goes to onLoginReply together with this activity.
                        LoginHelper.onLoginReply(BindActivity.this, s);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown stops updating the view once the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
