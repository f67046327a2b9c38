/*
 * Shows the phone number a code was sent to, asks the server for that code as soon as the views
 * exist and again on each tap of the resend label, and posts the phone plus the entered code to
 * the code-login endpoint. A success reply goes to LoginHelper.onLoginReply, which stores the
 * session and moves on. The countdown object is shared by both send paths and is cancelled when
 * the screen is destroyed.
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
 * SMS code entry (extra "phone"): a code is sent when the screen opens and on "resend"; the entered
 * code logs in (APP_CODE_LOGIN) and the session is stored as after any login.
 */
public class GetCodeActivity extends BaseActivity {
    private String phone;
    private EditText etCode;
    private TextView tvResend;
    private CodeCountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        // A missing extra becomes an empty string, so the label shows no number and requests carry
        // an empty phone instead of null.
        if (phone == null) phone = "";
    }

    @Override
    protected void initView() {
        initTitle("输入验证码", "", true);
        etCode = findViewById(R.id.et_code);
        tvResend = findViewById(R.id.tv_resend);
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + phone);
        // The countdown is given the resend label; LoginHelper.sendCode starts it only after the
        // server reports the SMS as sent.
        timer = new CodeCountDownTimer(this, 60_000, 1000, tvResend);
        tvResend.setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        // Must run after the timer is created, because sendCode hands the timer to LoginHelper.
        sendCode();
    }

    private void sendCode() {
        LoginHelper.sendCode(phone, timer);
    }

    private void login() {
        String code = etCode.getText().toString().trim();
        // Input made only of spaces trims to empty and is refused before any request goes out.
        if (TextUtils.isEmpty(code)) {
            ToastshowUtils.showToastSafe("请输入验证码");
            return;
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_CODE_LOGIN)
                .params("phone", phone)
                .params("code", code)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        LoginHelper.onLoginReply(GetCodeActivity.this, s);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
