/*
 * Builds a small price form in code, fills it from the server, and posts edited prices back.
 * onCreate lays out two digit-only fields and a save label inside a ScrollView. It then asks
 * APP_WOMAN_SETTING for the current video and voice prices and the upper limit, which becomes each
 * field's hint. A tap on the save label runs save, which sends both field texts to APP_SET_PRICE
 * and closes the screen only when the reply's code is 0. The two fields are the only state that
 * the load and save paths share.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * Women: price settings (Mine / settings 收费设置): her video and voice prices per minute (APP_WOMAN_SETTING),
 * saved with APP_SET_PRICE; men's calls to her are then billed at these prices.
 */
public class ChargeSettingsActivity extends AppCompatActivity {
    /**
     * Both fields are assigned in onCreate before the load request starts, so the reply callback
     * and save always find them set.
     */
    private EditText video, voice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("收费设置");
        // 16dp in pixels; at a density of 2.0 this is 32 px, used for the root's padding and the
        // save label's vertical padding.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        // label and price each append to root in call order, so the order of these calls is the
        // order on screen.
        label(root, "视频通话（钻石/分钟）");
        video = price(root);
        label(root, "语音通话（钻石/分钟）");
        voice = price(root);
        // The save control is a plain TextView; label returns it so the click listener can be
        // attached here.
        TextView save = label(root, "保存");
        save.setPadding(0, pad, 0, pad);
        save.setOnClickListener(v -> save());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        // A failed call only toasts the error and leaves both fields blank and without hints.
        EasyHttp.post(BaseNetWorkAllApi.APP_WOMAN_SETTING).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject o = new JSONObject(s);
                    // Any nonzero code toasts the server's msg and stops before the fields or
                    // hints are touched.
                    if (o.optInt("code") != 0) {
                        ToastshowUtils.showToastSafe(o.optString("msg"));
                        return;
                    }
                    JSONObject d = o.getJSONObject("data");
                    video.setText(d.optString("videoPrice"));
                    voice.setText(d.optString("voicePrice"));
                    // Only the upper bound comes from the server; with maxPrice 50 both hints read
                    // "1-50". save does not enforce this range, only that both fields are
                    // non-empty.
                    video.setHint("1-" + d.optInt("maxPrice"));
                    voice.setHint("1-" + d.optInt("maxPrice"));
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void save() {
        String v = video.getText().toString().trim(), a = voice.getText().toString().trim();
        // Both prices are required; since the fields accept only digits, the trimmed text is sent
        // as is.
        if (v.isEmpty() || a.isEmpty()) {
            ToastshowUtils.showToastSafe("请输入价格");
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_SET_PRICE).params("videoPrice", v).params("voicePrice", a)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            // The msg is toasted whatever the code; only code 0 closes the screen,
                            // otherwise the entered prices stay for another try.
                            if (o.optInt("code") == 0) finish();
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    private TextView label(LinearLayout parent, String t) {
        TextView tv = new TextView(this);
        tv.setText(t);
        parent.addView(tv);
        return tv;
    }

    private EditText price(LinearLayout parent) {
        EditText e = new EditText(this);
        e.setInputType(InputType.TYPE_CLASS_NUMBER);
        e.setSingleLine(true);
        parent.addView(e);
        return e;
    }
}
