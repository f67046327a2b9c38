/*
 * Screen for starting a login by phone number. The user enters a number, must tick the agreement
 * checkbox, and taps the get-code button, which calls ConfigVM.getLoadUrl with that number. The
 * LiveData observer registered in initData handles the result: on code 0 it calls initNetwork,
 * opens GetCodeActivity with the phone and type codeLogin, and closes this screen; any other code
 * shows the returned message. The same click handler also opens the two agreement pages and the
 * customer service page in WebViewActivity, goes back, or switches to the password login screen.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.presenter.ConfigVM;
import com.pelrivia.secondmoveliveproject.utils.OAIDUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

/**
 * 手机号码登录
 */
public class PhoneCodeLoginActivity extends BaseActivity {
    private TCaptchaDialog dialog;
    /**
     * Created in initData and null until then, so the get-code branch of onClick relies on
     * initData having run first.
     */
    private ConfigVM configVM;

    @BindView(com.wuyuxx.xxul.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.wuyuxx.xxul.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    /**
     * One handler for all annotated ids, dispatched on view id. chckBox is listed but has no case,
     * so its click falls to default and does nothing here; its checked state is handled by the
     * listener set in initView.
     */
    @OnClick({com.wuyuxx.xxul.R.id.rl_back, R.id.tvGetCode, R.id.tilt_right_tv, R.id.chckBox, R.id.tv_yonghu, R.id.tv_yinsi, R.id.ll_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yonghu:
                Intent intent = new Intent(PhoneCodeLoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent1 = new Intent(PhoneCodeLoginActivity.this, WebViewActivity.class);
                intent1.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
                intent1.putExtra("title", "隐私协议");
                startActivity(intent1);
                break;
            case R.id.tvGetCode:
                // Only an empty field is rejected here; any non-empty text is sent as typed.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入手机号码");
                    return;
                }
                // The order decides the message: with an empty number and an unticked box, the
                // user sees the phone prompt first.
                if(!chckBox.isChecked()){
                    ToastshowUtils.showToastSafe("请先勾选用户和隐私协议");
                    return;
                }
                // Nothing is returned here; the outcome arrives later through the observer
                // registered in initData.
                configVM.getLoadUrl(this,etAccount.getText().toString(),"");
                break;
            case com.wuyuxx.xxul.R.id.rl_back:
                finish();
                break;
            case R.id.ll_service:
                // With nothing stored under WEB_SERVICE_URL the empty default is used, so the
                // built url then starts with &visitorid=2.
                String single = SharedPreferencesUtils.getString(PhoneCodeLoginActivity.this, "WEB_SERVICE_URL","");
                // The OAID string is appended straight after visitorid=2, followed by the fixed
                // visitor name parameter.
                String url = single+"&visitorid=2" + OAIDUtils.getOAID(this)+"&visitorname=心许聊";
                Intent intent2 = new Intent(PhoneCodeLoginActivity.this, WebViewActivity.class);
                intent2.putExtra("url", url);
                intent2.putExtra("title", "客服");
                PhoneCodeLoginActivity.this.startActivity(intent2);
                break;
            case R.id.tilt_right_tv:
                // Opens LoginActivity without finishing this screen, so back returns here.
                startActivity(new Intent(this,LoginActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        configVM = new ConfigVM();
        // Observed with this activity as lifecycle owner, so results arrive only while it is
        // started and the observer is dropped when it is destroyed.
        configVM.getLoadUrlResult().observe(this, bean -> {
            if(bean.code==0){
                initNetwork();
                // The phone extra is read from etAccount when the result arrives, not when the
                // request was sent; ticket and randstr carry fixed literal strings.
                startActivity(new Intent(this, GetCodeActivity.class).putExtra("ticket","ticket").putExtra("randstr","randstr")
                        .putExtra("phone",etAccount.getText().toString()).putExtra("type","codeLogin"));
                // Finishing removes this screen from the back stack, so back from GetCodeActivity
                // does not return to it.
                finish();
            }else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    /**
     * Bound together with the fields above; the binder assigns every annotated field wherever it
     * is declared in the class.
     */
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.tilt_left_img)
    ImageView tiltLeftImg;
    @BindView(R.id.chckBox)
    CheckBox chckBox;
    @BindView(R.id.tv_yonghu)
    TextView tvYonghu;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;

    /**
     * Turns the right title slot into a text link to password login and hides its image. It
     * underlines the two agreement links and keeps the get-code button's background in step with
     * the agreement checkbox.
     */
    @Override
    protected void initView() {
        tiltRightImg.setVisibility(View.GONE);
        tiltRightTv.setVisibility(View.VISIBLE);
        tiltRightTv.setText("账号密码登录");
        //修改添加width为wrap_content
        ViewGroup.LayoutParams layoutParams = linearAdd.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Reassigning the params is what makes the new width take effect; changing the object
        // alone does not trigger a new layout.
        linearAdd.setLayoutParams(layoutParams);

        //设置下划线
        tvYonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //去除锯齿
        tvYonghu.getPaint().setAntiAlias(true);
        //设置下划线
        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //去除锯齿
        tvYinsi.getPaint().setAntiAlias(true);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit but looks only at the checkbox, so typing never changes the
            // background by itself. For example, with the box ticked and the field cleared, the
            // button keeps the selected look.
            @Override
            public void afterTextChanged(Editable s) {
                if(chckBox.isChecked()){
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape_strong);
                }else {
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                }

            }
        });
        chckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking immediately swaps the button background; the get-code click
                // checks the same state again before sending.
                if(isChecked){
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_select_shape_strong);
                }else {
                    tvGetCode.setBackgroundResource(R.drawable.login_bt_unselect_shape);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window, so the content view must already be in place when
        // this call runs.
        ButterKnife.bind(this);
    }

}
