/*
 * The send-code and register buttons both ask ConfigVM for the server first and store their
 * follow-up action in pending. The observer registered in initData runs that action when the
 * lookup succeeds. Sending a code reuses LoginHelper.sendCode with this screen's countdown on the
 * get-code label, and a registration reply goes through LoginHelper.onLoginReply like any login.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.databinding.ActivityRegisterBinding;
import com.pelrivia.secondmoveliveproject.presenter.ConfigVM;
import com.pelrivia.secondmoveliveproject.utils.CodeCountDownTimer;
import com.pelrivia.secondmoveliveproject.utils.Md5Util;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * Creates an account: phone, SMS code, password (sent as MD5), optional invite code; the new session
 * is stored as after any login (a new account then completes its profile). The picture code of the
 * layout is not used (the server has none).
 */
public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding binding;
    private ConfigVM configVM;
    private CodeCountDownTimer timer;
    /** what to do once the API server is known */
    private Runnable pending;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        configVM = new ConfigVM();
        configVM.getLoadUrlResult().observe(this, bean -> {
            // loadUrlThen sets pending before each lookup, and pending is not cleared after it
            // runs. A lookup that succeeds while pending is null falls into the else branch and
            // shows bean.msg.
            if (bean.code == 0 && pending != null) {
                initNetwork();
                pending.run();
            } else {
                hideLoading();
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content frame, the view already placed there, so the
        // binding controls the views on screen rather than a second copy.
        binding = ActivityRegisterBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.etImageCode.setVisibility(View.GONE);
        binding.ivImageCode.setVisibility(View.GONE);
        timer = new CodeCountDownTimer(this, 60_000, 1000, binding.tvGetCode);
        binding.rlBack.setOnClickListener(v -> finish());
        binding.tvGoLogin.setOnClickListener(v -> finish());
        binding.tvForGetPass.setOnClickListener(v -> startActivity(PhoneCodeLoginActivity.class));
        binding.tvYonghu.setOnClickListener(v -> web(BaseNetWorkAllApi.HTML_USER_AGREEMENT, "用户协议"));
        binding.tvYinsi.setOnClickListener(v -> web(BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT, "隐私协议"));
        binding.tvGetCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone())) {
                ToastshowUtils.showToastSafe("请输入手机号码");
                return;
            }
            // Only the phone is checked before a code is sent, and no loading indicator is shown
            // on this path.
            loadUrlThen(this::sendCode);
        });
        binding.tvRegister.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone())) {
                ToastshowUtils.showToastSafe("请输入手机号码");
            } else if (TextUtils.isEmpty(binding.etCode.getText().toString().trim())) {
                ToastshowUtils.showToastSafe("请输入验证码");
            } else if (binding.edPassword.getText().toString().length() < 6) {
                ToastshowUtils.showToastSafe("密码至少6位");
            } else if (!binding.chckBox.isChecked()) {
                ToastshowUtils.showToastSafe("请先勾选用户和隐私协议");
            } else {
                showLoading();
                // register reads the form again when it runs after the server lookup, so edits
                // made in between are the ones sent.
                loadUrlThen(this::register);
            }
        });
    }

    private String phone() {
        return binding.etPhone.getText().toString().trim();
    }

    private void loadUrlThen(Runnable r) {
        // Replaces any earlier pending action, so only the latest tap's action runs when a lookup
        // result arrives.
        pending = r;
        configVM.getLoadUrl(this, phone(), "");
    }

    private void web(String url, String title) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }

    private void sendCode() {
        LoginHelper.sendCode(phone(), timer);
    }

    private void register() {
        EasyHttp.post(BaseNetWorkAllApi.APP_REGISTER)
                .params("phone", phone())
                .params("code", binding.etCode.getText().toString().trim())
                .params("password", Md5Util.toMD5(binding.edPassword.getText().toString()))
                .params("yaoqingma", binding.etInviteCode.getText().toString().trim())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        LoginHelper.onLoginReply(RegisterActivity.this, s);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown tied to the get-code label when the screen is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
