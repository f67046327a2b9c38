/*
 * Password login runs in two requests. A valid tap first asks ConfigVM for the server address, and
 * the LiveData observer set up in initData reacts to that result by setting up the network and
 * then posting the phone and hashed password. The loading indicator shown on tap stays up across
 * both requests; it is hidden on a config failure, a login error or the login reply. The agreement
 * checkbox must be ticked before anything is sent, and the links beside it open the agreements in
 * WebViewActivity.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.presenter.ConfigVM;
import com.pelrivia.secondmoveliveproject.utils.Md5Util;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * Account (phone) + password login. Like every login it first asks the config server for the API
 * server (ConfigVM.getLoadUrl); the password travels as its MD5, as the profile page sets it.
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone, etPassword;
    private CheckBox chckBox;
    private ConfigVM configVM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        configVM = new ConfigVM();
        // The observer is tied to this activity's lifecycle; a non-zero config code ends the
        // attempt and shows the server's message.
        configVM.getLoadUrlResult().observe(this, bean -> {
            if (bean.code == 0) {
                // initNetwork comes first, so the login request is built only after the server
                // lookup has succeeded.
                initNetwork();
                login();
            } else {
                hideLoading();
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    @Override
    protected void initView() {
        initTitle("账号密码登录", "", true);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        chckBox = findViewById(R.id.chckBox);
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            // Checks run in the order phone, password, agreement, and only the first failing one
            // is shown; the password is not trimmed, so spaces count as input.
            if (TextUtils.isEmpty(phone())) {
                ToastshowUtils.showToastSafe("请输入手机号码");
            } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                ToastshowUtils.showToastSafe("请输入密码");
            } else if (!chckBox.isChecked()) {
                ToastshowUtils.showToastSafe("请先勾选用户和隐私协议");
            } else {
                showLoading();
                configVM.getLoadUrl(this, phone(), "");
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(RegisterActivity.class));
        // Finishing returns to whichever screen started this one.
        findViewById(R.id.tv_code_login).setOnClickListener(v -> finish());
        findViewById(R.id.tv_yonghu).setOnClickListener(v -> web(BaseNetWorkAllApi.HTML_USER_AGREEMENT, "用户协议"));
        findViewById(R.id.tv_yinsi).setOnClickListener(v -> web(BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT, "隐私协议"));
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void web(String url, String title) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    private void login() {
        EasyHttp.post(BaseNetWorkAllApi.APP_PASSWORD_LOGIN)
                .params("phone", phone())
                .params("password", Md5Util.toMD5(etPassword.getText().toString()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        LoginHelper.onLoginReply(LoginActivity.this, s);
                    }
                });
    }
}
