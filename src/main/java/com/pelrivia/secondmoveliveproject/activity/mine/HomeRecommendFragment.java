/*
 * A fragment shows a paged list of NearbyPeopleBean records fetched by POST, with pull-to-refresh
 * and load-more, and plays one row's voice clip at a time while counting down the row's duration
 * label. initData wires the refresh listeners and the adapter's click callback, then requests page
 * 1. getFilterData merges each page into dataBeanListFans and ends with check, which toggles the
 * empty view. The fields mp3UrL, lastPos, playImg, playVoiceTimeView, isPlay and isComplete are
 * shared by the click callback, startPlay and stopAudio. startPlay prepares a MediaPlayer
 * asynchronously, and the countdown begins only in onPrepared; onPause stops any playback.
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页-交友推荐
 */
public class HomeRecommendFragment extends BaseFragment {

    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;

    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * dataBeans holds only the most recent page. dataBeanListFans accumulates every page and is
     * handed to the adapter once in initData. Later pages change it in place and then call notify
     * methods rather than passing it to the adapter again.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans;
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();
    private HomeRecommendNewAdapter adapter;
    /**
     * Refresh and becoming visible reset this to 1 and load-more increments it. Failed later pages
     * decrement it again, so the next load-more asks for the same page.
     */
    private int fansPage = 1;//页码
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public HomeRecommendFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2; onCreate reads them back into mParam1
     * and mParam2.
     */
    public static HomeRecommendFragment newInstance(String param1, String param2) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads page 1 each time the fragment becomes visible, but only once userDataBean from
        // BaseFragment is set, because getFilterData reads its token without a null check.
        if (isVisibleToUser && userDataBean != null) {
            fansPage = 1;
            getFilterData();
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
     * playVoiceDefaultText is the full duration text of the bound label, for example "12s", used
     * to restore it after a stop or a switch. playVoiceTotalSeconds is the current clip's parsed
     * length, 0 when unknown.
     */
    private String playVoiceDefaultText = "";
    private int playVoiceTotalSeconds = 0;

    @Override
    protected void initData() {
        super.initData();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fansPage = 1;
                getFilterData();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                fansPage++;
                getFilterData();
            }
        });

        // The adapter receives the list before any data arrives, so the first response only has to
        // fill it and notify.
        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeRecommendNewAdapter(getActivity());
        adapter.refreshData(dataBeanListFans);
        recy_viewFans.setAdapter(adapter);
         /*----------------------- 监听事件-------------------*/
        adapter.iClickActionListener = new HomeRecommendNewAdapter.IClickActionListener() {
            @Override
            public void playVoice(final int pos, final ImageView playerImg, final TextView playVoiceView, String voiceLink, String voicTime, final boolean heartbeat) {
                // When heartbeat is false, the tapped row's icon is reset and any playback stops.
                // Otherwise the tap toggles or switches the clip.
                if (!heartbeat) {
                    if (playerImg != null) {
                        playerImg.setImageResource(R.drawable.playrcle);
                    }
                    stopAudio();
                } else {

                    //点击其他播放或者暂停按钮时，重置上次播放的语音时间
                    if (playImg != null && playImg != playerImg) {
                        playImg.setImageResource(R.drawable.playrcle);
                    }
                    if (playVoiceTimeView != null && playVoiceTimeView != playVoiceView) {
                        if (!TextUtils.isEmpty(playVoiceDefaultText)) {
                            playVoiceTimeView.setText(playVoiceDefaultText);
                        }
                    }

                    playVoiceTimeView = playVoiceView;
                    // voicTime like "12\"" gives 12. If that yields nothing, the label's current
                    // text is parsed instead.
                    playVoiceTotalSeconds = parseVoiceSeconds(voicTime);

                    //未解析到时长时，从view文本解析秒数
                    if (playVoiceTotalSeconds <= 0 && playVoiceView != null) {
                        playVoiceTotalSeconds = parseVoiceSeconds(String.valueOf(playVoiceView.getText()));
                    }

                    if (playVoiceTotalSeconds > 0) {
                        playVoiceDefaultText = formatVoiceSecondText(playVoiceTotalSeconds);
                        if (playVoiceTimeView != null) {
                            playVoiceTimeView.setText(playVoiceDefaultText);
                        }
                    }

                    // There are three cases. If nothing has played yet, start. If the same
                    // position is tapped, toggle on isPlay. If another position is tapped, stop
                    // the current clip when it is playing or still preparing (isComplete false),
                    // then switch URL and position and start.
                    if (TextUtils.isEmpty(mp3UrL)) {
                        Log.e("语音播放", "mp3UrL===>1");
                        mp3UrL = voiceLink;
                        lastPos = pos;
                        playImg = playerImg;
                        startPlay(playVoiceTotalSeconds);
                    } else {
                        Log.e("语音播放", "mp3UrL===>2");
                        if (pos == lastPos) {
                            playImg = playerImg;
                            if (!isPlay) {
                                startPlay(playVoiceTotalSeconds);
                                Log.e("语音播放", "mp3UrL===>4");
                            } else {
                                stopAudio();
                                Log.e("语音播放", "mp3UrL===>3");
                            }
                        } else {
                            Log.e("语音播放", "mp3UrL===>5");
                            if (isPlay || !isComplete) {
                                stopAudio();
                            }
                            mp3UrL = voiceLink;
                            lastPos = pos;
                            playImg = playerImg;
                            startPlay(playVoiceTotalSeconds);
                        }
                    }
                }
            }

            @Override
            public void heartbeat(String userId) {



            }
        };
        getFilterData();

    }

    //=========================语音播放====================
    private boolean isPlay;
    private MediaPlayer mediaPlayer;
    private String mp3UrL = "";
    private int lastPos = -1;
    private ImageView playImg;
    private TextView playVoiceTimeView;
    private CountDownTimer voiceCountDownTimer;
    private boolean isComplete = true;

    /**
     * The icon switches to the stop image before the URL checks, so an empty URL or one containing
     * "caf" shows stop but creates no player. A new player is built only when isComplete is true,
     * meaning none is alive; prepareAsync returns at once and playback starts later in onPrepared.
     */
    private void startPlay(int voicTime) {
        playVoiceTotalSeconds = voicTime;
        if (playImg != null) {
            playImg.setImageResource(R.mipmap.stop_button);
        }
        if (mp3UrL.isEmpty()) {
            return;
        }
        if (mp3UrL.equals("") || mp3UrL.contains("caf")) {
            return;
        }
        try {
            if (isComplete) {
                Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3UrL);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 准备播放
                mediaPlayer.prepareAsync();
                isComplete = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                isPlay = false;
                isComplete = true;
                try {
                    mediaPlayer.stop();
                } catch (Exception ignore) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        // Listeners are attached whenever a player exists, even when this call built no new one,
        // which replaces the listeners on the existing player.
        if (mediaPlayer != null) {
            // 播放完成后停止
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != null) {
                        stopAudio();
                    }
                }
            });
            // Errors end the same way as completion, through stopAudio. Returning true marks the
            // error handled, so MediaPlayer does not also call the completion listener.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mediaPlayer != null) {
                        stopAudio();
                    }
                    return true;
                }
            });
            // 准备就绪，开始播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlay = true;
                    mp.start();
                    mp.seekTo(0);
                    // A parsed duration wins. Otherwise the player's length is rounded up with a
                    // floor of 1, for example getDuration 4200 ms gives ceil(4.2) = 5 seconds.
                    int countDownSeconds = playVoiceTotalSeconds > 0
                            ? playVoiceTotalSeconds
                            : Math.max(1, (int) Math.ceil(mp.getDuration() / 1000f));
                    startVoiceCountDown(countDownSeconds);
                }
            });
        }
    }


    /**
     * 停止播放录音
     */
    private void stopAudio() { // 停止播放
        // Cancels the countdown and restores the label first, then resets the icon and releases
        // the player. mp3UrL and lastPos are kept, so tapping the same row again takes the
        // same-position branch and starts the clip over.
        cancelVoiceCountDown(true);
        if (playImg != null) {
            playImg.setImageResource(R.drawable.playrcle);
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignore) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlay = false;
        isComplete = true;
    }

    /**
     * 开始语音倒计时，先显示语音时长，再按秒递减到0s。
     */
    private void startVoiceCountDown(int totalSeconds) {
        // Any running timer is cancelled without restoring text, because the label is set again
        // just below. With no label or a non-positive length, playback continues without a
        // countdown.
        cancelVoiceCountDown(false);
        if (playVoiceTimeView == null || totalSeconds <= 0) {
            return;
        }

        playVoiceDefaultText = formatVoiceSecondText(totalSeconds);
        playVoiceTimeView.setText(playVoiceDefaultText);

        // Ticks come once per second and remaining milliseconds are rounded up; for example, 11400
        // ms left shows "12s". The timer only updates text and never stops the audio, which ends
        // through the completion listener.
        voiceCountDownTimer = new CountDownTimer(totalSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (playVoiceTimeView == null) {
                    return;
                }
                int leftSeconds = (int) Math.ceil(millisUntilFinished / 1000f);
                playVoiceTimeView.setText(formatVoiceSecondText(Math.max(leftSeconds, 0)));
            }

            @Override
            public void onFinish() {
                if (playVoiceTimeView != null) {
                    playVoiceTimeView.setText(formatVoiceSecondText(0));
                }
            }
        };
        voiceCountDownTimer.start();
    }

    /**
     * 取消语音倒计时，按需恢复原始时长文本。
     */
    private void cancelVoiceCountDown(boolean restoreDefaultText) {
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }
        // Text is restored only when asked and only if a default was ever set. The
        // startVoiceCountDown path passes false.
        if (restoreDefaultText && playVoiceTimeView != null && !TextUtils.isEmpty(playVoiceDefaultText)) {
            playVoiceTimeView.setText(playVoiceDefaultText);
        }
    }

    /**
     * 从 "12s / 12\"" 这类文本中解析秒数，解析失败返回0。
     */
    private int parseVoiceSeconds(String voiceTime) {
        if (TextUtils.isEmpty(voiceTime)) {
            return 0;
        }
        // All non-digits are stripped, so "12s" gives 12 but "1:05" gives 105. Digit runs too long
        // for an int make parseInt throw, and 0 is returned.
        String secondText = voiceTime.replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(secondText)) {
            return 0;
        }
        try {
            return Integer.parseInt(secondText);
        } catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * 统一格式化语音剩余时长。
     */
    private String formatVoiceSecondText(int seconds) {
        // Negative input is clamped, so -3 formats as "0s".
        return Math.max(seconds, 0) + "s";
    }

    private void pauseAudio() {
        // Calls isPlaying without a null check, so a player must exist when this is called. The
        // countdown is left running.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops playback and restores the row's icon and label.
        if (mediaPlayer != null) {
            stopAudio();
        }
    }

    private void getFilterData() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Reads userDataBean's token directly, so callers must make sure userDataBean is set
        // first.
        headers.put("token", userDataBean.getToken() + "");
        params.put("pageno", fansPage + "");

        // Unless QyCommon.CS_SJ_MODE is set, the opposite gender is sent: user sex 1 sends "2",
        // and any other value sends "1".
        if(!QyCommon.CS_SJ_MODE){
            int sex = UserBeanHelper.getUserBean(requireContext()).getData().getSex();
            String sexParam = sex==1?"2":"1";
            params.put("gender", sexParam);
        }


        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST).params(params).accessToken(true).headers(headers).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // The views are null-checked because the response may arrive after the fragment's
                // views are gone.
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh(false);
                    smartrefreshlayout.finishLoadMore();
                }
                // Rolls back the load-more increment; page 1 is never decremented. check is not
                // called here, so the no-network view stays up until a later response runs check.
                if (fansPage > 1) {
                    fansPage--;
                }
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("====交友推荐筛选onSuccess==", "==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        NearbyPeopleBean nearbyPeopleBean = gson.fromJson(response, NearbyPeopleBean.class);
                        dataBeans = nearbyPeopleBean.getData();
                        // Page 1 replaces the accumulated list and redraws everything. Later pages
                        // append and insert only the new range.
                        if (fansPage == 1) {
                            dataBeanListFans.clear();
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty later page signals there is no more data. The plain
                            // finishLoadMore below still runs afterwards.
                            if (dataBeans.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            // The start index is computed after addAll. With 20 items held and 10
                            // new, this gives (30 - 10, 10), which is (20, 10).
                            adapter.notifyItemRangeInserted(dataBeanListFans.size() - dataBeans.size(), dataBeans.size());
                        }
                        // Load-more stays enabled only while the latest page had items, so an
                        // empty page 1 disables it until a refresh returns data.
                        if (dataBeans.isEmpty()) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.setEnableLoadMore(false);
                            }
                        } else if (smartrefreshlayout != null) {
                            smartrefreshlayout.setEnableLoadMore(true);
                        }
                    } else {
                        // 加载完毕
                        if (fansPage == 1) {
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

                    // Runs after both code branches, and below after a body that is not valid
                    // JSON, but not on request errors.
                    check();
                } catch (JSONException e) {
                    // On unparsable JSON, both the refresh and the load-more indicators are
                    // finished as failed.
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
     * Shows the empty view when nothing has accumulated and hides the whole state layout
     * otherwise, which also clears a no-network view left by an earlier error.
     */
    private void check() {
        if (dataBeanListFans != null && dataBeanListFans.size() == 0) {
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


}
