/*
 * Shows a two-column grid of users fetched page by page from HomeListVM and lets the user start
 * paid calls or hear voice signatures from it. A tap on an item's video or voice button sets
 * callType and then chains three server requests: the callee's chat status, the caller's balance
 * and a match check. Only the last of these opens a TUICallKit call. Voice signature taps share
 * one MediaPlayer, with mp3UrL, lastPos, isPlay and isComplete tracking which row is selected and
 * whether the player may be rebuilt. pageNum is shared by refresh, loadMore and the list observer,
 * which uses it to choose between replacing and appending rows.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.adapter.HomeOnlineUserAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;
import com.pelrivia.secondmoveliveproject.presenter.HomeListVM;
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-column grid of online users, loaded page by page through HomeListVM. A video or voice tap
 * checks the callee's call status, then the caller's balance, then starts a TUICallKit call. Voice
 * signatures play through a single MediaPlayer.
 */
// Dormant: created only by HomeFindFragment (lines 145/153), which nothing creates (J15).
public class HomeOnlineVideoFragment extends BaseFragment {
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;

    private HomeOnlineUserAdapter onlineUserAdapter;
    /**
     * Page to request next. Page 1 replaces the rows and higher pages append. The observer steps
     * it back by one when a later page fails.
     */
    private int pageNum = 1;
    private int PAGE_SIZE = 10;
    private HomeListVM vm;
    /**
     * Category sent with every list request. It may be replaced from the "type" argument, and the
     * value "6" also switches the adapter into video mode.
     */
    private String type = "6";
    /**
     * List given to the adapter at construction; onResume asks for data again while it is empty.
     */
    private ArrayList<NearbyPeopleBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Must be non-null before the first list result arrives, because the observer calls
     * finishRefresh and finishLoadMore on it without a check.
     */
    public SmartRefreshLayout mRefreshLayout;
    private MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until stop, pause or error. A second tap on the same row uses it to
     * choose between stopping and starting.
     */
    private boolean isPlay;
    /**
     * URL of the voice signature last selected; it stays empty until the first tap.
     */
    private String mp3UrL = "";
    /**
     * Adapter position whose signature mp3UrL holds, or -1 before any tap.
     */
    private int lastPos = -1;
    /**
     * True when nothing is preparing or playing, which lets startPlay release the player and build
     * a new one. It is false from prepareAsync until completion, stop or error.
     */
    private boolean isComplete = true;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Icon of the tracked row, switched between the animated GIF and the idle drawable.
     */
    private ImageView playImg;
    /**
     * Kept in a field rather than passed down the request chain; getVideoOnlineData reads it when
     * the match check returns.
     */
    private TUICallDefine.MediaType callType = TUICallDefine.MediaType.Video;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_online_video;
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs before initVM and the first request, so the first page is fetched for the right
        // category.
        if (getArguments() != null)
            type = getArguments().getString("type", "6");
        initVM();
        getHotDTData();
    }

    @Override
    protected void initView() {
        recy_hotView.setNestedScrollingEnabled(true);
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        onlineUserAdapter = new HomeOnlineUserAdapter(getActivity(), dataBeanList);
        // Only type "6" shows the video layout; every other value uses voice mode.
        if (TextUtils.equals(type, "6"))
            onlineUserAdapter.setVideo(true);
        else onlineUserAdapter.setVideo(false);
        recy_hotView.setAdapter(onlineUserAdapter);
        onlineUserAdapter.setIClickListener(new HomeOnlineUserAdapter.IClickListener() {
            @Override
            public void clickVideo(int pos, NearbyPeopleBean.DataBean item) {
                callType = TUICallDefine.MediaType.Video;
                getUserChatStatus(true, item);
            }

            @Override
            public void clickVoice(int pos, NearbyPeopleBean.DataBean item) {
                callType = TUICallDefine.MediaType.Audio;
                getUserChatStatus(false, item);
            }

            @Override
            public void clickVoiceSign(int pos, NearbyPeopleBean.DataBean item, ImageView voiceImg) {
                // First tap ever, with nothing selected. For example, tapping row 3 sets lastPos
                // to 3 and playImg to that row's icon, then calls startPlay.
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>" + "1");
                    mp3UrL = item.getVoiceSignature();
                    lastPos = pos;
                    playImg = voiceImg;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + "2");
                    // Same row again toggles playback. Stopping sets isComplete, so the next tap
                    // rebuilds the player from scratch.
                    if (pos == lastPos) {
                        if (!isPlay) {
                            startPlay();
                            Log.e("语音播放", "mp3UrL===>" + "4");
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>" + "3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>" + "5");
                        mp3UrL = item.getVoiceSignature();
                        lastPos = pos;
                        // stopAudio runs before playImg is reassigned, so it resets the previous
                        // row's icon. A player that is still preparing (isComplete false) is
                        // stopped too, letting startPlay build one for the new URL.
                        if (isPlay || !isComplete)
                            stopAudio();
                        playImg = voiceImg;
                        startPlay();
                    }


                }
            }
        });


        // Both callbacks are empty, so the empty view starts no reload.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again when returning with no rows, for example after a first request that
        // failed or came back empty.
        if (dataBeanList.isEmpty()) {
            getHotDTData();
        }
    }

    /**
     * The observer clears the rows before adding page 1.
     */
    public void refresh() {
        pageNum = 1;
        getHotDTData();
    }

    /**
     * pageNum is advanced before the request; on failure the observer steps it back, so the next
     * loadMore asks for the same page.
     */
    public void loadMore() {
        pageNum += 1;
        getHotDTData();
    }

    private void initVM() {
        vm = new HomeListVM();
        // Handles every list result. It first ends both the refresh and load-more spinners, then
        // merges rows according to pageNum.
        vm.getRecommendNewListResult().observe(this, listData -> {
            hideLoading();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Code 0 means success. For example, pageNum 2 with 10 items grows a 10-row list to
            // 20, while pageNum 1 replaces the rows.
            if (listData.code == 0) {
                if (pageNum == 1) {
                    onlineUserAdapter.getList().clear();
                    onlineUserAdapter.getList().addAll(listData.data);
                } else {
                    onlineUserAdapter.getList().addAll(listData.data);
                }
                onlineUserAdapter.notifyDataSetChanged();
                check();

                // An empty page turns off load-more so the footer stops asking past the end; any
                // non-empty page turns it back on.
                if (listData.data.isEmpty()) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
            } else {
                // Undoes the increment from loadMore. Page 1 is never lowered.
                if (pageNum > 1) pageNum--;
                // The empty-state check also runs when the server returns a non-zero code.
                check();
                ToastshowUtils.showToastSafe(listData.msg);
            }
        });
    }

    private void getHotDTData() {
        vm.getNewList(pageNum, type);
    }

    /**
     * Chooses between the grid and the empty view. Only an empty list on page 1 counts as empty,
     * so a later empty page keeps the rows already shown.
     */
    private void check() {
        if (onlineUserAdapter != null) {
            if (onlineUserAdapter.getList().size() == 0 && pageNum == 1) {
                mRefreshLayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.GONE);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
         } else {
            // No adapter yet: the grid is shown and the empty view hidden.
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null)
                mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("woolin----> " + isVisibleToUser + "   " + type);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("woolin---->onHiddenChanged " + hidden + "   " + type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause only stops the player; the object is released here, in startPlay before a
        // rebuild, and on the error paths.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Shows the animated icon at once, so playImg must already be set. It then prepares a new
     * player asynchronously, and playback starts in onPrepared. A URL containing "caf" is not
     * played and the GIF keeps running.
     */
    private void startPlay() {
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playImg);
        if (mp3UrL.isEmpty()) {
            return;
        }
        if (!mp3UrL.equals("") && !mp3UrL.contains("caf")) {
            try {
                // When isComplete is false, a player is already preparing or playing, so none is
                // built. The listeners below are attached to the existing player again.
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    // The old player is released before it is replaced so its native resources are
                    // freed.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mp3UrL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                // setDataSource failed. The flags are reset so a later tap can try again, and the
                // player is dropped so no listeners are attached below.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.release(); //解除资源与MediaPlayer的赋值关系
                    mediaPlayer = null;
                }
            }
            if (mediaPlayer != null) {
                // On a natural end, stopAudio resets the icon and sets isComplete, so the next tap
                // rebuilds the player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                    }
                });

                //播放异常
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            isPlay = false;
                            isComplete = true;
                            mediaPlayer.release(); //解除资源与MediaPlayer的赋值关系
                            mediaPlayer = null;
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        return true;
                    }
                });

                //异步的准备监听
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // isPlay only turns true here. A tap on the same row while preparing
                        // therefore goes to startPlay, which builds nothing new because isComplete
                        // is false.
                        isPlay = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }
        }
    }

    //停止播放语音
    private void stopAudio() {
        // After stop, the player cannot start again without being prepared, which is why
        // isComplete is set to allow a rebuild.
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playImg);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        isPlay = false;
        isComplete = true;
    }

    //暂停播放语音
    public void pauseAudio() {
        // Leaves isComplete false, so a following startPlay builds no new player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
        }
    }

    //切换到其他界面时停止播放语音
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Stops without releasing; isComplete is set so the first tap after returning builds a
            // fresh player.
            mediaPlayer.stop();
            isPlay = false;
            isComplete = true;
        }
    }


    /**
     * 查询对方语音/视频通话的开通状态
     */
    private void getUserChatStatus(boolean isVideo, NearbyPeopleBean.DataBean item) {
        // Returns before any request when CheckoutWomanInfoUtils.checkout reports true.
        if (CheckoutWomanInfoUtils.checkout(requireActivity())) {
            return;
        }
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS);
        postRequest.params("toUserId", "" + item.getTexcode());
        // onError is empty, so a failed request shows nothing to the user.
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        String voiceStatus = jsonObject1.optString("voiceStatus");
                        String videoStatus = jsonObject1.optString("videoStatus");
                        // Status "1" enables the requested kind. Voice is checked only for a voice
                        // tap and video only for a video tap. For example, voiceStatus "1" and
                        // videoStatus "0" with a video tap reaches the toast.
                        if ("1".equals(voiceStatus) && !isVideo) {
                            //语音
                            checkHaveBalance(false, item);
                        } else if ("1".equals(videoStatus) && isVideo) {
                            //视频
                            checkHaveBalance(true, item);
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

    private void checkHaveBalance(boolean isVideo, NearbyPeopleBean.DataBean item) {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE);
        // type "2" asks about a video call and "1" about voice; the callee is identified by
        // texcode as before.
        postRequest.params("tengxuncode", "" + item.getTexcode())
                .params("type", isVideo ? "2" : "1");

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        String free = jsonObject1.optString("free");
                        // 值为 0 时余额不足，弹出充值框
                        String videos = jsonObject1.optString("isEnoughVideo");
                        String audio = jsonObject1.optString("isEnoughVoice");
                        // A flag of "0" for the requested kind opens the recharge dialog and ends
                        // the chain; any other value goes on to the match check.
                        if ((isVideo && videos.equals("0")) || (!isVideo && audio.equals("0"))) {
                            DialogChargeDiamond diamond = new DialogChargeDiamond(requireActivity());
                            // paySuccess is empty, so a completed recharge does not retry the
                            // call.
                            diamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
                                @Override
                                public void paySuccess() {
                                }
                            });
                            diamond.getD().show();
                        } else {
                            getVideoOnlineData(item);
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
     * 视频匹配在线
     */
    private void getVideoOnlineData(NearbyPeopleBean.DataBean item) {
        HttpParams map = new HttpParams();
        // Sends the caller's own code from the inherited userDataBean, not the callee's.
        map.put("txCode", "" + userDataBean.getTengxuncode());
        // Both callbacks call hideLoading, so the indicator is cleared on either outcome.
        showLoading();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo);
        postRequest.params(map)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {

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
                            JSONObject jsonObject = new JSONObject(s);
                            // Unlike the earlier steps, getInt and getString throw on missing
                            // keys, which lands in the catch. A non-zero code shows nothing.
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                // "1" lets the call go ahead; any other value shows the busy
                                // toast.
                                if (jsonObject1.getString("jieguo").equals("1")) {
                                    // The callee ids are stored in static MainActivity fields;
                                    // txCode is then read back as the call target.
                                    MainActivity.sendUserId = "" + item.getUserid();
                                    MainActivity.txCode = "" + item.getTexcode();
                                    TUICallDefine.CallParams itemParams = new TUICallDefine.CallParams();
                                    HashMap<String, Object> mHashMap = new HashMap<>();
                                    // The caller's video URL reaches the callee as JSON in the
                                    // call's userData, such as {"videoUrl":"..."}.
                                    mHashMap.put("videoUrl", UserBeanHelper.getUserBean(requireActivity()).getData().video);
                                    itemParams.userData = new Gson().toJson(mHashMap);
                                    TUICallKit.createInstance(HomeOnlineVideoFragment.this.requireActivity()).call(MainActivity.txCode, callType, itemParams, null);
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
