/*
 * Shows the cash balance and sends withdrawal requests. UserInfoVM loads the wallet once on create
 * and again after each accepted withdrawal, and one observer writes xianjin into tvCash each time.
 * submit checks that the amount and account are non-empty, then posts both as typed to
 * WALLET_WITHDRAW behind a loading indicator. On success it clears the amount and keeps the
 * account.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * Withdrawing earnings: shows the cash balance (xianjin, read with UserInfoVM.getUserWallet), takes an amount in
 * yuan and an account and sends the withdrawal request; the server refuses more than the balance.
 */
public class WithdrawDepositActivity extends BaseActivityNew {
    private TextView tvCash;
    private EditText etMoney, etAccount;
    private UserInfoVM userInfoVM;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        setTopPadding(findViewById(R.id.ll_root));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvCash = findViewById(R.id.tv_ketixianMoney);
        etMoney = findViewById(R.id.et_money);
        etAccount = findViewById(R.id.et_account);
        userInfoVM = new UserInfoVM();
        // This observer serves the first load and every reload after a withdrawal; a non-zero code
        // or null data only toasts the message.
        userInfoVM.getUserWalletResult().observe(this, bean -> {
            if (bean.code == 0 && bean.data != null) {
                tvCash.setText("可提现金额：" + bean.data.xianjin + "元");
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        userInfoVM.getUserWallet();
    }

    private void submit() {
        // Both inputs are trimmed, and only emptiness is checked here; an amount like "12.5" is
        // sent as the text it is.
        String money = etMoney.getText().toString().trim(), account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastshowUtils.showToastSafe("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastshowUtils.showToastSafe("请输入提现账号");
            return;
        }
        // Both callbacks hide the loading indicator, so it never outlives the request.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.WALLET_WITHDRAW)
                .params("money", money)
                .params("account", account)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response);
                            // getString and getInt throw when a key is missing; the catch then
                            // only prints, with no toast and no balance refresh.
                            ToastshowUtils.showToastSafe(json.getString("msg"));
                            if (json.getInt("code") == 0) {
                                // The account stays filled in, so a further withdrawal to the same
                                // account needs only a new amount.
                                etMoney.setText("");
                                userInfoVM.getUserWallet();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
