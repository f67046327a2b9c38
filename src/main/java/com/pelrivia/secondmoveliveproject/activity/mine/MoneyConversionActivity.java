/*
 * Converts a number of coins typed by the user into diamonds and previews the result at the
 * server's rate. onCreate shows the convertible coin count passed in by the caller at once, then
 * asks for the wallet and replaces that count when the wallet comes back. getRate stores the rate
 * in a field. showResult reads that field on each edit of the amount, and once more when the rate
 * arrives, so text typed before the rate loaded still gets a preview. submit sends the trimmed
 * text as typed; on success it shows the server's message and closes the page.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
 * Exchange earnings (coins) for diamonds at the rate the server gives. The wallet passes the convertible coins
 * as "DuiHuan" (null before its balances arrived; getUserWallet reads them again); after a conversion the page
 * closes and the wallet reloads its balances on resume.
 */
public class MoneyConversionActivity extends BaseActivityNew {
    private TextView tvDuiHuan, tvRate, tvResult;
    private EditText etJinbi;
    /**
     * Stays 0 until getRate succeeds, and showResult shows no preview while it is 0.
     */
    private int rate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_conversion);
        setTopPadding(findViewById(R.id.ll_root));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvDuiHuan = findViewById(R.id.tv_duihuan);
        tvRate = findViewById(R.id.tv_rate);
        tvResult = findViewById(R.id.tv_result);
        etJinbi = findViewById(R.id.et_jinbi);
        String duiHuan = getIntent().getStringExtra("DuiHuan");
        // The passed-in count shows at once; the wallet response below overwrites it whenever it
        // succeeds.
        if (duiHuan != null) tvDuiHuan.setText("可兑换金币：" + duiHuan);
        UserInfoVM userInfoVM = new UserInfoVM();
        // A wallet answer with a non-zero code or no data leaves the passed-in count on screen.
        userInfoVM.getUserWalletResult().observe(this, bean -> {
            if (bean.code == 0 && bean.data != null) tvDuiHuan.setText("可兑换金币：" + bean.data.duihuan);
        });
        userInfoVM.getUserWallet();
        etJinbi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the preview follows the amount field as the user
                // types.
                showResult();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        getRate();
    }

    private void showResult() {
        if (rate == 0) return; // no rate (yet): no preview
        long coins;
        try {
            // Empty or non-numeric text, and any value too large for a long, parses to 0, so the
            // preview shows 0 diamonds.
            coins = Long.parseLong(etJinbi.getText().toString().trim());
        } catch (NumberFormatException e) {
            coins = 0;
        }
        // The product is computed as a long: 12 coins at rate 10 shows 120, and large amounts
        // don't overflow int arithmetic.
        tvResult.setText("可得钻石：" + coins * rate);
    }

    private void getRate() {
        EasyHttp.post(BaseNetWorkAllApi.WALLET_CONVERT_RATE)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getInt("code") == 0) {
                                // getInt throws if data or rate is missing; the catch below then
                                // leaves rate at 0 and the rate label unset.
                                rate = json.getJSONObject("data").getInt("rate");
                                tvRate.setText("兑换比例：1金币=" + rate + "钻石");
                                // Previews whatever amount the user typed before the rate arrived.
                                showResult();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void submit() {
        String coins = etJinbi.getText().toString().trim();
        // Only empty input is refused here; non-numeric or too large amounts are sent to the
        // server as typed.
        if (TextUtils.isEmpty(coins)) {
            ToastshowUtils.showToastSafe("请输入兑换数量");
            return;
        }
        // Each path of the callback hides the loading view before doing anything else, so it can't
        // stay on screen after an answer.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.WALLET_CONVERT)
                .params("jinbi", coins)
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
                            // The server's message is shown for every code, whether the conversion
                            // succeeded or not.
                            ToastshowUtils.showToastSafe(json.getString("msg"));
                            // Closing only on code 0 sends the user back to the wallet, which
                            // reloads its balances.
                            if (json.getInt("code") == 0) finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
