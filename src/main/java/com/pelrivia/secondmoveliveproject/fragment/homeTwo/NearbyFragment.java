/*
 * Shows a paged two-column grid of nearby people fetched by POST, with pull-to-refresh and
 * load-more, and lets the user play a voice clip from a grid item. initView wires the refresh
 * listeners and the adapter, then getNearbyData requests the page held in pageNum; page 1 replaces
 * the list, later pages are appended, and check swaps between the grid and the empty view. The
 * adapter's playVoice callback drives startPlay and stopAudio, which share one MediaPlayer field,
 * the isPlay and isComplete flags, and the currently highlighted icon and time label. While a clip
 * plays, a CountDownTimer counts the label down in whole seconds, and pausing or hiding the
 * fragment stops playback.
 */
package com.pelrivia.secondmoveliveproject.fragment.homeTwo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.HomeRecommendNewAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.view.recyclerview.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：附近的人
 */
// Dormant: nothing creates this fragment (J16).
public class NearbyFragment extends BaseFragment {
    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;
    @BindView(R.id.smartrefreshlayout_nearby)
    SmartRefreshLayout smartrefreshlayout_nearby;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * The instance handed to the adapter in initSetData; it is only cleared and appended in place,
     * never reassigned, so the adapter's notify calls refer to this same list.
     */
    private final List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();
    /**
     * 1-based page number sent as "pageno"; raised before a load-more request and lowered again
     * when that request fails.
     */
    private int pageNum = 1;
    private HomeRecommendNewAdapter nearPeronRecyclerAdapter;
    private ImageView playImg;
    private TextView playVoiceTimeView;
    private MediaPlayer mediaPlayer;
    private CountDownTimer voiceCountDownTimer;
    /**
     * Label text for the full clip length, put back when the countdown is cancelled with restore.
     */
    private String playVoiceDefaultText = "";
    /**
     * Clip length in seconds parsed from the item; 0 means unknown, and onPrepared then falls back
     * to the player's own duration.
     */
    private int playVoiceTotalSeconds = 0;
    private boolean isPlay; //状态
    /**
     * Empty until the first play; stopAudio does not clear it, so every later tap goes through the
     * lastPos comparison branch.
     */
    private String mp3UrL = ""; //声音的URl
    private int lastPos = -1;     //上次点击的列表位置
    /**
     * True while no player is being prepared or played; startPlay builds a new MediaPlayer only
     * while this is true, and stopAudio and the error paths set it back.
     */
    private boolean isComplete = true; //是否播放完成
    /**
     * Items of the latest page returned, used to decide what is appended and whether load-more
     * stays enabled.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initView() {
        recy_fujinView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recy_fujinView.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(6f)));
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the empty or no-network view restarts from the first page.
                pageNum = 1;
                getNearbyData();
            }

            @Override
            public void loginClick() {
            }
        });
        // The adapter is created before the first getNearbyData, because onSuccess calls its
        // notify methods.
        initSetData();
        smartrefreshlayout_nearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getNearbyData();
            }
        });


        smartrefreshlayout_nearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the failure paths decrement it so a retry asks
                // for the same page.
                pageNum++;
                getNearbyData();
            }
        });

        getNearbyData();
    }

    private void initSetData() {
        nearPeronRecyclerAdapter = new HomeRecommendNewAdapter(getActivity());
        nearPeronRecyclerAdapter.refreshData(dataBeanListFans);
        recy_fujinView.setAdapter(nearPeronRecyclerAdapter);
        nearPeronRecyclerAdapter.iClickActionListener = new HomeRecommendNewAdapter.IClickActionListener() {
            @Override
            public void playVoice(final int position, ImageView iv, TextView timeView, final String voiceUrl, String voiceTime, boolean isPlaying) {
                // A false isPlaying is a stop request from the item: its icon is reset and all
                // playback is stopped.
                if (!isPlaying) {
                    if (null != iv) {
                        iv.setImageResource(R.drawable.playrcle);
                    }
                    stopAudio();
                    return;
                }

                // When another item is tapped, the previous item's icon and label are reset first.
                if (playImg != null && playImg != iv) {
                    playImg.setImageResource(R.drawable.playrcle);
                }
                if (playVoiceTimeView != null && playVoiceTimeView != timeView && !TextUtils.isEmpty(playVoiceDefaultText)) {
                    playVoiceTimeView.setText(playVoiceDefaultText);
                }

                playVoiceTimeView = timeView;
                // Example: voiceTime "12''" keeps digits "12", giving 12 and label "12s"; if
                // voiceTime yields 0, the label's current text is parsed instead.
                playVoiceTotalSeconds = parseVoiceSeconds(voiceTime);
                if (playVoiceTotalSeconds <= 0 && timeView != null) {
                    playVoiceTotalSeconds = parseVoiceSeconds(String.valueOf(timeView.getText()));
                }

                if (playVoiceTotalSeconds > 0) {
                    playVoiceDefaultText = formatVoiceSecondText(playVoiceTotalSeconds);
                    if (playVoiceTimeView != null) {
                        playVoiceTimeView.setText(playVoiceDefaultText);
                    }
                }

                // First play in this fragment's life.
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3UrL = voiceUrl;
                    lastPos = position;
                    playImg = iv;
                    startPlay(playVoiceTotalSeconds);
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // Same item tapped again toggles between starting and stopping.
                    if (position == lastPos) {
                        //当前是否正在播放
                        playImg = iv;
                        if (!isPlay) {
                            startPlay(playVoiceTotalSeconds);
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // Switching items stops the running or preparing player first; otherwise
                        // startPlay would see isComplete false and create no new player.
                        if (isPlay || !isComplete) {
                            stopAudio();
                        }

                        mp3UrL = voiceUrl;
                        lastPos = position;
                        playImg = iv;
                        startPlay(playVoiceTotalSeconds);
                    }
                }
            }

            @Override
            public void heartbeat(String snId) {

            }
        };
    }

    /**
     * Sets the icon to the stop button before any check, so it changes even when nothing plays. A
     * new player is built and prepared asynchronously only while isComplete is true, and sound
     * starts later in onPrepared. If setDataSource throws IOException, the partly built player is
     * released and the flags reset, so the listeners below attach only when a player exists.
     */
    private void startPlay(int totalSeconds) {
        playVoiceTotalSeconds = totalSeconds;
        if (null != playImg)
            playImg.setImageResource(R.mipmap.stop_button);
        if (mp3UrL.isEmpty())
            return;
        // URLs containing "caf" return here with no player created and the icon left as the stop
        // button.
        if (mp3UrL.equals("") || mp3UrL.contains("caf")) {//判断ios的类型
            return;
        }
        try {
            if (isComplete) {
                Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3UrL);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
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
        // 准备播放
        if (mediaPlayer != null) {
            // Natural end of a clip goes through stopAudio, which also restores the icon and the
            // label.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完代表播完了
                    if (mediaPlayer != null)
                        stopAudio();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Releases the player and resets the flags but leaves icon and label as they
                    // are; returning true marks the error as handled, so MediaPlayer does not go
                    // on to call the completion listener.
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
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlay = true;
                    mp.start();
                    mp.seekTo(0);
                    // Example: with no parsed length and a 4200 ms clip, ceil(4.2) gives a
                    // 5-second countdown; Math.max keeps it at least 1 when getDuration reports 0
                    // or a negative value.
                    int duration = playVoiceTotalSeconds > 0
                            ? playVoiceTotalSeconds
                            : Math.max(1, (int) Math.ceil(mp.getDuration() / 1000f));
                    startVoiceCountDown(duration);
                }
            });
        }
    }

    /**
     * Works with or without a player: it always cancels the countdown with the label restored,
     * resets the icon, and clears isPlay and sets isComplete.
     */
    private void stopAudio() {
        cancelVoiceCountDown(true);
        if (null != playImg) {
            playImg.setImageResource(R.drawable.playrcle);
        }

        if (null != mediaPlayer) {
            try {
                // stop() throws IllegalStateException on a player that is not yet prepared; it is
                // swallowed so release still runs.
                mediaPlayer.stop();
            } catch (Exception e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlay = false;
        isComplete = true;
    }

    private void startVoiceCountDown(int totalSeconds) {
        // The old timer is cancelled without restoring the label, since new text is set right
        // after.
        cancelVoiceCountDown(false);
        if (playVoiceTimeView == null || totalSeconds <= 0) {
            return;
        }

        playVoiceDefaultText = formatVoiceSecondText(totalSeconds);
        playVoiceTimeView.setText(playVoiceDefaultText);
        // Example: 12 seconds gives a 12000 ms timer ticking every 1000 ms.
        voiceCountDownTimer = new CountDownTimer((long) totalSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (playVoiceTimeView == null) {
                    return;
                }

                // Rounds up so that 11400 ms left shows "12s", and the label reaches "0s" only in
                // onFinish.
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
     * restoreDefault is true when stopping, putting back the full-length text, and false when a
     * new countdown is about to set its own text.
     */
    private void cancelVoiceCountDown(boolean restoreDefault) {
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }
        if (restoreDefault && playVoiceTimeView != null && !TextUtils.isEmpty(playVoiceDefaultText)) {
            playVoiceTimeView.setText(playVoiceDefaultText);
        }
    }

    /**
     * Keeps only digit characters, e.g. "15''" gives 15 and "1:05" gives 105; null, empty,
     * digit-free text or a digit string too long for an int gives 0.
     */
    private int parseVoiceSeconds(String durationText) {
        if (TextUtils.isEmpty(durationText)) {
            return 0;
        }
        String digitText = durationText.replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(digitText)) {
            return 0;
        }
        try {
            return Integer.parseInt(digitText);
        } catch (Exception ignore) {
            return 0;
        }
    }

    private String formatVoiceSecondText(int totalSeconds) {
        // Negative values are clamped, so -3 becomes "0s".
        return Math.max(totalSeconds, 0) + "s";
    }

    /**
     * Posts the current pageno with access token and timestamp; each callback path ends the
     * refresh spinner when pageNum is 1 and the load-more spinner otherwise.
     */
    private void getNearbyData() {
        HttpParams params = new HttpParams();
        params.put("pageno",pageNum+"");
        PostRequest callBack = EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        callBack.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====附近的人onError==", "==" + e.getMessage());
                // A failed first page ends the refresh; a failed later page ends load-more and
                // undoes the increment. The no-network view is shown in both cases.
                if (pageNum == 1) {
                    if (smartrefreshlayout_nearby != null)
                        smartrefreshlayout_nearby.finishRefresh(true);
                } else {
                    if (smartrefreshlayout_nearby != null)
                        smartrefreshlayout_nearby.finishLoadMore();
                    pageNum--;
                }
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();

            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when "code" is absent, which lands in the catch
                    // block below.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        NearbyPeopleBean convertBean = new Gson().fromJson(response, NearbyPeopleBean.class);
                        // A null data field is treated as an empty page.
                        dataBeans = convertBean.getData() == null ? new ArrayList<>() : convertBean.getData();
                        if (pageNum == 1) {
                            dataBeanListFans.clear();
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout_nearby != null)
                                smartrefreshlayout_nearby.finishRefresh(true);
                            nearPeronRecyclerAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page marks no more data; the append and
                            // finishLoadMore below still run and add nothing.
                            if (dataBeans.size()==0){
                                //在全部加载完成后需要调用此方法finishLoadMoreWithNoMoreData()
                                if (smartrefreshlayout_nearby != null)
                                    smartrefreshlayout_nearby.finishLoadMoreWithNoMoreData();
                            }
                            int size = dataBeanListFans.size();
                            dataBeanListFans.addAll(dataBeans);
                            if (smartrefreshlayout_nearby != null)
                                smartrefreshlayout_nearby.finishLoadMore();
                            // Inserted range starts at the old size, e.g. 20 items plus 10 new
                            // notifies position 20 with count 10.
                            nearPeronRecyclerAdapter.notifyItemRangeInserted(size, dataBeans.size());
                        }
                        // Load-more stays on only while the latest page has items, so an empty
                        // page disables it until a later response brings items.
                        if (dataBeans.isEmpty()) {
                            if (smartrefreshlayout_nearby != null)
                                smartrefreshlayout_nearby.setEnableLoadMore(false);
                        } else {
                            if (smartrefreshlayout_nearby != null)
                                smartrefreshlayout_nearby.setEnableLoadMore(true);
                        }
                    } else {
                        // Non-zero code: the spinner is closed, the server's msg is toasted, and a
                        // later page number is rolled back.
                        if (pageNum == 1) {
                            //取消刷新
                            if (smartrefreshlayout_nearby != null)
                                smartrefreshlayout_nearby.finishRefresh(true);
                        } else {
                            if (smartrefreshlayout_nearby != null)
                                smartrefreshlayout_nearby.finishLoadMore();
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        if (pageNum > 1) pageNum--;
                    }

                    // Not reached when the body is not valid JSON; that shows the no-network view.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pageNum == 1) {
                        if (smartrefreshlayout_nearby != null)
                            smartrefreshlayout_nearby.finishRefresh(true);
                    } else {
                        if (smartrefreshlayout_nearby != null)
                            smartrefreshlayout_nearby.finishLoadMore();
                        pageNum--;
                    }
                    if (stateLayout != null)
                        stateLayout.showNoNetworkView();
                }
            }
        });
    }

    /**
     * Called after each parsed response, so the state layout shown by an earlier error is hidden
     * again once the list holds items.
     */
    private void check() {
        if (dataBeanListFans.isEmpty()) {
            if (null != smartrefreshlayout_nearby) {
                smartrefreshlayout_nearby.setVisibility(View.GONE);
            }

            if (null != stateLayout) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (null != stateLayout) {
                stateLayout.setVisibility(View.GONE);
            }

            if (null != smartrefreshlayout_nearby) {
                smartrefreshlayout_nearby.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops audio when the fragment becomes invisible, but only if a player exists.
        if (!isVisibleToUser) {
            Log.i("hidden", "----isVisibleToUser:------" + isVisibleToUser);
            if (mediaPlayer != null) {
                stopAudio();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also stops audio when a player exists, so no clip keeps playing off screen.
        if (mediaPlayer != null) {
            stopAudio();
        }
    }

}
