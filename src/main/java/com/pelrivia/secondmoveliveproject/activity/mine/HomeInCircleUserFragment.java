/*
 * A fragment that shows a paged, pull-to-refresh list of users fetched from the server, lets each
 * row play a voice clip, and can start a video call to a listed user. Page requests always go
 * through getFilterData: fansPage decides whether a response replaces the list (page 1) or is
 * appended, and it is stepped back when a later page fails. Voice playback uses a single
 * MediaPlayer shared by all rows, coordinated through mp3UrL, lastPos, playImg, isPlay and
 * isComplete. The video path runs videoCheck, then getUserChatStatus, then getVideoOnlineData, and
 * each step starts the next only on success.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.adapter.NearPeronRecyclerAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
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

public class HomeInCircleUserFragment extends BaseFragment {
    private static final String TAG = HomeInCircleUserFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments bundle in onCreate when the fragment was built through
     * newInstance.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private NearPeronRecyclerAdapter nearPeronRecyclerAdapter;
    /**
     * The most recently received page, kept so the success handler can size the insert and decide
     * whether load-more stays enabled.
     */
    private List<NearbyPeopleBean.DataBean> dataBeans;
    /**
     * The list handed to the adapter; getFilterData clears and appends it in place and then
     * notifies the adapter of the change.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanListFans = new ArrayList<>();
    /**
     * 1-based page number sent as pageno; 1 means the response replaces the list, and any higher
     * value means it is appended.
     */
    private int fansPage = 1;
    /**
     * The one player shared by every row; null whenever nothing is being prepared or played.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set in onPrepared and cleared on stop, error, pause and onPause; playMusic uses it to decide
     * whether a second tap on the same row starts or stops playback.
     */
    private boolean isPlay;
    /**
     * URL of the selected clip; empty until the first tap, which is how playMusic tells the first
     * play apart from later ones.
     */
    private String mp3UrL = "";
    /**
     * Icon of the row being played; startPlay sets it to the animated image and stopAudio sets it
     * back to the still one.
     */
    private ImageView playImg;
    /**
     * Holds the row of the clip that was last played.
     */
    private int lastPos = -1;                       //语音播放
    /**
     * True when no player is being prepared or played; startPlay builds a new player only while it
     * is true, so a repeated tap cannot start a second prepareAsync.
     */
    private boolean isComplete = true;

    public HomeInCircleUserFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeInCircleUserFragment.
     */
    public static HomeInCircleUserFragment newInstance(String param1, String param2) {
        // Arguments go through the Bundle so onCreate can read them back after the fragment is
        // recreated.
        HomeInCircleUserFragment fragment = new HomeInCircleUserFragment();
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
     * The layout must contain recy_viewFans, smartrefreshlayout_atten and state_layout, because
     * the generated binding requires all three views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible; the userDataBean check matters
        // because getFilterData reads the token from it.
        if (isVisibleToUser && userDataBean != null) {
            fansPage = 1;
            getFilterData();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1, so the response clears the list.
                fansPage = 1;
                getFilterData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the error and non-zero-code paths step
                // it back so a retry asks for the same page.
                fansPage += 1;
                getFilterData();
            }
        });
        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Falls back to 0 when no user id has been stored.
        int userID = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        nearPeronRecyclerAdapter = new NearPeronRecyclerAdapter(dataBeanListFans, getActivity(), userID);
        recy_viewFans.setAdapter(nearPeronRecyclerAdapter);
        //播放语音监听事件
        nearPeronRecyclerAdapter.setOnItemListener(new NearPeronRecyclerAdapter.OnItemListener() {
            @Override
            public void playMusic(int pos, ImageView imageView, String mp3) {
                // Three cases: no clip yet, so record this row and play; same row as last time, so
                // toggle between start and stop; another row, so stop the current player and play
                // the new clip. Example: tap row 2 (plays), tap row 2 again (stops), tap row 5
                // (stops any player, then plays row 5).
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    mp3UrL = mp3;
                    lastPos = pos;
                    playImg = imageView;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    if (pos == lastPos) { //点击的相同item
                        if (!isPlay) {
                            startPlay();
                            Log.e("语音播放", "mp3UrL===>" + 4);
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>" + 3);
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>" + 5);
                        mp3UrL = mp3;
                        lastPos = pos;
                        // stopAudio dereferences mediaPlayer, so it is only called while a player
                        // exists.
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                        // playImg is replaced only after stopAudio, so the old row's icon is reset
                        // and the new row's icon is animated.
                        playImg = imageView;
                        startPlay();
                    }
                }
            }

            @Override
            public void refreshData() {
                // Only resets the page counter; no request is made here.
                fansPage = 1;
            }

            @Override
            public void heartbeat(String txcode) {
            }
        });
        // First load, made once the listeners and adapter are in place.
        getFilterData();
    }

    /**
     * When a clip ends, the player is released and the icon reset, so the next tap on that row
     * goes through startPlay again.
     */
    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mediaPlayer != null) {
                //播放完毕停止播放
                stopAudio();
            }
        }
    };

    private void startPlay() {
        // The animated icon is loaded before the URL checks, so it is shown even when the clip is
        // not played.
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playImg);
        if (mp3UrL.isEmpty()) return;
        // URLs containing "caf" are not handed to MediaPlayer.
        if (mp3UrL.equals("") || mp3UrL.contains("caf")) {
        } else {
            try {
                // When a player is already preparing or playing, no new one is built and the
                // listeners below are attached to the existing one again.
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mp3UrL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Returns at once; playback begins in onPrepared.
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(onCompletionListener);
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int i, int i1) {
                        //释放资源
                        isPlay = false;
                        isComplete = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        //消耗掉
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Set before start so a quick second tap on the same row is treated as
                        // stop.
                        isPlay = true;
                        mediaPlayer.start();
                        mediaPlayer.seekTo(0);
                    }
                });
            }
        }
    }

    /**
     * Requires a non-null mediaPlayer. stop is called only when isPlay is set, because a player
     * still preparing has not been started; release runs in both cases and isComplete is reset so
     * the next startPlay builds a fresh player.
     */
    private void stopAudio() {
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playImg);
        if (isPlay) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
        isPlay = false;
        isComplete = true;
    }

    /**
     * Pauses without releasing the player; isComplete is left as it was.
     */
    private void pauseAudio() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player when the fragment leaves the foreground, so no clip keeps playing in
        // the background.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlay = false;
            isComplete = true;
        }
    }

    /**
     * Posts the current page with type 3 and the opposite gender: a current user with sex 1 asks
     * for "2", and any other value asks for "1". The token header comes from the inherited
     * userDataBean, which must be non-null.
     */
    private void getFilterData() {
        HttpParams params = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", userDataBean.getToken() + "");
        params.put("pageno", fansPage + "");
        params.put("type", "3");
        params.put("gender", UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1 ? "2" : "1");
        Log.i("====交友推荐筛选onSuccess==", "==" + params.toString());
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST)
                .params(params)
                .accessToken(true)
                .headers(httpHeaders)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure closes the refresh and load-more states, steps a load-more
                        // page back, and replaces the list with the no-network view.
                        hideLoading();
                        // Example: while on page 2, a load-more asks for page 3; if it fails,
                        // fansPage returns to 2.
                        if (fansPage > 1) {
                            fansPage -= 1;
                        }
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishRefresh(false);
                            smartrefreshlayout.finishLoadMore();
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====交友推荐筛选onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Only code 0 is parsed into beans; any other code keeps the list as
                            // it is.
                            if (code == 0) {
                                NearbyPeopleBean nearbyPeopleBean = new Gson().fromJson(s, NearbyPeopleBean.class);
                                dataBeans = nearbyPeopleBean.getData();
                                if (fansPage == 1) {
                                    dataBeanListFans.clear();
                                    dataBeanListFans.addAll(dataBeans);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                    nearPeronRecyclerAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page marks the end of the list;
                                    // finishLoadMore is still called just below.
                                    if (dataBeans.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanListFans.addAll(dataBeans);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    // Example: the list held 20 rows and 10 arrive, so after
                                    // addAll there are 30, and rows are inserted starting at 30 -
                                    // 10 = 20 with a count of 10.
                                    nearPeronRecyclerAdapter.notifyItemRangeInserted(dataBeanListFans.size() - dataBeans.size(), dataBeans.size());
                                }
                                // An empty page turns load-more off and a non-empty page turns it
                                // back on, so a refresh after reaching the end allows paging
                                // again.
                                if (dataBeans.isEmpty()) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.setEnableLoadMore(false);
                                    }
                                } else {
                                    smartrefreshlayout.setEnableLoadMore(true);
                                }
                            } else {
                                // For a non-zero code, the matching refresh or load-more spinner
                                // is closed, a load-more steps its page back, and the list is kept.
                                if (fansPage == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    fansPage -= 1;
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                            }
                            // Runs after both code paths so the empty view matches the current
                            // list.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body closes both spinners as failed and the empty view
                            // is re-checked.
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
     * Shows the empty view only when the list has no rows, and otherwise hides the whole state
     * layout.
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

    /**
     * Asks for permission 2, then for permission 1 only after 2 is granted; the chat-status
     * request is made only when both are granted and the application's isOnline flag is false,
     * otherwise a toast is shown.
     */
    private void videoCheck(int pos, NearbyPeopleBean.DataBean dataBean) {
        TUIChatLog.i(TAG, "startVideoRecordCheckPermission");
        PermissionHelper.requestPermission(2, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestPermission(1, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (TXAppLication.getInstanceTX().isOnline) {
                            ToastUtil.toastLongMessage("请先退出直播房间！");
                        } else {
                            getUserChatStatus(pos, dataBean);
                        }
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
     * Asks the server whether the target user, identified by texcode, has video calls enabled;
     * code 0 with videoStatus "1" moves on to getVideoOnlineData, any other status shows a toast,
     * and a non-zero code shows the server's msg.
     */
    private void getUserChatStatus(int pos, NearbyPeopleBean.DataBean dataBean) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", dataBean.getTexcode() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject jsonData = jsonObject.optJSONObject("data");
                                String voiceStatus = jsonData.optString("voiceStatus");
                                String videoStatus = jsonData.optString("videoStatus");
                                if ("1".equals(videoStatus)) { //视频1 通话
                                    getVideoOnlineData(pos, dataBean);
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
     * Sends the current user's own tengxuncode to check for a video match; when jieguo is "1" the
     * target row's freetime is zeroed and a TUICallKit video call is placed, and any other result
     * shows a toast.
     */
    private void getVideoOnlineData(int pos, NearbyPeopleBean.DataBean dataBean) {
        HttpParams params = new HttpParams();
        params.put("txCode", userDataBean.getTengxuncode() + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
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
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject2 = new JSONObject(data);
                                String jieguo = jsonObject2.getString("jieguo");
                                if (jieguo.equals("1")) {
                                    // pos may no longer point to this user after a refresh, so the
                                    // row is matched by userid, with a full scan as a fallback.
                                    // Example: if the user moved from row 3 to row 5, get(3) does
                                    // not match and the loop zeroes row 5.
                                    if (nearPeronRecyclerAdapter.getDataList().get(pos).getUserid() == dataBean.getUserid()) {
                                        nearPeronRecyclerAdapter.getDataList().get(pos).freetime = 0;
                                        nearPeronRecyclerAdapter.notifyDataSetChanged();
                                    } else {
                                        int size = nearPeronRecyclerAdapter.getDataList().size();
                                        for (int i = 0; i < size; i++) {
                                            if (nearPeronRecyclerAdapter.getDataList().get(i).getUserid() == dataBean.getUserid()) {
                                                nearPeronRecyclerAdapter.getDataList().get(i).freetime = 0;
                                                nearPeronRecyclerAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    // Stored in static fields of MainActivity; txCode is also used
                                    // as the callee id in the call below.
                                    MainActivity.sendUserId = dataBean.getUserid() + "";
                                    MainActivity.txCode = dataBean.getTexcode() + "";
                                    TUICallDefine.CallParams params = new TUICallDefine.CallParams();
                                    Map<String, Object> map = new HashMap<>();
                                    // The caller's own video field travels to the callee as JSON
                                    // in the call's userData.
                                    map.put("videoUrl", UserBeanHelper.getUserBean(requireActivity()).getData().video);
                                    params.userData = new Gson().toJson(map);
                                    TUICallKit.createInstance(requireActivity()).call(MainActivity.txCode, TUICallDefine.MediaType.Video, params, null);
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
