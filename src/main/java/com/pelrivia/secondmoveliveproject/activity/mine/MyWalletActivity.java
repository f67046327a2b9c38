/*
 * Shows the wallet screen: every time the activity resumes it posts to the wallet-list endpoint
 * and fills the balance text views from the parsed reply, and it also fills two more views from
 * the cached user bean. The click handlers only open other screens. One value, DuiHuan, comes from
 * the reply and is passed on to the conversion screen, so it stays null until the first successful
 * reply. The server call shows a loading indicator, which both callbacks hide.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.GoddessLevelRuleActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.MineWalletBean;
import com.pelrivia.secondmoveliveproject.utils.NumUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import org.json.JSONObject;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;

    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.tv_meilizhi)
    TextView tv_meilizhi;
    @BindView(R.id.tv_ketixianMoney)
    TextView tv_ketixianMoney;
    @BindView(R.id.tv_mianfeiTime)
    TextView tv_mianfeiTime;
    @BindView(R.id.tvExchange)
    TextView tvExchange;
    @BindView(R.id.tv_goddess_value)
    TextView tvGoddessValue;
    /**
     * Set on each successful wallet reply and shown at once with a "≈" prefix and "元" suffix; the
     * other code here never reads it.
     */
    private String tixinMoney;//可提现金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {

    }
    @BindView(R.id.rl_coin)
    RelativeLayout rlCoin;
    @Override
    protected void initData() {
        // Title setup sits here rather than in initView, so it runs wherever initData runs in the
        // BaseActivity lifecycle.
        initTitle("我的钱包", "", true);
        tilt_right_tv.setText("账单");
        tilt_right_tv.setVisibility(View.VISIBLE);
        // The coin row is made visible in code, so whatever visibility the layout gives it is
        // overridden on every start.
        rlCoin.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        startActivity(new Intent(this, AccountDetailactivity.class));
    }

    @OnClick(R.id.tv_chongzhi)
    public void tv_chongzhi() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @OnClick(R.id.tv_tixian)
    public void tv_tixian() {
        startActivity(new Intent(this, WithdrawDepositActivity.class));
    }

    private String DuiHuan;

    /**
     * Forwards the last DuiHuan string under the extra key "DuiHuan"; before any successful reply
     * the extra carries null.
     */
    @OnClick(R.id.tv_duihuan)
    public void tv_duihuan() {
        startActivity(new Intent(this, MoneyConversionActivity.class).putExtra("DuiHuan", DuiHuan));
    }

    @OnClick(R.id.ll_zuanshimingX)
    public void ll_zuanshimingX() {
        startActivity(new Intent(this, DiamondListActivity.class));
    }

    @OnClick(R.id.ll_jinbiXQ)
    public void ll_jinbiXQ() {
        startActivity(new Intent(this, GoldDetailListActivity.class));
    }

    @OnClick(R.id.ll_itemMeLZ)
    public void ll_itemMeLZ() {
        startActivity(new Intent(this, CharmDetailListActivity.class));
    }

    @OnClick(R.id.ll_card_bag)
    public void llCardBabClick() {
        startActivity(new Intent(this, CardBagActivity.class));
    }

    @OnClick(R.id.ll_goddess)
    public void llGoddess() {
        startActivity(new Intent(this, GoddessLevelRuleActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取钻石余额走这里
        getLingQuJL();
        int freetime = UserBeanHelper.getUserBean(this).getData().freetime;
        int chatCoupons = UserBeanHelper.getUserBean(this).getData().chatCoupons;
        // The parentheses force integer addition before string concatenation: freetime 3 and
        // chatCoupons 2 show "5", whereas "" + 3 + 2 would show "32".
        tv_mianfeiTime.setText("" + (freetime + chatCoupons));

        MinePersonalBean.DataBean bean = UserBeanHelper.getUserBean(this).getData();
        // Sex 1 shows wealthLevel, sex 2 shows goddessLevel, and any other value, such as 0, shows
        // "0".
        if (bean.getSex() == 1){
            tvGoddessValue.setText(bean.wealthLevel + "");
        } else if (bean.getSex() == 2){
            tvGoddessValue.setText(bean.goddessLevel + "");
        }else{
            tvGoddessValue.setText("0");
        }
    }

    private void getLingQuJL() {
        showLoading();
        // Both flags are set on the request builder before execute, so the access token and
        // timestamp go with the wallet call.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Failure only dismisses the indicator; the views keep whatever values they showed
                // before.
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();

                Log.i("=====获取钱包=onSuccess==", response + "==");
                // A missing "code" or "msg" key, or a reply Gson cannot map, throws into the catch
                // below, which only prints the trace; by then the indicator is already hidden.
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // Only code 0 updates the views; any other code shows the server's "msg" as a
                    // toast and leaves the values unchanged.
                    if (code == 0) {
                        MineWalletBean bean = new Gson().fromJson(response, MineWalletBean.class);

                        // Stored as a string field so tv_duihuan can later pass it to
                        // MoneyConversionActivity without another request.
                        DuiHuan = bean.getData().getDuihuan() + "";

                        tv_zhuanshi.setText(NumUtils.remorePointUnuseZero(bean.getData().getZuanshi()) + "");
                        String jinbinum = NumUtils.remorePointUnuseZero(bean.getData().getJinbi()) + "";
                        tv_jinbi.setText(jinbinum + "");
                        tv_meilizhi.setText(NumUtils.remorePointUnuseZero(bean.getData().getMeili()) + "");
                        tixinMoney = bean.getData().getXianjin() + "";
                        tv_ketixianMoney.setText("≈" + tixinMoney + "元");

                    } else {
                        ToastshowUtils.showToastSafe(object.getString("msg") + "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.tvExchange)
    public void exchange(){
        startActivity(new Intent(this, ExchangeMallActivity.class));
    }
}
