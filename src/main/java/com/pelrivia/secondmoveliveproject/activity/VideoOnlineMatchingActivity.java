/*
 * Runs a quick match as a chain of four server requests, each started only inside the previous
 * one's success, and ends by placing a TUICallKit call or leaving. step() executes each request
 * and unwraps its data. Any failure or refusal goes to end(). Three flags are shared by all the
 * callbacks. calling marks dismissals the code makes itself; any other dismissal of the dialog
 * sets cancelled, and step() then ignores replies that come later.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.dialog.DialogMatchVoiceVideo;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Quick match from the home page (extra "type": "1" voice, "2" real-person video): the matching dialog while the
 * server picks an online user of the other sex who takes that kind of call, then she is called through the same
 * chain as the other call buttons (chat status → balance → free → TUICallKit). Cancel ends the wait; nobody
 * available is said so.
 */
public class VideoOnlineMatchingActivity extends BaseActivityNew {
    /**
     * isVideo picks which reply fields are read at every step. For example, with type "2" the
     * checks are videoStatus and isEnoughVideo.
     */
    private boolean isVideo, cancelled, calling;
    private DialogMatchVoiceVideo matchDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anything other than "2", including a missing extra, means voice.
        isVideo = "2".equals(getIntent().getStringExtra("type"));
        TextView tv = new TextView(this);
        tv.setText(isVideo ? "真人视频匹配" : "语音匹配");
        setContentView(tv);
        matchDialog = new DialogMatchVoiceVideo(this);
        matchDialog.setTitle(isVideo ? "正在为你匹配视频对象…" : "正在为你匹配语音对象…");
        // This listener treats every dismissal as the user cancelling unless calling is already
        // true. Code that dismisses the dialog must therefore set calling first, as the balance,
        // call and end paths do.
        matchDialog.dialog.setOnDismissListener(d -> {
            if (!calling) {
                cancelled = true;
                finish();
            }
        });
        // texcode is the id the later requests and the call use. userid is only stored on
        // MainActivity before calling.
        step(EasyHttp.post(BaseNetWorkAllApi.HOME_QUICK_MATCH).params("type", isVideo ? "2" : "1"), user -> {
            String txCode = user.optString("texcode"), userId = user.optString("userid");
            step(EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", txCode), st -> {
                // The status must be exactly "1". A missing field, read as "", ends the match with
                // the "not enabled" message.
                if (!"1".equals(st.optString(isVideo ? "videoStatus" : "voiceStatus"))) {
                    end(isVideo ? "对方未开通视频通话" : "对方未开通语音通话");
                    return;
                }
                step(EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE).params("tengxuncode", txCode).params("type", isVideo ? "2" : "1"), bal -> {
                    // Only an explicit "0" stops the chain for recharge. A missing field lets the
                    // match go on to the busy check.
                    if ("0".equals(bal.optString(isVideo ? "isEnoughVideo" : "isEnoughVoice"))) {
                        calling = true;
                        matchDialog.dialog.dismiss();
                        new DialogChargeDiamond(this);
                        return;
                    }
                    step(EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params("txCode", txCode), m -> {
                        // Only jieguo "1" lets the call go ahead; anything else counts as busy.
                        if (!"1".equals(m.optString("jieguo"))) {
                            end("对方忙！");
                            return;
                        }
                        calling = true;
                        matchDialog.dialog.dismiss();
                        // These static fields are set before the call starts, so the rest of the
                        // app reads the callee of this call.
                        MainActivity.sendUserId = userId;
                        MainActivity.txCode = txCode;
                        TUICallDefine.CallParams params = new TUICallDefine.CallParams();
                        HashMap<String, String> info = new HashMap<>();
                        // The caller's own video URL travels with the call as the JSON object
                        // {"videoUrl": …} in userData.
                        info.put("videoUrl", UserBeanHelper.getUserBean(this).getData().video);
                        params.userData = new Gson().toJson(info);
                        TUICallKit.createInstance(this).call(txCode, isVideo ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio, params, null);
                        finish();
                    });
                });
            });
        });
    }

    /** Says why there is no call and leaves the matching screen. */
    private void end(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Setting calling before the dismiss stops the listener from also marking the match
        // cancelled.
        calling = true;
        matchDialog.dialog.dismiss();
        finish();
    }

    private interface Next {
        void run(JSONObject data);
    }

    /** Runs next with the reply's data object when code is 0 and the user still waits, else says the server's msg. */
    private void step(PostRequest r, Next next) {
        r.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // After the user cancels, errors are dropped silently, since the screen is already
                // finishing.
                if (!cancelled) end(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // A reply that lands after cancelling is ignored, so no later step or call can
                // start once the user has left.
                if (cancelled) return;
                JSONObject o;
                try {
                    o = new JSONObject(s);
                } catch (Exception e) {
                    end("匹配失败");
                    return;
                }
                if (o.optInt("code") != 0) {
                    end(o.optString("msg"));
                    return;
                }
                JSONObject d = o.optJSONObject("data");
                // A missing data object becomes an empty one, so the next step's checks read ""
                // and refuse, never hitting null.
                next.run(d == null ? new JSONObject() : d);
            }
        });
    }
}
