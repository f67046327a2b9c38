/*
 * Shows the diamond recharge options from the server in a three-column grid, lets the user pick
 * one or type an amount, choose a payment type and start a payment. onResume loads the option list
 * and the conversion multiplier into dataBeanList and bili, and the adapter's binding of the
 * selected row fills the amount field, option id and total text. The confirm button validates the
 * input and asks PayVM for a reminder check; its observer then calls requestPay. requestPay either
 * opens a web payment page or posts an order request whose reply is passed to WXPayUtils or to the
 * Alipay SDK on a worker thread, with the result handed back through mHandler. positionNUm, id,
 * moneyPayType, bili and the amount field are the state these steps share.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.pelrivia.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.pelrivia.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.AlipayDataBean;
import com.pelrivia.secondmoveliveproject.bean.H5WXPayBean;
import com.pelrivia.secondmoveliveproject.bean.JewelListDataBean;
import com.pelrivia.secondmoveliveproject.bean.WXPayBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.bean.WxPayEvent;
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal;
import com.pelrivia.secondmoveliveproject.presenter.PayVM;
import com.pelrivia.secondmoveliveproject.utils.NumUtils;
import com.pelrivia.secondmoveliveproject.utils.PayHelper;
import com.pelrivia.secondmoveliveproject.utils.PayModelBean;
import com.pelrivia.secondmoveliveproject.utils.PayResult;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.WXPayUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity
        extends BaseActivity {

    @BindView(com.wuyuxx.xxul.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;

    @BindView(R.id.et_money_shuru)
    TextView et_money_shuru;

    @BindView(R.id.iv_zhifubaozhifu)
    ImageView iv_zhifubaozhifu;

    @BindView(R.id.iv_weixinzhifu)
    ImageView iv_weixinzhifu;

    @BindView(R.id.tv_zhuanshiAll)
    TextView tv_zhuanshiAll;

    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;

    @BindView(R.id.tv_chongzhiBL)
    TextView tv_chongzhiBL;

    @BindView(R.id.ll_zhifubao)
    LinearLayout llAliPay;

    @BindView(R.id.ll_weixin)
    LinearLayout llWChatPay;

    /**
     * Read from the "identity" extra; finishExit compares it with "audience", "master" and
     * "VideoAudience", and a null or any other value only finishes.
     */
    private String identity;
    /**
     * Index of the highlighted option in dataBeanList. It is 0 by default, so the first option is
     * selected after a load, and -1 when a typed amount is below the selected price, which leaves
     * no row highlighted.
     */
    private int positionNUm = 0;
    /**
     * 0 until a payment row is tapped, 1 after ll_zhifubao and 2 after ll_weixin. tv_queding
     * refuses to continue while it is 0.
     */
    private int moneyPayType = 0;
    private WXPayUtils wxPayUtils;
    private String ZuanShiNum;
    /**
     * Sent as the "id" parameter. It is set to the first option on each load and to the selected
     * option whenever that row binds. It is not reset when positionNUm becomes -1, so the last
     * assigned id stays in use.
     */
    public String id;

    private BaseRVAdapter baseRVAdapter;
    private List<JewelListDataBean.DataBean.ListBean> dataBeanList = new ArrayList<>();

    /**
     * Integer parsed from the server's recharge ratio and used to turn a typed amount into
     * diamonds. It stays 0 until the first list load, so any conversion before then gives 0.
     */
    private int bili = 0;

    private PayVM payVM;

    @Override
    protected void initData() {
        tv_title.setText("充值钻石");
        identity = this.getIntent().getStringExtra("identity");

        wxPayUtils = new WXPayUtils(this);

        // Selects payment type 1 and its icon before any tap, so moneyPayType starts at 1.
        ll_zhifubao();

        payVM = new PayVM();

        // On code 0 with a non-empty mwebUrl, the URL is handed to whatever app handles
        // ACTION_VIEW. Code 0 with an empty URL does nothing, and any other code shows the server
        // message.
        payVM.getH5WXPayRechargeDiamondResult()
                .observe(this, new Observer<WrapperBean<H5WXPayBean>>() {
                    @Override
                    public void onChanged(WrapperBean<H5WXPayBean> result) {
                        if (result.code == 0) {
                            if (result.data != null && !TextUtils.isEmpty(result.data.mwebUrl)) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(result.data.mwebUrl);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        } else {
                            ToastshowUtils.showToastSafe(result.msg);
                        }
                    }
                });

        // Code 0 pays at once. Code 1002 shows the server message in a dialog and pays only when
        // its confirm button is tapped. Any other code only shows the message.
        payVM.getRechargeRemindResult().observe(this, result -> {
            if (result.code == 0) {
                requestPay();
            } else if (result.code == 1002) {
                DialogNormal dialogNormal = new DialogNormal(RechargeActivity.this);
                dialogNormal.getBinding().tvContent.setText("" + result.msg);
                dialogNormal.getBinding().tvConfirm.setOnClickListener(view -> {
                    dialogNormal.getDialog().dismiss();
                    requestPay();
                });
                dialogNormal.getDialog().show();
            } else {
                ToastshowUtils.showToastSafe(result.msg);
            }
        });

    }

    @Override
    protected void initView() {
        // Hides or shows the payment rows before the grid is built.
        checkPayModel();
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_recharge_money_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_zhuanshiNum = holder.getTextView(R.id.tv_zhuanshiNum);

                TextView tv_money = holder.getTextView(R.id.tv_money);

                LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);

                TextView tv_text_song = holder.getTextView(R.id.tv_text_song);

                tv_text_song.setText("送" + dataBeanList.get(position).getGive() + "钻石");

                // Keeps at most one decimal and drops a trailing ".0": 6.0 shows as "6" and 12.5
                // as "12.5".
                DecimalFormat df = new DecimalFormat("#.#");

                double moneyNum = Float.parseFloat(df.format(dataBeanList.get(position).getMoney())) * bili;

                tv_zhuanshiNum.setText(dataBeanList.get(position).getDiamonds());
                tv_money.setText("" + dataBeanList.get(position).getName());

                if (positionNUm == position) {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));

                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));

                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));

                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));

                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }

                // Tapping a row moves the selection and rebinds every row, so the newly selected
                // row then fills the amount field from its price.
                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positionNUm = position;
                        notifyDataSetChanged();
                    }
                });

                // setText on the amount field runs the TextWatcher right away. Because the text
                // equals this option's price, the selection is kept and tv_zhuanshiAll gets amount
                // times bili. The next line then replaces that with the "diamonds + give" text.
                if (positionNUm == position) {
                    String moneyFormat = df.format(dataBeanList.get(positionNUm).getMoney());
                    et_money_shuru.setText(moneyFormat);
                    id = "" + dataBeanList.get(positionNUm).getId();
                    tv_zhuanshiAll.setText(dataBeanList.get(positionNUm).getDiamonds() + " + " + dataBeanList.get(positionNUm).getGive());
                }
            }
        };
        recy_money_view.setAdapter(baseRVAdapter);

        // Only afterTextChanged acts; the other two callbacks change nothing.
        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field puts the selection back on the first option. The rebind is
                // posted so it runs after this text callback returns, and it writes the first
                // option's price back into the field.
                if (s.toString().length() == 0) {
                    positionNUm = 0;

                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            baseRVAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (!".".equals(s.toString())) {
                    // A typed amount below the selected option's price clears the selection
                    if (positionNUm >= 0 && positionNUm < dataBeanList.size()) {
                        if (dataBeanList.get(positionNUm).getMoney() > Double.parseDouble(s.toString())) {
                            positionNUm = -1;

                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    baseRVAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }

                    // The text must parse as a number here, since it is neither empty nor ".".
                    double zhuanshiNum = Double.parseDouble(et_money_shuru.getText().toString());

                    // The cast truncates toward zero. With bili 10, "6.5" gives 65 and "0.15"
                    // gives 1.
                    long aLong = (long) (zhuanshiNum * bili);

                    tv_zhuanshiAll.setText("" + aLong);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finishExit();
    }

    /**
     * Opens the recharge agreement page in WebViewActivity, passing its url and title as extras.
     */
    @OnClick(R.id.tv_accept)
    public void tv_accept() {
        Intent intent = new Intent(RechargeActivity.this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER);
        intent.putExtra("title", "充值协议");
        startActivity(intent);
    }

    // 系统物理键触发
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reopens the room screen that matches identity before closing this one. If there is no match,
     * it only closes.
     */
    private void finishExit() {
        if (this.identity != null) {
            if (this.identity.equals("audience")) {
                startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
            } else if (this.identity.equals("master")) {
                startActivity(new Intent(this, VoiceRoomMasterActivity.class));
            } else if (this.identity.equals("VideoAudience")) {
                startActivity(new Intent(this, VideoLiveRoomAudienceActivity.class));
            }
        }
        finish();
    }

    /**
     * The selected state of the two icons always mirrors moneyPayType.
     */
    @OnClick(R.id.ll_weixin)
    public void ll_weixin() {
        this.moneyPayType = 2;
        iv_weixinzhifu.setSelected(true);
        iv_zhifubaozhifu.setSelected(false);
    }

    @OnClick(R.id.ll_zhifubao)
    public void ll_zhifubao() {
        this.moneyPayType = 1;
        iv_weixinzhifu.setSelected(false);
        iv_zhifubaozhifu.setSelected(true);
    }

    /**
     * Only checks that an amount is entered and a payment type is chosen. The payment itself waits
     * for the rechargeRemind result observed in initData.
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding() {

        if (TextUtils.isEmpty(et_money_shuru.getText().toString())) {
            ToastUtil.toastLongMessage("请输入充值金额");
            return;
        }

        if (moneyPayType == 0) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }

        payVM.rechargeRemind();

    }

    /**
     * The message code that the Alipay worker thread uses to post its result map to mHandler.
     */
    public static final int SDK_PAY_FLAG = 10001;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and can
     * show a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful payment is only logged here.
                        Log.e("===支付成功===", "==");
                    } else {
                        Log.e("===支付失败===", "==" + payResult.toString());

                        ToastUtil.toastLongMessage("支付失败");

                    }
                    break;
                }
            }
        }
    };

    /**
     * The web payment route is used only when the user's wxPayState is 2 and payment type 2 is
     * chosen. Every other case, including type 1, goes through getLingQuJL.
     */
    private void requestPay() {
        if (UserBeanHelper.getUserBean(this).getData().wxPayState == 2 && moneyPayType == 2) {
            payVM.h5WXPayRechargeDiamond(id, et_money_shuru.getText().toString());
        } else {
            getLingQuJL();
        }
    }

    /**
     * Only logs the event's result flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent wxPayEvent) {
        Log.e("====WxPayEvent==", wxPayEvent.isResult() + "===");
    }

    /**
     * The endpoint is chosen by moneyPayType. Type 0 cannot get here, because tv_queding rejects
     * it before any remind request is made.
     */
    private void getLingQuJL() {
        HttpParams params = new HttpParams();
        String url = null;
        if (moneyPayType == 2) {
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if (moneyPayType == 1) {
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }

        params.put("id", id);
        // The raw text of the amount field is sent as typed, not the formatted option price.
        params.put("money", et_money_shuru.getText().toString());

        Log.i("=====支付==", moneyPayType + "==" + params.toString());

        // Paired with hideLoading in both the error and success callbacks.
        showLoading();

        PostRequest postRequest = EasyHttp.post(url);
        postRequest.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
                ToastshowUtils.showToastSafe("支付失败");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====支付=onSuccess==", s + "==");

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply without an int "code" throws JSONException. The catch below swallows
                    // it, so no toast appears.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();

                        if (moneyPayType == 2) {
                            WXPayBean wxPayBean = gson.fromJson(s, WXPayBean.class);

                            // The six order fields are passed as strings; the "" + prefix turns a
                            // null field into "null".
                            wxPayUtils.toWXPayNotSign(RechargeActivity.this, "" + wxPayBean.getData().getPartnerid(), "" + wxPayBean.getData().getPrepayid(), "" + wxPayBean.getData().getPackageX(),
                                    "" + wxPayBean.getData().getNoncestr(), "" + wxPayBean.getData().getTimestamp(), "" + wxPayBean.getData().getSign());

                        } else if (moneyPayType == 1) {
                            AlipayDataBean alipayDataBean = gson.fromJson(s, AlipayDataBean.class);

                            // PayTask.payV2 blocks until the payment finishes, so it runs on a new
                            // thread. The order string it uses comes from the reply's msg field.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(RechargeActivity.this);
                                    Map<String, String> result = alipay.payV2("" + alipayDataBean.getMsg(), true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the option list and balance every time the screen returns to the foreground.
     * positionNUm is kept across reloads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRechargeJewelData();
    }

    private void getRechargeJewelData() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====钻石列表=onSuccess==", "======" + s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();

                        JewelListDataBean jewelListDataBean = gson.fromJson(s, JewelListDataBean.class);

                        List<JewelListDataBean.DataBean.ListBean> list = jewelListDataBean.getData().getList();

                        // Clears and refills the same list instance the adapter holds, so
                        // notifyDataSetChanged is enough to redraw it.
                        dataBeanList.clear();

                        dataBeanList.addAll(list);

                        DecimalFormat df = new DecimalFormat("0.00");
                        // Integer.parseInt needs this text to be a whole number. A
                        // NumberFormatException is not caught by the JSONException handler below.
                        String moneyFormat = NumUtils.remorePointUnuseZero("" + jewelListDataBean.getData().getRechargeRatio());

                        bili = Integer.parseInt(moneyFormat);

                        ZuanShiNum = jewelListDataBean.getData().getYue();

                        tv_zhuanshi.setText("" + ZuanShiNum);
                        tv_chongzhiBL.setText("充值比例 1：" + moneyFormat);

                        if (!dataBeanList.isEmpty()) {
                            // Points id at the first option on every load, whatever is selected.
                            // The rebind at the end then sets it to the selected row's id.
                            id = "" + dataBeanList.get(0).getId();

                            // The range check covers a selection of -1 and a new list shorter than
                            // the old selection.
                            if (positionNUm >= 0 && positionNUm < dataBeanList.size()) {
                                String moneyFormat1 = NumUtils.remorePointUnuseZero(dataBeanList.get(positionNUm).getMoney() + "");

                                et_money_shuru.setText(moneyFormat1);

                                // Overwrites the total that the watcher just set, using two
                                // decimals: a price of 6 with bili 10 shows "60.00".
                                tv_zhuanshiAll.setText("" + df.format(dataBeanList.get(positionNUm).getMoney() * bili));
                            }
                        }

                        baseRVAdapter.notifyDataSetChanged();
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops every pay-result message still queued on
        // mHandler.
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);

    }

    /**
     * Hides both payment rows, then shows a row for each typeId "1" or "2" returned by PayHelper.
     * Other ids and duplicates change nothing more, and an empty list leaves both rows hidden.
     */
    private void checkPayModel() {
        llAliPay.setVisibility(View.GONE);
        llWChatPay.setVisibility(View.GONE);
        ArrayList<PayModelBean> data = PayHelper.INSTANCE.getPayModelList();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).typeId.equals("1")) {
                llAliPay.setVisibility(View.VISIBLE);
            } else if (data.get(i).typeId.equals("2")) {
                llWChatPay.setVisibility(View.VISIBLE);
            }
        }
    }
}
