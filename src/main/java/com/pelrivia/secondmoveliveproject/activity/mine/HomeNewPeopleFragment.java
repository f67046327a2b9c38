/*
 * Shows a paged list of users loaded from the server, lets each row play a voice clip with a
 * seconds countdown, and holds a chain that checks permissions and the other user's status before
 * placing a video call. Control starts in initData, which wires pull-to-refresh, load-more and the
 * adapter's play callback, then calls getFilterData; its reply replaces or appends to
 * dataBeanListFans, and check toggles the empty view. Voice playback shares one MediaPlayer and
 * the fields mp3UrL, lastPos, playImg, isPlay and isComplete between the row callback, startPlay,
 * stopAudio and the countdown methods. The video path runs videoCheck, then getUserChatStatus,
 * then getVideoOnlineData, and each step starts the next only on success.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.adapter.HomeRecommendNewAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewPeopleFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Page number sent for the first page. Refresh and becoming visible reset fansPage to it,
     * load-more adds one, and onSuccess treats fansPage == mixPage as "replace the list" and any
     * other value as "append".
     */
    private static final int mixPage = 5;

    private static final String TAG = "HomeNewPeopleFragment";
    private String mParam1;
    private String mParam2;

    /**
     * Holds only the rows of the most recent reply; used to spot an empty page and to compute the
     * inserted range.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans;
    /**
     * List handed to the adapter in initData; it is never reassigned, only cleared and appended,
     * with the adapter notified after each change.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();

    private HomeRecommendNewAdapter nearPeronRecyclerAdapter;
    private int fansPage = mixPage;


    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Null when nothing is prepared or playing; stopAudio releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until stopAudio; the row callback uses it to decide whether a tap on
     * the same row starts or stops playback.
     */
    private boolean isPlay;
    private ImageView playImg;
    private TextView playVoiceTimeView;
    private CountDownTimer voiceCountDownTimer;
    /**
     * Full-duration text such as "12s", written back to the time view when playback stops or
     * another row takes over.
     */
    private String playVoiceDefaultText = "";
    private int playVoiceTotalSeconds = 0;

    /**
     * URL of the clip last chosen; empty until the first play and not cleared by stopAudio, so
     * together with lastPos it remembers the last row.
     */
    private String mp3UrL = "";

    /**
     * Row position of the last chosen clip; -1 until the first play.
     */
    private int lastPos = -1;

    /**
     * True while no player is being prepared or played; startPlay builds a new player only when it
     * is true, so a second tap cannot create two players.
     */
    private boolean isComplete = true;

    public HomeNewPeopleFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into the Bundle so they survive recreation of the fragment; onCreate reads them
     * back.
     */
    public static HomeNewPeopleFragment newInstance(String param1, String param2) {
        HomeNewPeopleFragment fragment = new HomeNewPeopleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Each time the page becomes visible and the inherited userDataBean is already loaded, the
     * list is reloaded from the first page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (userDataBean != null) {
                fansPage = mixPage;
                getFilterData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
    }

    /**
     * The listeners and adapter are set before the first getFilterData, because its reply notifies
     * the adapter.
     */
    @Override
    protected void initData() {
        super.initData();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fansPage = mixPage;
                getFilterData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError and a non-zero code lower it
                // again, so the next load-more asks for the same page.
                fansPage++;
                getFilterData();
            }
        });
        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearPeronRecyclerAdapter = new HomeRecommendNewAdapter(getActivity());
        nearPeronRecyclerAdapter.refreshData(dataBeanListFans);
        recy_viewFans.setAdapter(nearPeronRecyclerAdapter);
        nearPeronRecyclerAdapter.iClickActionListener = new HomeRecommendNewAdapter.IClickActionListener() {
            @Override
            public void playVoice(int position, ImageView playVoiceImgView, TextView playVoiceTimeTextView, String mp3Url, String audioText, boolean isPlay) {
                // A request to turn playback off stops whatever is playing, whichever row sent it.
                if (!isPlay) {
                    if (playVoiceImgView != null) {
                        playVoiceImgView.setImageResource(R.drawable.playrcle);
                    }
                    stopAudio();
                    return;
                }

                // Before switching to the new row's views, the previous row's icon and time text
                // are put back to their idle state.
                if (playImg != null && playImg != playVoiceImgView) {
                    playImg.setImageResource(R.drawable.playrcle);
                }

                if (playVoiceTimeView != null && playVoiceTimeView != playVoiceTimeTextView && !TextUtils.isEmpty(playVoiceDefaultText)) {
                    playVoiceTimeView.setText(playVoiceDefaultText);
                }

                playVoiceTimeView = playVoiceTimeTextView;
                // Duration comes from audioText, falling back to the time view's text; for "12s"
                // both give 12, and a zero result leaves the default text unchanged.
                playVoiceTotalSeconds = parseVoiceSeconds(audioText);
                if (playVoiceTotalSeconds <= 0 && playVoiceTimeTextView != null) {
                    playVoiceTotalSeconds = parseVoiceSeconds(String.valueOf(playVoiceTimeTextView.getText()));
                }
                if (playVoiceTotalSeconds > 0) {
                    playVoiceDefaultText = formatVoiceSecondText(playVoiceTotalSeconds);
                    if (playVoiceTimeView != null) {
                        playVoiceTimeView.setText(playVoiceDefaultText);
                    }
                }

                // Three cases: nothing played yet, so play this clip; the same row again, so
                // toggle; a different row, so stop the old player and play the new clip.
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3UrL = mp3Url;
                    lastPos = position;
                    playImg = playVoiceImgView;
                    startPlay(playVoiceTotalSeconds);
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (position == lastPos) {
                        // 上次是播放这个
                        playImg = playVoiceImgView;
                        if (!HomeNewPeopleFragment.this.isPlay) {
                            startPlay(playVoiceTotalSeconds);
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        // 上次不是播放这个
                        Log.e("语音播放", "mp3UrL===>5");
                        // stopAudio also sets isComplete back to true, which lets startPlay build
                        // a fresh player for the new URL.
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                        mp3UrL = mp3Url;
                        lastPos = position;
                        playImg = playVoiceImgView;
                        startPlay(playVoiceTotalSeconds);
                    }
                }

            }

            @Override
            public void heartbeat(String userId) {

            }


        };

        getFilterData();
    }

    private void startPlay(int playSeconds) {
        playVoiceTotalSeconds = playSeconds;
        if (playImg != null) {
            playImg.setImageResource(R.mipmap.stop_button);
        }
        if ((mp3UrL.isEmpty())) {
            return;
        }
        // URLs containing "caf" are not played; the icon has already been switched to the stop
        // image above.
        if (!mp3UrL.equals("") && !mp3UrL.contains("caf")) {
            try {
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    // 开始播放
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mp3UrL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置音频流模式

                    // prepareAsync returns at once; playback and the countdown begin in
                    // onPrepared, so isPlay stays false until then.
                    mediaPlayer.prepareAsync();
                    isComplete = false;

                }
            } catch (IOException e) {
                // If setDataSource fails, the half-built player is released and the flags reset;
                // mediaPlayer is then null, so no listeners are attached below.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        // 播放完成后停止播放
                        if (mediaPlayer != null) {
                            stopAudio();
                        }

                    }
                });

                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; both paths end in stopAudio.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int i, int i1) {
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                        return true;
                    }
                });

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        isPlay = true;
                        // 当音频准备好时，开始播放
                        mediaPlayer.start(); // 开始播放音频

                        // 重置音乐播放的进度
                        mediaPlayer.seekTo(0);

                        // Uses the parsed duration when known, otherwise the player's duration
                        // rounded up to whole seconds with a floor of 1: 2300 ms gives 3, and a
                        // duration of 0 or less gives 1.
                        int countDownSeconds = playVoiceTotalSeconds > 0
                            ? playVoiceTotalSeconds
                            : Math.max(1, (int) Math.ceil(mediaPlayer.getDuration() / 1000f));
                        startVoiceCountDown(countDownSeconds);
                    }
                });
            }
        }
    }
    /**
     * Safe to call repeatedly. The countdown is cancelled first with its text restored, then the
     * icon is reset, then the player is stopped and released.
     */
    private void stopAudio() {
        cancelVoiceCountDown(true);
        if (playImg != null) {
            playImg.setImageResource(R.drawable.playrcle);
        }
        if (mediaPlayer != null) {
            try {
                // stop can throw an IllegalStateException in some states, such as while still
                // preparing; release runs either way.
                mediaPlayer.stop(); // 停止播放
            } catch (Exception e) {
                // 可能会抛出异常，这里捕获以避免崩溃
            }
            mediaPlayer.release(); // 释放媒体播放器资源
            mediaPlayer = null;
        }
        isPlay = false;
        isComplete = true;  // 播放完成标志
    }

    /**
     * Any running timer is cancelled without restoring text, then the view shows the full duration
     * and ticks once per second.
     */
    private void startVoiceCountDown(int totalSeconds) {
        cancelVoiceCountDown(false);
        if (playVoiceTimeView == null || totalSeconds <= 0) {
            return;
        }
        playVoiceDefaultText = formatVoiceSecondText(totalSeconds);
        playVoiceTimeView.setText(playVoiceDefaultText);

        voiceCountDownTimer = new CountDownTimer((long) totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (playVoiceTimeView == null) {
                    return;
                }
                // Rounding up keeps the first tick at the full value: 11999 ms left shows "12s",
                // and 200 ms left shows "1s".
                int leftSeconds = (int) Math.ceil(millisUntilFinished / 1000f);
                playVoiceTimeView.setText(formatVoiceSecondText(Math.max(leftSeconds, 0)));
            }

            @Override
            public void onFinish() {
                if (playVoiceTimeView != null) {
                    // "0s" stays shown until stopAudio writes the default text back.
                    playVoiceTimeView.setText(formatVoiceSecondText(0));
                }
            }
        };
        voiceCountDownTimer.start();
    }

    /**
     * resetText is true only from stopAudio; startVoiceCountDown passes false because it writes
     * its own text straight after.
     */
    private void cancelVoiceCountDown(boolean resetText) {
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }
        if (resetText && playVoiceTimeView != null && !TextUtils.isEmpty(playVoiceDefaultText)) {
            playVoiceTimeView.setText(playVoiceDefaultText);
        }
    }

    /**
     * All non-digits are removed and what is left is parsed: "12s" gives 12, and "1'20" gives 120,
     * not 80. Null, empty, digit-free or too-long input gives 0.
     */
    private int parseVoiceSeconds(String audioText) {
        if (TextUtils.isEmpty(audioText)) {
            return 0;
        }
        String secondOnly = audioText.replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(secondOnly)) {
            return 0;
        }
        try {
            return Integer.parseInt(secondOnly);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Negative input is clamped: -3 gives "0s".
     */
    private String formatVoiceSecondText(int seconds) {
        return Math.max(seconds, 0) + "s";
    }

    /**
     * Expects a non-null player; it only pauses and leaves the countdown running.
     */
    private void pauseAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;

        }
    }

    /**
     * Leaving the screen stops and releases any playing clip.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            stopAudio();
        }
    }

   /**
    * Needs a non-null userDataBean for the token header. Sends the current fansPage with type "4",
    * and also a gender filter unless QyCommon.CS_SJ_MODE is set.
    */
   private void getFilterData() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "" + userDataBean.getToken());
        params.put("pageno", "" + fansPage);
        params.put("type", "4");
        if (!QyCommon.CS_SJ_MODE) {
            // A current user whose sex is 1 sends "2"; any other value sends "1".
            params.put("gender",
                UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1 ? "2" : "1"/*要获取当前用户的性别*/);
        }
        Log.i("====交友推荐筛选onSuccess==", "==" + params.toString());
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST).params(params)
            .accessToken(true)
            .headers(headers)
            .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On a network error the pending refresh or load-more is finished, a load-more
                // steps its page back, and the no-network view is shown.
                hideLoading();
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh(false);
                    smartrefreshlayout.finishLoadMore();
                }
                // The guard keeps a failed first-page load from lowering the page below mixPage.
                if (fansPage > mixPage) fansPage--;
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====交友推荐筛选onSuccess==", "==" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        NearbyPeopleBean bean = gson.fromJson(s, NearbyPeopleBean.class);
                        dataBeans = bean.getData();
                        // A first-page reply replaces the whole list and redraws it.
                        if (fansPage == mixPage) {
                            dataBeanListFans.clear();
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                            nearPeronRecyclerAdapter.notifyDataSetChanged();
                        } else {
                            if (dataBeans.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            // Only the new rows are announced: if the list held 10 and the page
                            // brought 5, the size is now 15 and the range starts at 10 with a
                            // count of 5.
                            nearPeronRecyclerAdapter.notifyItemRangeInserted(dataBeanListFans.size() - dataBeans.size(), dataBeans.size());
                        }
                        // Load-more is turned off after any empty page and back on after any page
                        // with rows, so a refresh that returns rows enables it again.
                        if (dataBeans.isEmpty()) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.setEnableLoadMore(false);
                            }
                        } else if (smartrefreshlayout != null) {
                            smartrefreshlayout.setEnableLoadMore(true);
                        }
                    } else {
                        // With a non-zero code the list is kept as it is, the pending refresh or
                        // load indicator is finished, and a load-more steps its page back.
                        if (fansPage == mixPage) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            fansPage--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                    }
                    // This runs after both code branches, and below after a body that fails to
                    // parse.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh(false);
                        smartrefreshlayout.finishLoadMore();
                    }
                    check();
                }
            }
        });
    }

    /**
     * An empty list shows the state layout's empty view. Otherwise the whole layout is hidden,
     * which also clears a no-network view left by onError once a later load succeeds.
     */
    private void check() {
        if ((dataBeanListFans != null) && (dataBeanListFans.size() == 0)) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The second permission request is made only after the first is granted. While the app is in a
     * live room, a toast is shown and the call is not attempted.
     */
    private void videoCheck(int position, NearbyPeopleBean.DataBean dataBean) {
        TUIChatLog.i(TAG, "startVideoRecordCheckPermission");
        PermissionHelper.requestPermission(2,
            new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    PermissionHelper.requestPermission(1,
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                if (TXAppLication.getInstanceTX().isOnline) {
                                        ToastUtil.toastLongMessage(
                                    "请先退出直播房间！");
                                    return;
                                }

                                 getUserChatStatus(position, dataBean);
                            }

                            @Override
                            public void onDenied() {
                                TUIChatLog.i(TAG, "startVideoRecord checkPermission failed");
                            }
                        });
                }

                @Override
                public void onDenied() {
                    TUIChatLog.i(TAG, "startVideoRecord checkPermission failed");
                }
            });
    }

   /**
    * Asks the server whether the target user, identified by texcode, accepts calls. Only
    * videoStatus "1" goes on to getVideoOnlineData; a non-zero code shows the server's msg, and
    * network errors are ignored.
    */
   private void getUserChatStatus(int position, NearbyPeopleBean.DataBean bean) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", "" + bean.getTexcode())
            .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        data.optString("voiceStatus");
                        if ("1".equals(data.optString("videoStatus"))) {
                            getVideoOnlineData(position, bean);
                        } else {
                            ToastUtil.toastShortMessage("对方未开通视频通话");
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
     * Posts the current user's own code. When data.jieguo is "1", it clears the row's freetime and
     * starts a video call; other values show a toast, and a non-zero code does nothing visible.
     */
    private void getVideoOnlineData(int position, NearbyPeopleBean.DataBean bean) {
        HttpParams params = new HttpParams();
        params.put("txCode", "" + userDataBean.getTengxuncode());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params)
            .accessToken(true)
            .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====视频匹配onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====视频匹配onSuccess==", "==" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        String data = object.getString("data");
                        // data is read with getString and parsed again, which handles both a
                        // nested JSON object and a JSON text stored in a string.
                        JSONObject dataJson = new JSONObject(data);
                        String jieguo = dataJson.getString("jieguo");
                        if (jieguo.equals("1")) {
                            // The list may have been refreshed while the requests were running, so
                            // if the position is out of range or now holds another user, the first
                            // row with the same userid is searched for instead. If none is found,
                            // no row changes but the call is still placed.
                            if (position < 0 || position >= dataBeanListFans.size() || dataBeanListFans.get(position).getUserid() != bean.getUserid()) {
                                int loopSize = dataBeanListFans.size();
                                for (int i = 0; i < loopSize; i++) {
                                    if (dataBeanListFans.get(i).getUserid() == bean.getUserid()) {
                                        dataBeanListFans.get(i).freetime = 0;
                                        nearPeronRecyclerAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            } else {
                                dataBeanListFans.get(position).freetime = 0;
                                nearPeronRecyclerAdapter.notifyDataSetChanged();
                           }
                            // These static fields on MainActivity are set before the call starts.
                            MainActivity.sendUserId = "" + bean.getUserid();
                            MainActivity.txCode = "" + bean.getTexcode();
                            TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();
                            Map<String, String> customStatusMap = new HashMap<>();
                            // The caller's own video URL travels with the call as JSON userData of
                            // the form {"videoUrl": ...}.
                            customStatusMap.put("videoUrl",
                                UserBeanHelper.getUserBean(requireActivity()).getData().video);//当前用户的视频
                            callParams.userData = new Gson().toJson(customStatusMap);

                            TUICallKit.createInstance(requireActivity()).call(MainActivity.txCode,
                                TUICallDefine.MediaType.Video, callParams, null);
                        } else {
                            ToastUtil.toastLongMessage("对方忙！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
