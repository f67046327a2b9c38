/*
 * Builds its screen in code from two check boxes, fills them from APP_WOMAN_SETTING and posts both
 * values to APP_SET_PRIVATE on every click. savedSay and savedVideo hold the last values the
 * server confirmed. The load sets them, a successful save moves them forward, and a failed or
 * refused save puts the boxes back to them. Both boxes stay disabled until the load succeeds, so
 * no save can run before those values exist.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * Women: private settings (Mine 私聊设置, settings 私密设置): whether men may message her and video-call her
 * (APP_WOMAN_SETTING isCanSay / isCanVideo), each change saved at once with APP_SET_PRIVATE. Switched off, a man's
 * chat or call to her is refused (CheckoutWomanInfoUtils.chatCheckout, the call status).
 */
public class PrivateSettingActivity extends AppCompatActivity {
    private CheckBox say, video;
    /** the switches as the server holds them */
    private boolean savedSay, savedVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("私密设置");
        // 16 dp in pixels: at density 2.0 this is 32 px, at 3.0 it is 48 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        say = new CheckBox(this);
        say.setText("允许男用户给我发消息");
        root.addView(say);
        video = new CheckBox(this);
        video.setText("允许男用户和我视频通话");
        root.addView(video);
        // usable once her settings are loaded
        say.setEnabled(false);
        video.setEnabled(false);
        // By the time the listener runs the box has already toggled, so save reads the new state;
        // each request carries both switches, not just the one clicked.
        say.setOnClickListener(v -> save());
        video.setOnClickListener(v -> save());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        EasyHttp.post(BaseNetWorkAllApi.APP_WOMAN_SETTING).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject o = new JSONObject(s);
                    // A non-zero code only shows the server message and leaves both boxes
                    // disabled.
                    if (o.optInt("code") != 0) {
                        ToastshowUtils.showToastSafe(o.optString("msg"));
                        return;
                    }
                    // getJSONObject throws when data is missing; the catch below swallows it, and
                    // the boxes then stay disabled.
                    JSONObject d = o.getJSONObject("data");
                    // Only 1 means allowed; any other number, or a missing key (optInt gives 0),
                    // reads as off.
                    savedSay = d.optInt("isCanSay") == 1;
                    savedVideo = d.optInt("isCanVideo") == 1;
                    say.setChecked(savedSay);
                    video.setChecked(savedVideo);
                    say.setEnabled(true);
                    video.setEnabled(true);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /** Sends both switches as shown; a refusal puts them back. */
    private void save() {
        // The values are captured at click time, so a success stores exactly what was sent, even
        // if a box changed again meanwhile.
        boolean s = say.isChecked(), v = video.isChecked();
        EasyHttp.post(BaseNetWorkAllApi.APP_SET_PRIVATE).params("isCanSay", s ? "1" : "0").params("isCanVideo", v ? "1" : "0")
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                        // On a network error both boxes go back to the last confirmed state.
                        say.setChecked(savedSay);
                        video.setChecked(savedVideo);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject o = new JSONObject(json);
                            // The message is toasted whether the server accepted or refused.
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            if (o.optInt("code") == 0) {
                                savedSay = s;
                                savedVideo = v;
                            } else {
                                say.setChecked(savedSay);
                                video.setChecked(savedVideo);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }
}
