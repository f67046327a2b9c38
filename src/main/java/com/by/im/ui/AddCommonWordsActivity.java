/*
 * Screen where the user types one custom phrase and submits it to the server. A text watcher keeps
 * a live length counter out of 30. The right-hand title button checks for non-empty input and
 * calls commitCommonWord. On success that request sets RESULT_OK and finishes, so the launching
 * screen can react through its activity result. All view lookup and wiring happens in initView.
 */
package com.by.im.ui;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.utils.StatusBarUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.wuyuxx.xxul.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommonWordsActivity extends BaseActivity {

    
    private RelativeLayout rlBack;
    private TextView tvTitle;
    private TextView tiltRightTv;
    private RelativeLayout rlRight;
    private EditText editCommit;
    private TextView tvTextNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_words;
    }

    /**
     * Nothing needs loading; all setup lives in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The light status-bar flag and white bar color are applied only on API 23 and later,
        // where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists. Older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtils.setStatusBarColor(this, R.color.white);
        }
        rlBack = findViewById(R.id.rlBack);
        tvTitle = findViewById(R.id.tv_title);
        tiltRightTv = findViewById(R.id.tilt_right_tv);
        rlRight = findViewById(R.id.rlRight);
        editCommit = findViewById(R.id.edit_commit);
        tvTextNum = findViewById(R.id.tv_textNum);

        tvTitle.setText("自定义常用语");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button acts as submit. It checks the raw text, so only a zero-length field is
        // stopped here, and text made of spaces goes on to the request.
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(editCommit.getText().toString())){
                    ToastUtil.toastShortMessage("请输入内容");
                    return;
                }
                commitCommonWord();
            }
        });

        editCommit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed text: "  hi " shows 2/30, while the request still
                // sends the untrimmed text.
                String msgContent = s.toString().trim();
                if(msgContent.length() >0){
                    // The limit toast fires only when the trimmed length is exactly 30, not for
                    // any other length.
                    if (msgContent.length() == 30){
                        ToastUtil.toastShortMessage("最多输入30字");
                    }
                    tvTextNum.setText(msgContent.length() + "/30");
                }else{
                    tvTextNum.setText("0/30");
                }
            }
        });
    }

    /**
     * Posts the field's current text as the content parameter. The result arrives on the
     * SimpleCallBack, and only a code of 0 closes the screen.
     */
    private void commitCommonWord() {
        PostRequest comPost = EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSADD);
        comPost.params("content",editCommit.getText().toString());
        comPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Appending an empty string turns a null message into the text null, instead of
                // handing null to the toast.
                ToastUtil.toastShortMessage(e.getMessage()+"");
            }

            @Override
            public void onSuccess(String responseStr) {
                try {
                    JSONObject responseObject = new JSONObject(responseStr);
                    // optInt returns 0 when code is missing or not a number, and the next branch
                    // treats 0 as success.
                    int responseCode = responseObject.optInt("code");
                    if(responseCode ==0){
                        ToastUtil.toastShortMessage("添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        ToastUtil.toastShortMessage(responseObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
