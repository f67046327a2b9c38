package com.pelrivia.secondmoveliveproject.presenter;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Short-video wall and the video call started from it; the women's auto-match poll.
 * Java with getters (Kotlin callers use getShortVideoListResult()).
 */
public class VideoOrAudioVM extends ViewModel {
    static final String AUTO_MATCH = "app/home/autoMatch"; // type 1 video, 2 voice

    private final MutableLiveData<WrapperBean<ArrayList<VideoWallBean>>> shortVideoListResult = new MutableLiveData<>();

    public MutableLiveData<WrapperBean<ArrayList<VideoWallBean>>> getShortVideoListResult() {
        return shortVideoListResult;
    }

    /** userId empty = the wall of everyone; else the videos of that user first. */
    public void shortVideoList(String userId, int page) {
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST, "userId", userId, "page", page),
                new TypeToken<ArrayList<VideoWallBean>>() { }.getType(), shortVideoListResult);
    }

    /** Sends the auto-match request (type "1" video, "2" voice); the match comes back as an IM message. */
    public void requestAutoMatch(String type) {
        VMHttp.wrapper(VMHttp.post(AUTO_MATCH, "type", type), Object.class, new MutableLiveData<>());
    }

    /**
     * Video call chain: the callee has video open (chatStatus) → the balance covers it (haveBalance, else the
     * recharge dialog) → the callee is free (videoMatch) → TUICallKit video call. txCode = the callee's IM id.
     */
    public void getUserChatStatus(String txCode, String userId, Activity act) {
        step(VMHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS, "toUserId", txCode), data -> {
            if (!"1".equals(data.optString("videoStatus"))) {
                ToastUtil.toastShortMessage("对方未开通视频通话");
                return;
            }
            step(VMHttp.post(BaseNetWorkAllApi.isHAVEBALANCE, "tengxuncode", txCode, "type", "2"), bal -> {
                if ("0".equals(bal.optString("isEnoughVideo"))) {
                    new DialogChargeDiamond(act);
                    return;
                }
                step(VMHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo, "txCode", txCode), m -> {
                    if (!"1".equals(m.optString("jieguo"))) {
                        ToastUtil.toastLongMessage("对方忙！");
                        return;
                    }
                    MainActivity.sendUserId = userId;
                    MainActivity.txCode = txCode;
                    TUICallDefine.CallParams params = new TUICallDefine.CallParams();
                    HashMap<String, String> info = new HashMap<>();
                    info.put("videoUrl", UserBeanHelper.getUserBean(act).getData().video);
                    params.userData = new Gson().toJson(info);
                    TUICallKit.createInstance(act).call(txCode, TUICallDefine.MediaType.Video, params, null);
                });
            });
        });
    }

    private interface Next {
        void run(JSONObject data);
    }

    /** Runs next with the reply's data object when code is 0, else shows msg. */
    private static void step(com.tencent.RxRetrofitHttp.request.PostRequest r, Next next) {
        r.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject o = new JSONObject(s);
                    if (o.optInt("code") != 0) {
                        ToastUtil.toastShortMessage(o.optString("msg"));
                        return;
                    }
                    JSONObject d = o.optJSONObject("data");
                    next.run(d != null ? d : new JSONObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
