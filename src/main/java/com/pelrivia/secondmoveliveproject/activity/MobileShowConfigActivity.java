/*
 * Lets the user edit a WeChat id and phone number in two fields built in code, prefilled from the
 * cached user, and post them with one tap on 保存. The server's message is toasted in every parsed
 * reply, and the screen closes only on success.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/** Caller display: the WeChat id and phone shown to intimate friends (APP_SET_CONTACT); saved closes the screen. */
public class MobileShowConfigActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("主叫显示");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText wx = new EditText(this), mobile = new EditText(this);
        wx.setHint("微信号");
        mobile.setHint("手机号");
        // Only the keyboard type differs; both fields are sent as typed, apart from trimming.
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        // Prefilled only when a cached user with data exists; otherwise both fields start empty,
        // showing their hints.
        if (UserBeanHelper.getUserBean(this) != null && UserBeanHelper.getUserBean(this).getData() != null) {
            wx.setText(UserBeanHelper.getUserBean(this).getData().wechatNum);
            mobile.setText(UserBeanHelper.getUserBean(this).getData().mobileNum);
        }
        root.addView(wx);
        root.addView(mobile);
        TextView save = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        save.setPadding(pad, pad, pad, pad);
        save.setText("保存");
        // Each tap reads and trims the fields at that moment, so "  abc " is sent as "abc"; every
        // tap sends its own request.
        save.setOnClickListener(v -> EasyHttp.post(BaseNetWorkAllApi.APP_SET_CONTACT)
                .params("wechatNum", wx.getText().toString().trim()).params("mobileNum", mobile.getText().toString().trim())
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            // The message is toasted whether the code is 0 or not, and only code 0
                            // closes the screen. A body that is not JSON is swallowed without a
                            // toast.
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            if (o.optInt("code") == 0) finish();
                        } catch (Exception ignored) {
                        }
                    }
                }));
        root.addView(save);
        setContentView(root);
    }
}
