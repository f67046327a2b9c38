/*
 * Builds the user settings screen: cache size, switches for message notification, custom push,
 * gift effects and anonymity, and entries to sub-screens, the version check, the service page and
 * sign-out. Local switches keep their state in SharedPreferences, while the gift-effect and
 * anonymity switches post to the server and flip their local value only when the reply carries
 * code 0. Each onResume reloads the personal profile into minePersonalBean, which the anonymity
 * toggle needs before it will send anything. Click handlers are wired by ButterKnife, so every
 * handled view id must appear in the layout.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.SignOutBean;
import com.pelrivia.secondmoveliveproject.dialog.CheckUpDialog;
import com.pelrivia.secondmoveliveproject.dialog.SignOutDialog;
import com.pelrivia.secondmoveliveproject.utils.DataCleanManager;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_msg_notify)
    ImageView ivMsgNotify;
    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;
    @BindView(R.id.llPrivateSetting)
    LinearLayout llPrivateSetting;
    @BindView(R.id.iv_push)
    ImageView ivPush;
    @BindView(R.id.ll_push)
    LinearLayout llPush;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the @OnClick handlers from the inflated layout; the
        // views and handlers below depend on this.
        ButterKnife.bind(this);
    }

    @BindView(R.id.ll_black)
    LinearLayout ll_black;
    @BindView(R.id.iv_switch_view)
    ImageView iv_switch_view;
    @BindView(R.id.iv_FJswitch)
    ImageView iv_FJswitchl;

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    /**
     * Filled only by a code-0 reply to getPersonalMessage, so it stays null until the first
     * profile load succeeds, and upAnonymousStatus does nothing while it is null.
     */
    MinePersonalBean minePersonalBean;

    private boolean isLWSwitch = false;
    private boolean isFJSwitch = false;

    @Override
    protected void initView() {
        try {
            // getTotalCacheSize may throw, so a failure just leaves the label with its layout text
            // instead of breaking the screen.
            String str = DataCleanManager.getTotalCacheSize(this);
            tv_huancun.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "1" shows the switch on and "2" shows it off; null or any other value leaves the
        // drawable from the layout.
        if (userDataBean.getGiftfunction() != null) {
            if (userDataBean.getGiftfunction().equals("1")) {
                iv_switch_view.setImageResource(R.drawable.mine_switch_open);
            } else if (userDataBean.getGiftfunction().equals("2")) {
                iv_switch_view.setImageResource(R.drawable.mine_switch_close);
            }
        }

        if (userDataBean.getSex() != null) {
            // Sex "1" hides the charge and private setting rows, any other non-null value shows
            // them, and null keeps the layout default.
            if (userDataBean.getSex().equals("1")) {
                llChargeSettings.setVisibility(View.GONE);
                llPrivateSetting.setVisibility(View.GONE);
            } else {
                llChargeSettings.setVisibility(View.VISIBLE);
                llPrivateSetting.setVisibility(View.VISIBLE);
            }
        }

        llPush.setVisibility(View.VISIBLE);
        // The custom push flag defaults to false, so the switch starts off until the user turns it
        // on.
        boolean customPush = SharedPreferencesUtils.getBoolean(SettingActivity.this, "custom_push", false);
        if (customPush) {
            ivPush.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivPush.setImageResource(R.drawable.mine_switch_close);
        }
    }

    @Override
    protected void initData() {
        initTitle("设置", "", true);

        // The channel number is appended to a fixed label, e.g. comeFrom 4 gives "V3.0.0_4".
        tv_version.setText("V3.0.0_"+QyCommon.comeFrom);

        // The customer service row exists only for channel 4; on other channels it keeps its
        // layout visibility and gets no listener.
        if (QyCommon.comeFrom == 4) {
            llService.setVisibility(View.VISIBLE);
            llService.setOnClickListener(v -> {
                // The user bean is read at click time, so each click uses the current customerUrl,
                // avatar and nickname.
                String customerUrl = UserBeanHelper.getUserBean(SettingActivity.this).getData().customerUrl;
                MinePersonalBean.DataBean userBean = UserBeanHelper.getUserBean(SettingActivity.this).getData();
                // The extra parameters are joined with '&', so customerUrl must already contain a
                // query part; Uri.encode escapes the avatar and nickname, e.g. "a b&c" becomes
                // "a%20b%26c", so they cannot break the query.
                String serviceUrl = customerUrl + "&logo=https://service.example/logo.png&avatar=" + Uri.encode(userBean.getPic()) + "&visitorname=" + Uri.encode(userBean.getNick());

                Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                intent.putExtra("url",serviceUrl);
                intent.putExtra("title","客服");
                startActivity(intent);
            });
        }

        loadMsgNotifyStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the anonymity switch is redrawn from the server after returning
        // from a sub-screen.
        getPersonalMessage();
    }

    @OnClick({
            R.id.llAboutUs,
            R.id.llChargeSettings,
            R.id.llPrivateSetting,
            R.id.ll_appVersionUpdata,
            R.id.ll_black,
            R.id.iv_msg_notify
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_msg_notify:
                // Inverts the stored flag (default true, so the first tap turns it off) and then
                // redraws the icon from the value just saved.
                SharedPreferencesUtils.saveBoolean(SettingActivity.this, "msg_notify", !SharedPreferencesUtils.getBoolean(SettingActivity.this, "msg_notify", true));
                loadMsgNotifyStatus();
                break;
            case R.id.llAboutUs://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.llChargeSettings://收费设置
                startActivity(new Intent(this, ChargeSettingsActivity.class));
                break;
            case R.id.llPrivateSetting://私密设置
                startActivity(new Intent(this, PrivateSettingActivity.class));
                break;
            case R.id.ll_appVersionUpdata://app版本更新
                upAppUpData();
                break;
            case R.id.ll_black://黑名单
                startActivity(new Intent(this, BlacklistActivity.class));
                break;
        }
    }

    private void loadMsgNotifyStatus() {
        // Reads with the same default of true as the toggle, so the icon and the toggle agree
        // before anything has been saved.
        if (SharedPreferencesUtils.getBoolean(SettingActivity.this, "msg_notify", true)) {
            ivMsgNotify.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivMsgNotify.setImageResource(R.drawable.mine_switch_close);
        }
    }

    //app版本更新
    private void upAppUpData() {
        showLoading("检测中...");
        // Posts the channel number and a fixed verint of 300; the reply decides whether an update
        // dialog appears.
        EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", "" + QyCommon.comeFrom)
                .params("verint", String.valueOf(300))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();

                        Log.i("=====版本更新=onSuccess==", response + "==");

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-zero code shows the server's msg; missing keys or bad JSON in
                            // either layer fall into the catch and show its fixed toast.
                            if (jsonObject.getInt("code") == 0) {
                                String datas = jsonObject.getString("data");

                                JSONObject dataJson = new JSONObject(datas);
                                String content = dataJson.getString("content");
                                int updatestate = dataJson.getInt("updatestate");
                                String url = dataJson.getString("url");
                                String urlnew = dataJson.getString("urlnew");
                                String verint = dataJson.getString("verint");
                                String vername = dataJson.getString("vername");

                                // Only updatestate 1 and 2 open the dialog, with 1 passing isForce
                                // false and 2 passing true; any other state shows nothing.
                                // QyCommon.isBeautyFace chooses between url and urlnew.
                                if (updatestate == 1) {
                                    showPopVersionSJ(false, content, vername, QyCommon.isBeautyFace ? url : urlnew);
                                } else if (updatestate == 2) {
                                    showPopVersionSJ(true, content, vername, QyCommon.isBeautyFace ? url : urlnew);
                                }
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            ToastshowUtils.showToastSafe("已是最新版本！");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Kept in a field so the listeners created in ll_clean can dismiss the dialog they belong to.
     */
    private CheckUpDialog dialogSryletwo;

    //清除缓存提示
    @OnClick(R.id.ll_clean)
    public void ll_clean() {
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_clearmessage_dialog);
        // Not cancelable, so only the close icon or the confirm button closes the dialog.
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_content = dialogSryletwo.findViewById(R.id.tv_content);
        tv_content.setText("确认清除缓存吗？");
        dialogSryletwo.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the cache, then waits 1000 ms on the main looper before
                        // dismissing and recomputing the size, so the label shows the size after
                        // clearing.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        // refresh the shown cache size after a short delay
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    dialogSryletwo.dismiss();
                                    String str = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                                    tv_huancun.setText(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }
                });
            }
        });
        dialogSryletwo.show();
    }

    //礼物特效
    @OnClick(R.id.ll_switch)
    public void ll_switch() {
        // Sends the opposite of the current value, e.g. "1" sends "2"; null or any other value
        // sends no request.
        if (userDataBean.getGiftfunction() != null) {
            if (userDataBean.getGiftfunction().equals("1")) {
                upLiWuTXKG("2");
            } else if (userDataBean.getGiftfunction().equals("2")) {
                upLiWuTXKG("1");
            }
        }
    }

    //附近功能
    @OnClick(R.id.ll_fujingongneng)
    public void ll_fujingongneng() {
        upAnonymousStatus();
    }

    @OnClick(R.id.ll_push)
    public void llPush() {
        // Sets the icon to the new state first, then saves the inverted flag, so icon and
        // preference end up matching.
        boolean customPush = SharedPreferencesUtils.getBoolean(SettingActivity.this, "custom_push", false);
        if (customPush) {
            ivPush.setImageResource(R.drawable.mine_switch_close);
        } else {
            ivPush.setImageResource(R.drawable.mine_switch_open);
        }
        SharedPreferencesUtils.saveBoolean(SettingActivity.this, "custom_push", !customPush);
    }

    //账号与安全
    @OnClick(R.id.ll_accountSafety)
    public void ll_accountSafety() {
        startActivity(new Intent(this, AccountSafetyActivity.class));
    }

    @OnClick(R.id.ll_help_feedback)
    public void ll_help_feedback() {
        startActivity(new Intent(this, HelpFeedBackActivity.class));
    }

    //退出登陆
    @OnClick(R.id.tv_exitLogin)
    public void tv_exitLogin() {
        SignOutDialog.createDialog(this, new SignOutDialog.OnItemListener() {
            @Override
            public void exitApp() {
                // The sign-out event is posted before logout and finish, so subscribers get it
                // while this screen still exists.
                EventBus.getDefault().post(new SignOutBean(SignOutBean.TAG));
                logout(SettingActivity.this);
                finish();
            }
        });
    }

    @OnClick(R.id.ll_account)
    public void ll_account() {
    }

    /**
     * The local giftfunction and icon flip only on code 0, while the server's msg is toasted after
     * every parsed reply, success or not.
     */
    private void upLiWuTXKG(String leixing) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_liwu)
                .params("leixing", leixing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String json) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("code") == 0) {
                                String datas = jsonObject.getString("data");
                                // Flips from the value held at reply time, so a second reply for
                                // the same change would flip it back.
                                if (userDataBean.getGiftfunction().equals("1")) {
                                    userDataBean.setGiftfunction("2");
                                    iv_switch_view.setImageResource(R.drawable.mine_switch_close);
                                } else if (userDataBean.getGiftfunction().equals("2")) {
                                    userDataBean.setGiftfunction("1");
                                    iv_switch_view.setImageResource(R.drawable.mine_switch_open);
                                }
                            }
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void upYHKG(String leixing) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_fujin)
                .params("leixing", leixing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String json) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("code") == 0) {
                                String datas = jsonObject.getString("data");
                                if (userDataBean.getNearfunction().equals("1")) {
                                    userDataBean.setNearfunction("2");
                                    iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                                } else if (userDataBean.getNearfunction().equals("2")) {
                                    userDataBean.setNearfunction("1");
                                    iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                                }
                            }
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private CheckUpDialog dialogPayDail;

    private void showPopVersionSJ(boolean isForce, String msg, String version, String url) {
        // A new dialog is built on each call and replaces the field, so the listeners act on the
        // dialog shown last.
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);
        // isForce sets both cancelability and close-button visibility: true makes the dialog
        // cancelable with tv_close visible, false makes it non-cancelable with tv_close hidden and
        // only the update button available.
        dialogPayDail.setCancelable(isForce);
        TextView tv_versionText = dialogPayDail.findViewById(R.id.tv_versionText);
        TextView tv_versionsss = dialogPayDail.findViewById(R.id.tv_versionsss);
        tv_versionsss.setText(version);
        tv_versionText.setText(msg + "(" + version + ")");
        if (isForce) {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        dialogPayDail.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                // An empty url only closes the dialog; otherwise ACTION_VIEW hands the link to
                // whatever app handles it.
                if (url.equals("")) {
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.show();
    }

    private void upAnonymousStatus(){
        if(minePersonalBean == null){
            return;
        }
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS)
                .params("state", minePersonalBean.getData().anonymous==1?"0":"1")
                .params("userId", "" + userDataBean.getUserId())
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String json) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 0) {
                        // Flips locally only after code 0, e.g. 1 becomes 0 and shows the closed
                        // switch; other codes toast msg and leave the switch as it was.
                        minePersonalBean.getData().anonymous = minePersonalBean.getData().anonymous==1?0:1;
                        if(minePersonalBean.getData().anonymous==1){
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                        }
                    }else{
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getPersonalMessage(){
        // The token is sent as a header in addition to accessToken(true).
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .headers("token", "" + userDataBean.getToken())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String json) {
                        Log.i("个人信息", "-------个人信息----------" + json);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The code is checked with JSONObject first, then Gson maps the whole
                            // reply; only JSONException is caught, so an error thrown by Gson is
                            // not handled here.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                minePersonalBean = gson.fromJson(json, MinePersonalBean.class);
                                // Anonymous 1 shows the switch on and every other value shows it
                                // off, matching the toggle in upAnonymousStatus.
                                if(minePersonalBean.getData().anonymous==1){
                                    iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
