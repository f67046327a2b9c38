/*
 * Runs the login screen, which offers three ways in: the phone-number auth page shown over it, QQ
 * and WeChat. Each path ends by posting a token or open id to the app server, and the JSON reply
 * is passed to setUserData. setUserData saves the user to preferences and the local database, then
 * opens the profile-completion page or the main page. One-key and WeChat results both go through
 * ConfigVM's load-url result observed in initData, while QQ results arrive through
 * onActivityResult into loginListener. The auth helper's listener is detached on token failure and
 * in onDestroy.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.bean.WxLogin;
import com.pelrivia.secondmoveliveproject.bean.login.LoginUserBean;
import com.pelrivia.secondmoveliveproject.presenter.ConfigVM;
import com.pelrivia.secondmoveliveproject.presenter.LoginVM;
import com.pelrivia.secondmoveliveproject.utils.OAIDUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.Util;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录页
 */
public class QuickLoginActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in onCreate; the ivPhone, ivWechat and ivQQ ids are also
     * looked up again inside the auth page's custom layout delegate.
     */
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.ivWechat)
    ImageView ivWechat;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.chckBox)
    CheckBox chckBox;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Receives every result of the phone auth helper; codeLogin builds it before obtaining the
     * helper, because getInstance needs it.
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Configured and started only in codeLogin; callbacks, click handlers and onDestroy all assume
     * it is non-null.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private AuthUIConfig uiConfig;
    /**
     * Assigned in initData after the load-url observer is registered; that observer reads this
     * field only when it fires.
     */
    private LoginVM loginVM;
    @BindView(R.id.llContent)
    RelativeLayout llContent;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    /**
     * Created on each qqLogin call; loginListener writes the returned access token and open id
     * into it.
     */
    private Tencent mTencent;
    /**
     * Replaced by a new instance on every wechatLogin call.
     */
    private IWXAPI wxApi;
    private ConfigVM configVM;
    /**
     * Holds the token from the most recent auth success; it stays empty until onTokenSuccess sees
     * a success result.
     */
    private String oneKeyLoginToken = "";

    @Override
    protected void initData() {
        statusbar();
        configVM = new ConfigVM();
        configVM.getLoadUrlResult().observe(this, bean -> {
            // A non-zero code only shows the server message; no login request is made.
            if (bean.code == 0) {
                initNetwork();
                // weChatCode comes from onMessageEvent, which stores it before requesting the load
                // URL, so the code is in place when this result arrives.
                loginVM.weChatLogin(QuickLoginActivity.this, weChatCode);//登录
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
        configVM.getConfigService(QuickLoginActivity.this);

        loginVM = new LoginVM();
        loginVM.getLoginResult().observe(this, result -> {
            hideLoading();
            Log.i("=====登录=onSuccess==", "==");
            // getInt and getString throw when code or msg is missing; the catch only logs, so such
            // a reply leaves the user on this screen.
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 0) {
                    setUserData(result);
                } else {
                    ToastshowUtils.showToastSafe(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Lets the layout draw under a transparent status bar. From Lollipop on, the translucent flag
     * is cleared and the bar background is painted transparent. On KitKat only the translucent
     * flag is available.
     */
    private void statusbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏
            Window window = getWindow();
            //取消设置Window半透明的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //这个flag 需要设置 setStatusBarColor 来配合使用
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen, and the event still goes on to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        // Starts the phone auth flow first, so the auth page appears as soon as the view is built.
        codeLogin();

        // setFlags replaces all paint flags, which is why anti-aliasing is switched on again right
        // after.
        tvYonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYonghu.getPaint().setAntiAlias(true);//抗锯齿
        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYinsi.getPaint().setAntiAlias(true);//抗锯齿

        // Sets the login button's background from the checkbox's first state, then keeps it in
        // step with every later toggle.
        updatePhoneLoginBtnBg(chckBox.isChecked());
        chckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePhoneLoginBtnBg(isChecked);
            }
        });
    }

    /**
     * Stronger drawable when the agreement box is checked, plain one otherwise; it changes only
     * appearance, not whether the button responds.
     */
    private void updatePhoneLoginBtnBg(boolean isChecked) {
        if (isChecked) {
            tvLogin.setBackgroundResource(R.drawable.login_bt_select_shape_strong);
        } else {
            tvLogin.setBackgroundResource(R.drawable.login_bt_select_shape);
        }
    }

    /**
     * 号码认证
     */
    private void codeLogin() {
        // Success results are matched by code: one code is only logged, while another hides the
        // SDK loading, keeps the token and asks ConfigVM for the load URL with it. Any other
        // success code does nothing.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.i("TAG", "onTokenSuccess");
                // TokenRet.fromJson may fail on malformed JSON; the catch keeps the callback from
                // throwing into the SDK.
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        oneKeyLoginToken = tokenRet.getToken();
                        configVM.getLoadUrl(QuickLoginActivity.this, "", tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("TAG", "获取token失败：" + s);
                mPhoneNumberAuthHelper.hideLoginLoading();
                llContent.setVisibility(View.VISIBLE);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);

                    Log.e("TAG", "获取token失败：" + "code=" + tokenRet.getCode());

                    if ("700000".equals(tokenRet.getCode())) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        finishAffinity();
                    } else if ("700001".equals(tokenRet.getCode())) {
                        finish();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Detached in every failure case, including a parse exception, so this listener
                // gets no later callbacks.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        //创建对象
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(QuickLoginActivity.this, mTokenResultListener);
        // 打开sdk的debug日志开关
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        // setAuthSDKInfo请在加速调用之前设置
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");

        // Clears any custom XML and view configs already registered on the helper, so the one
        // added below is the only custom layout.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();

        //自定义授权页横竖屏
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Android 8.0 throws when a translucent activity requests a fixed orientation, so on that
        // version the page follows the activity behind it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // The custom layout places this app's other-login, QQ, phone and WeChat buttons on the
        // auth page; their handlers are attached when the SDK creates the view.
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
                new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.quick_login_layout, new AbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {
                                findViewById(R.id.tvOtherLogin).setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The auth page is quit before the code-login screen
                                        // opens, so it does not stay above the new activity.
                                        mPhoneNumberAuthHelper.quitLoginPage();
                                        startActivity(new Intent(QuickLoginActivity.this, PhoneCodeLoginActivity.class));
                                        finish();
                                    }
                                });

                                findViewById(R.id.ivQQ).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Starts QQ login directly; unlike the ivQQ case in
                                        // onClick, there is no agreement-checkbox check here.
                                        qqLogin();
                                    }
                                });

                                findViewById(R.id.ivPhone).setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Unlike the other-login button, this does not call
                                        // quitLoginPage before finishing.
                                        startActivity(new Intent(QuickLoginActivity.this, PhoneCodeLoginActivity.class));
                                        finish();
                                    }
                                });

                                findViewById(R.id.ivWechat).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        wechatLogin();
                                    }
                                });
                            }
                        }).build());

        // Styles the auth page: the two agreement links point to the same URLs used by tv_yonghu
        // and tv_yinsi, the privacy box starts unchecked, and the title bar, logo and
        // switch-account entry are hidden.
        uiConfig = new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", BaseNetWorkAllApi.HTML_USER_AGREEMENT)
                .setAppPrivacyTwo("《用户隐私协议》", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setLogoImgDrawable(getResources().getDrawable(R.mipmap.ic_launcher)) //设置上方logo图片
                .setVendorPrivacyPrefix("《") //协议栏部运营商协议名称前的符号，比如前书名号，中文括号等
                .setVendorPrivacySuffix("》") //协议栏部运营商协议名称后的符号，比如后书名号，中文括号等
                .setNavHidden(true) //标题栏隐藏
                .setLogoHidden(true) //logo隐藏
                .setSloganHidden(false) //slogan显示
                .setSwitchAccHidden(true) //切换账号隐藏
                .setPrivacyState(false) //隐私选择框默认状态 checked 或者 false默认
                .setCheckboxHidden(false) //隐私栏前的Checkbox隐藏 false不隐藏默认
                .setLightColor(true)//状态栏的白底黑字
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setNumberLayoutGravity(Gravity.CENTER)
                .setNumFieldOffsetY(350)
                .setLogBtnOffsetY(430)
                .setSloganOffsetY(390)
                .setSloganTextColor(Color.parseColor("#E61C6C"))
                .setSloganTextSizeDp(10)
                .setStatusBarColor(Color.TRANSPARENT) //透明
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                .setWebNavTextSizeDp(20) //网页页面标题字体大小
                .setNumberSizeDp(20) //number字体大小
                .setNumberColor(Color.parseColor("#E61C6C")) //number字体颜色
                .setLogBtnBackgroundDrawable(getResources().getDrawable(R.drawable.login_bt_select_shape)) //登录按钮背景Drawable，如背景选择器或者shape

                .setScreenOrientation(screenOrientation)//竖屏

                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#000000"))//设置协议文字颜色.黑色和灰色

                //按钮背景
                .setCheckedImgDrawable(getResources().getDrawable(R.drawable.login_check_checked_black))//选中后的按钮icon
                .setUncheckedImgDrawable(getResources().getDrawable(R.drawable.login_check_unchecked_black))//未选中的按钮icon
                .setLogBtnWidth(230)//登录按钮的长
                .setLogBtnLayoutGravity(Gravity.CENTER)//登录按钮的位置
                .create();
        // Must be set before getLoginToken below, which opens the page using this config.
        mPhoneNumberAuthHelper.setAuthUIConfig(uiConfig);

        //启动sdk,启动成功会调onTokenSuccess，token在onTokenSuccess中取
        mPhoneNumberAuthHelper.getLoginToken(this, 1000);

    }


    /**
     * 微信登录
     */
    private void wechatLogin() {
        //初始化微信api
        wxApi = WXAPIFactory.createWXAPI(QuickLoginActivity.this, "YOUR_WECHAT_APP_ID");
        //注册appId
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // When WeChat is not installed, nothing happens and the user gets no message.
        if (wxApi.isWXAppInstalled()) {
            //发起微信登录
            SendAuth.Req req = new SendAuth.Req();
            // The state value is sent with the request; the WeChat result is then picked up by
            // onMessageEvent, which handles only WxLogin events of type wxLogin.
            req.scope = "snsapi_userinfo";
            req.state = "wx_login";
            wxApi.sendReq(req);

        }
    }

    /**
     * Handles QQ results passed through onActivityResult. It proceeds only when access_token,
     * expires_in and openid are all non-empty.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            try {
                // getString throws when a key is missing, and the empty catch below then ends the
                // login silently.
                String token = values.getString("access_token");
                String expires = values.getString("expires_in");
                String openId = values.getString("openid");
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openId)) {
                    mTencent.setAccessToken(token, expires);
                    mTencent.setOpenId(openId);
                    // The open id, not the access token, is what thirdLogin sends to the server as
                    // thirdToken.
                    thirdLogin("qq", openId);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * QQ登录
     */
    private void qqLogin() {
        // Creates the QQ client with the app id and a file-provider authority; the login result
        // comes back through onActivityResult.
        mTencent = Tencent.createInstance(BaseConstants.TXAPPID, this, "com.asiacircle.yqapp.provider");
        // Tells the QQ SDK that permission has been granted; it is set before login is called.
        Tencent.setIsPermissionGranted(true);

        HashMap<String, Object> params = new HashMap<>();
        // Restore-landscape is requested only when this activity asked for sensor landscape;
        // otherwise the key is left out.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // 横屏
            params.put(Constants.KEY_RESTORE_LANDSCAPE, true);
        }
        params.put(Constants.KEY_SCOPE, "all");
        // QR-code login and the download link are both switched off.
        params.put(Constants.KEY_QRCODE, false);
        params.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);
        mTencent.login(this, loginListener, params);
    }


    /**
     * 调用第三方登录
     */
    private void thirdLogin(String type, String accessToken) {

        //如果需要针对生命周期管理请求管理我们推荐使用RxJava+Retrofit或者继承已经封装好的Presenter
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_THIRDLOGIN)
                .params("thirdType", type)
                .params("thirdToken", accessToken);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Log.i("三方登录", "----回调返回----");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 when code is absent, so a reply without code takes the
                    // success branch.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        String isBuilding = dataObj.optString("isBuilding");
                        if ("1".equals(isBuilding)) {
                            setUserData(s);
                        } else {
                            startActivity(new Intent(QuickLoginActivity.this, BindActivity.class).putExtra("loginType", type).putExtra("thirdToken", accessToken));
                            finish();
                        }
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 阿里云一键登录
     */
    private void quickLogin(String token) {
        // Sends the one-key token to the server. On both success and error the SDK loading is
        // hidden and the auth page is quit before the reply is read.
        showLoading();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_QUICK_LOGIN)
                .params("accessToken", token);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                hideLoading();
                Log.i("=====登录=onSuccess==", "==");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing code or msg throws here, and the catch only logs, so the user
                    // stays on this screen.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        setUserData(s);
                    } else {
                        ToastshowUtils.showToastSafe(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Stores the logged-in user in three places and routes onward. The Gson bean goes through
     * UserBeanHelper, a UserDataBean row goes to the local database, and the token goes to
     * preferences. Values joined with "" become text, so a null getter is stored as the string
     * null.
     */
    private void setUserData(String s) {
        // A reply without data or user makes the getData().getUser() chains below throw a
        // NullPointerException, and no caller catches it.
        final LoginUserBean loginUserBean = new Gson().fromJson(s, LoginUserBean.class);
        UserBeanHelper.saveLoginUserBean(QuickLoginActivity.this, loginUserBean);


        // Opens a database session named USER_DATA_BEAN for this one write; it is closed again at
        // the end of the write.
        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
        UserDataBean userDataBean = new UserDataBean();
        userDataBean.setStates(1);
        userDataBean.setToken("" + loginUserBean.getData().getToken());
        userDataBean.setCode("" + loginUserBean.getData().getUser().getCode());
        userDataBean.setCreatetime("" + loginUserBean.getData().getUser().getCreatetime());
        userDataBean.setDiamonds("" + loginUserBean.getData().getUser().getDiamonds());
        userDataBean.setDongtai("" + loginUserBean.getData().getUser().getDongtai());
        userDataBean.setDongtaiall("" + loginUserBean.getData().getUser().getDongtaiall());
        userDataBean.setEndonlinetime("" + loginUserBean.getData().getUser().getEndonlinetime());
        userDataBean.setFansnumall("" + loginUserBean.getData().getUser().getFansnumall());
        userDataBean.setFriendmessage("" + loginUserBean.getData().getUser().getFriendmessage());
        userDataBean.setGiftfunction("" + loginUserBean.getData().getUser().getGiftfunction());
        userDataBean.setGuanzhu("" + loginUserBean.getData().getUser().getGuanzhu());
        userDataBean.setInvitationcode("" + loginUserBean.getData().getUser().getInvitationcode());
        userDataBean.setJinbi("" + loginUserBean.getData().getUser().getJinbi());
        userDataBean.setLoginname("" + loginUserBean.getData().getUser().getLoginname());
        userDataBean.setMessagealert("" + loginUserBean.getData().getUser().getMessagealert());
        userDataBean.setMi("" + loginUserBean.getData().getUser().getMi());
        userDataBean.setNearfunction("" + loginUserBean.getData().getUser().getNearfunction());
        userDataBean.setOnlinestatus("" + loginUserBean.getData().getUser().getOnlinestatus());
        userDataBean.setPic("" + loginUserBean.getData().getUser().getPic());
        userDataBean.setSex("" + loginUserBean.getData().getUser().getSex());
        userDataBean.setShipinstate("" + loginUserBean.getData().getUser().getShipinstate());
        userDataBean.setShipinzb("" + loginUserBean.getData().getUser().getShipinzb());
        userDataBean.setStates(loginUserBean.getData().getUser().getStates());
        userDataBean.setTeenagers("" + loginUserBean.getData().getUser().getTeenagers());
        userDataBean.setUsercode("" + loginUserBean.getData().getUser().getUsercode());
        userDataBean.setYinpinzb("" + loginUserBean.getData().getUser().getYinpinzb());
        userDataBean.setUserId(loginUserBean.getData().getUser().getId());
        userDataBean.setTengxuncode(loginUserBean.getData().getUser().getTengxuncode());
        userDataBean.setFansnum(loginUserBean.getData().getUser().getFansnum());
        userDataBean.setLat("" + loginUserBean.getData().getUser().getLat());
        userDataBean.setLon("" + loginUserBean.getData().getUser().getLon());
        userDataBean.setIswanshan(loginUserBean.getData().getUser().getIswanshan());


        // insertOrReplace overwrites a row with the same key instead of adding a duplicate, so
        // repeated logins keep one record per key.
        userDataBeanDao.insertOrReplace(userDataBean);
        userDataBeanDao.getDatabase().close();

        // The same token is also kept in preferences under the key token, separate from the
        // database row.
        SharedPreferencesUtils.saveString(QuickLoginActivity.this, "token", loginUserBean.getData().getToken());

        LoginUserBean.DataBean.UserBean user = loginUserBean.getData().getUser();
        // Sends the user to profile completion if iswanshan is 2, or if sex is 2 with isReal 0 and
        // isConstraintReal 1. For example, iswanshan 1, sex 2, isReal 0 and isConstraintReal 1
        // still go to the completion page; iswanshan 1 with sex 1 goes to MainActivity.
        if (loginUserBean.getData().getUser().getIswanshan() == 2 || (user.getSex() == 2 && user.isReal == 0 && user.isConstraintReal == 1)) {
            // 1 完善过 2 没完善过
            startActivity(new Intent(QuickLoginActivity.this, PerfecttheinformationActivity.class).putExtra("type", "quickLogin"));

        } else {
            startActivity(new Intent(QuickLoginActivity.this, MainActivity.class));
        }
        // This screen finishes on both routes, so back from the next page does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it with the matching guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binds the @BindView fields and @OnClick handlers declared in this class.
        ButterKnife.bind(this);
    }

    /**
     * QQ and WeChat go ahead only with the agreement box checked; phone login and the web pages
     * open without that check, and phone login keeps this screen open.
     */
    @OnClick({R.id.ivPhone, R.id.ivQQ, R.id.tv_wechat, R.id.ll_service, R.id.tv_yonghu, R.id.tv_yinsi, R.id.tvLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivQQ:
                if (chckBox.isChecked()) {
                    qqLogin();
                } else {
                    ToastUtil.toastShortMessage("请先勾选用户协议");
                }

                break;
            case R.id.ivPhone:
            case R.id.tvLogin:
                startActivity(new Intent(QuickLoginActivity.this, PhoneCodeLoginActivity.class));
                break;
            case R.id.tv_wechat:
                if (chckBox.isChecked()) {
                    wechatLogin();
                } else {
                    ToastUtil.toastShortMessage("请先勾选用户协议");
                }
                break;

            case R.id.ll_service://客服
                // Joins the stored service URL (default empty) with fixed visitor params; the OAID
                // is appended directly after "2". For example, OAID abc gives
                // "...&visitorid=2abc&visitorname=...", and with nothing stored the URL starts
                // with "&".
                String webUrl = SharedPreferencesUtils.getString(QuickLoginActivity.this, "WEB_SERVICE_URL", "") + "&visitorid=2" + OAIDUtils.getOAID(this) + "&visitorname=心许聊";
                Intent i2 = new Intent(QuickLoginActivity.this, WebViewActivity.class);
                i2.putExtra("url", webUrl);
                i2.putExtra("title", "客服");
                startActivity(i2);

                break;
            case R.id.tv_yonghu:
                Intent intent2 = new Intent(QuickLoginActivity.this, WebViewActivity.class);
                intent2.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
                intent2.putExtra("title", "用户协议");
                startActivity(intent2);
                break;
            case R.id.tv_yinsi:
                Intent intent3 = new Intent(QuickLoginActivity.this, WebViewActivity.class);
                intent3.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
                intent3.putExtra("title", "隐私协议");
                startActivity(intent3);
                break;
        }
    }

    /**
     * Set by onMessageEvent and read by the load-url observer in initData when it calls the WeChat
     * login.
     */
    private String weChatCode;

    /**
     * Runs on the main thread. Only events whose type is wxLogin are handled: their code is
     * stored, then the load URL is requested with that code as the extra argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxLogin wechatLogin) {
        if (wechatLogin.getType().equals("wxLogin")) {
            weChatCode = wechatLogin.getCode();
            configVM.getLoadUrl(this, "", "", wechatLogin.getCode());
        }

    }

    /**
     * 微信登录，获取access_token
     */
    private void getWxAccessToken(String code) {
        String wxPath = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder().url(wxPath).get().build();

        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request asynchronously, and OkHttp delivers both callbacks on a
        // background thread, not the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; the user gets no message.
                Log.d("TAG", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "--------result-------");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string when openid is missing, and thirdLogin is
                    // still called with it.
                    String openid = jsonObject.optString("openid");
                    // thirdLogin therefore starts from OkHttp's callback thread.
                    thirdLogin("weixin", openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister matches the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPhoneNumberAuthHelper != null) {
            // Detaches the auth listener so SDK callbacks no longer reach a destroyed activity.
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the QQ SDK, which delivers QQ login results to
        // loginListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    @Override
    protected int getLayoutId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_quick_login;
    }

    /**
     * Filters QQ callbacks before doComplete. A null response is ignored, an empty JSON object
     * shows a failure dialog, and anything else goes to doComplete, which subclasses override.
     */
    private class BaseUiListener extends DefaultUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            // The cast assumes a non-null response is a JSONObject; any other type throws here.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Util.showResultDialog(QuickLoginActivity.this, "返回为空", "登录失败");
                return;
            }
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            // The base version only logs; loginListener overrides it to do the actual login.
            Log.i("qqLogin", "-------1---------" + values.toString());
        }

        @Override
        public void onError(UiError e) {
            // Both error and cancel show a short message and close any dialog left open by Util.
            Util.toastMessage(QuickLoginActivity.this, "onError: " + e.errorDetail);
            Util.dismissDialog();
        }

        @Override
        public void onCancel() {
            Util.toastMessage(QuickLoginActivity.this, "onCancel: ");
            Util.dismissDialog();
        }
    }
}
