/*
 * Shared helpers that pay for an order from another page: choose lists the payment methods from
 * PayHelper in a dialog, and pay creates the order and starts the chosen payment. pay posts the
 * item id and a payType to the given URL. On a zero code it hands the answer to Alipay, to WeChat
 * app pay, or opens the returned page in the browser. Only an Alipay result is checked here, and
 * only a failure is shown; the calling page reads the outcome when it resumes.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.bean.AlipayDataBean;
import com.pelrivia.secondmoveliveproject.bean.WXPayBean;
import com.pelrivia.secondmoveliveproject.utils.PayHelper;
import com.pelrivia.secondmoveliveproject.utils.PayModelBean;
import com.pelrivia.secondmoveliveproject.utils.PayResult;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.WXPayUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Pays a VIP or nobility order the way the recharge pays: the user picks one of PayHelper's methods; Alipay goes
 * through the Alipay SDK (order string in msg), WeChat through WXPayUtils, and a user on H5 WeChat pay
 * (wxPayState 2) gets the payment page in the browser. The page that ordered reads the result on resume.
 */
final class OrderPay {
    /**
     * The private constructor allows no instances; both helpers are static.
     */
    private OrderPay() {
    }

    /** Asks for the payment method, then orders item id at url (params id, payType). */
    static void choose(Activity activity, String url, int id) {
        // The names in the dialog come from this list in the same order, so the tapped index picks
        // the matching model's typeId.
        List<PayModelBean> models = PayHelper.INSTANCE.getPayModelList();
        String[] names = new String[models.size()];
        for (int i = 0; i < names.length; i++) names[i] = models.get(i).name;
        new AlertDialog.Builder(activity)
                .setTitle("选择支付方式")
                .setItems(names, (d, which) -> pay(activity, url, id, models.get(which).typeId))
                .show();
    }

    private static void pay(Activity activity, String url, int id, String typeId) {
        // payType 1 Alipay, 2 WeChat app, 3 WeChat H5 page
        final String payType = "2".equals(typeId) && UserBeanHelper.getUserBean(activity).getData().wxPayState == 2 ? "3" : typeId;
        // Example: the user picks typeId "2" and their stored user data has wxPayState 2, so
        // payType becomes "3" and the H5 branch handles the answer.
        EasyHttp.post(url)
                .params("id", id + "")
                .params("payType", payType)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("=====订单支付==", s + "==");
                        try {
                            JSONObject json = new JSONObject(s);
                            // Any non-zero code shows the server's message and starts no payment.
                            if (json.getInt("code") != 0) {
                                ToastshowUtils.showToastSafe(json.getString("msg"));
                                return;
                            }
                            // The branch is chosen by the payType that was sent, not by anything
                            // in the response.
                            if ("1".equals(payType)) {
                                // For Alipay, the signed order string comes in the response's msg
                                // field.
                                String order = new Gson().fromJson(s, AlipayDataBean.class).getMsg();
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on
                                // its own thread and goes back to the UI thread to show the toast.
                                new Thread(() -> {
                                    Map<String, String> result = new PayTask(activity).payV2(order, true);
                                    activity.runOnUiThread(() -> {
                                        // Only status "9000" counts as paid; success shows nothing
                                        // here, since the ordering page checks on resume.
                                        if (!TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                                            ToastshowUtils.showToastSafe("支付失败");
                                        }
                                    });
                                }).start();
                            } else if ("2".equals(payType)) {
                                WXPayBean.DataBean d = new Gson().fromJson(s, WXPayBean.class).getData();
                                // Each field is turned into a String by concatenation before it is
                                // passed to WXPayUtils.
                                new WXPayUtils(activity).toWXPayNotSign(activity, "" + d.getPartnerid(), "" + d.getPrepayid(), "" + d.getPackageX(),
                                        "" + d.getNoncestr(), "" + d.getTimestamp(), "" + d.getSign());
                            } else {
                                // The H5 branch (payType "3") opens mwebUrl in the browser; an
                                // empty or missing URL does nothing.
                                String page = json.getJSONObject("data").optString("mwebUrl");
                                if (!TextUtils.isEmpty(page)) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
