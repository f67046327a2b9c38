/*
 * Shows a paged, pull-to-refresh list of posts filtered by the "title" argument. Posts load from
 * the dynamic-list endpoint into dataBeanList, which the DynamicAdapter renders and every handler
 * here reads and changes by position. initData registers for EventBus and fetches page 1. initView
 * wires the adapter callbacks for circle navigation, likes, profile opening and sharing, and
 * getHotDTData's replies use that adapter, so it must exist before any reply arrives. Scrolling to
 * the bottom and pulling down both go through getHotDTData, which replaces or appends depending on
 * pageNum. Like toggles and DynamicEvent messages patch single entries in place, and the share
 * popup hands off to WeChat, QQ or Weibo.
 */
package com.pelrivia.secondmoveliveproject.fragment.dynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.pelrivia.secondmoveliveproject.adapter.DynamicAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.HotDynamicBean;
import com.pelrivia.secondmoveliveproject.event.DynamicEvent;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.Util;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：     热门
 */

public class SpecialCrowdWorldFragment extends BaseFragment {


    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;

    /**
     * 1-based page number sent as pageno; page 1 means replace the list and later pages append.
     * loadMore raises it before the request, and a failure on a later page lowers it back so the
     * same page is asked for next time.
     */
    private int pageNum = 1;
    /**
     * Sent as pagesize on every list request.
     */
    private int PAGE_SIZE = 10;
    private DynamicAdapter dynamicAdapter;
    /**
     * Read from the "title" argument in initData and sent as the definition filter on every list
     * request.
     */
    public String selectType;

    //外部触发的刷新
    @BindView(R.id.sr_view_2)
    public SwipeRefreshLayout sr_view_2;

    /**
     * Set to false only when the time_show argument is 2; initView copies it onto the adapter.
     */
    public boolean showTime = true;// 隐藏或显示
    /**
     * Holds only the most recent page from the server until it is merged into dataBeanList.
     */
    private List<HotDynamicBean.DataBean> dataBeans;
    /**
     * The list the adapter shows; click positions coming from the adapter index into it, so each
     * change here is followed by an adapter notify call.
     */
    private List<HotDynamicBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Static, so the isFastDoubleClick window is shared by every instance of this fragment; it
     * starts at 0, so the first call always passes.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between accepted clicks.
     */
    private static final long TIME = 800;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_crowd_world;
    }


    /**
     * Created and registered in initView; wechatShare sends through it, so WeChat sharing needs
     * initView to have run.
     */
    private IWXAPI wxApi;

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // A missing argument bundle throws here; a missing "title" leaves selectType null, and
        // that null is then sent as definition.
        selectType = getArguments().getString("title");
        // Any other time_show value, including an absent one that reads as 0, keeps showTime true.
        if (getArguments().getInt("time_show", 0) == 2) {
            showTime = false;
        }
        // pageNum is still 1, so this first result replaces the list and stops the refresh
        // spinner.
        getHotDTData();
        sr_view_2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        recy_hotView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling settles calls loadMore once per scroll that stops
                // at the end, not on every frame; canScrollVertically(1) being false means nothing
                // is left below.
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {//如果不能往下滑动了
                        loadMore();
                    }
                }

            }

        });
    }

    @Override
    protected void initView() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        dynamicAdapter = new DynamicAdapter(getActivity());
        dynamicAdapter.showTime = showTime;
        recy_hotView.setAdapter(dynamicAdapter);
        // Binds the list, which is empty at this point; getHotDTData binds it again after each
        // successful page.
        dynamicAdapter.refreshData(dataBeanList);
        dynamicAdapter.iClickCircleListener = new DynamicAdapter.IClickCircleListener() {
            @Override
            public void onClickCircle(HotDynamicBean.DataBean bean) {
                // isJoin 2 opens the circle detail and any other value opens the join screen; both
                // pass getLon() as circle_id.
                if (bean.isJoin == 2) {//已经加入圈子
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", bean.getLon());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", bean.getLon());
                    startActivity(intent);
                }
            }
        };
        dynamicAdapter.setOnclickDZ(new DynamicAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int postion) {
                // Like state 1 sends type "2" and any other state sends "1"; OnclickDZ flips the
                // local state the same way, but only after the server returns code 0.
                if (dataBeanList.get(postion).getDzstate() == 1) {
                    OnclickDZ(postion, "2");
                } else {
                    OnclickDZ(postion, "1");
                }
            }

            @Override
            public void OnclickShareWx(int postion) {
                GoYaoqingDialog();
            }

            @Override
            public void OnclickIntentPetsonl(int postion) {

                // The user's own posts open the profile as "self" with no user id; other posts
                // pass the author's id as a string with "other".
                if (dataBeanList.get(postion).getUserid() == userDataBean.getUserId())
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));
                else
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("userid", dataBeanList.get(postion).getUserid() + "")
                            .putExtra("isSelfOrOther", "other"));
            }

            @Override
            public void heartbeat(String type) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("refresh", "====onResume=======");
    }

    /**
     * 分享邀请
     */
    private View inflate;
    /**
     * The view and popup are rebuilt on each share tap; every option below dismisses the popup
     * first, so onDismiss lifts the dim before the share starts.
     */
    private PopupWindow popupWindow;

    private void GoYaoqingDialog() {
        inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        // Dims the host window to 0.8 while the popup shows; onDismiss sets it back to 1, so any
        // way of closing the popup undoes the dim.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //设置透明度为0.8
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                //设置透明度为1
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Anchored to rl_alllayout looked up in the host activity, so the host's layout must
        // contain that id or the popup cannot be shown.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {//微信好友
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // 0 picks the chat-session scene; wechatShare maps any other value to the
                // timeline.
                wechatShare(0);
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });
        inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {//qq
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                qqShare();
            }
        });
        inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {//新浪微博
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                weiboShare();
            }
        });
    }

    /**
     * 新浪微博分享
     */
    private void weiboShare() {
        // Without the Weibo client installed, only a toast is shown and nothing is registered or
        // sent.
        if (BaseActivity.isWeiboInstalled(getActivity())) {
            AuthInfo authInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
            IWBAPI mWBAPI = WBAPIFactory.createWBAPI(getActivity());

            mWBAPI.registerApp(getActivity(), authInfo);

            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            WebpageObject mediaObject = new WebpageObject();
            // A random UUID gives each shared object a new identifier.
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.title = "想要真实恋爱，真诚交友就来小众搭子~~";
            mediaObject.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
            // The launcher icon is JPEG-compressed at quality 85 to make the thumbnail bytes; if
            // compression throws, thumbData stays unset and the share still goes ahead.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                mediaObject.thumbData = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (baos != null) {
                    try {
                        baos.close(); //关闭流
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The value from getInviteCode is the share's link target; the QQ and WeChat shares
            // use the same value.
            mediaObject.actionUrl = UserBeanHelper.getInviteCode();
            mediaObject.defaultText = "想要真实恋爱，真诚交友就来小众搭子~~";
            weiboMessage.mediaObject = mediaObject;
            mWBAPI.shareMessage(weiboMessage, true);
        } else {
            ToastUtil.toastShortMessage("请先安装微博客户端");
        }
    }

    private Tencent mTencent;
    /**
     * Share results are only shown as toasts; nothing else reacts to them.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            Util.toastMessage(getActivity(), "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            Util.toastMessage(getActivity(), "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            Util.toastMessage(getActivity(), "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int code) {
            // -19: 手Q无法读取分享的文件
            if (code == -19) {
                Util.toastMessage(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * QQ 分享
     */
    private void qqShare() {
        // A new Tencent instance is created on each QQ share, using the app id from BaseConstants.
        mTencent = Tencent.createInstance(BaseConstants.TXAPPID,
                getActivity(), "com.asiacircle.yqapp.provider");
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putString("targetUrl", UserBeanHelper.getInviteCode()); //目标Url
        params.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("imageUrl", "");
        params.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
        params.putString("appName", "小众搭子");
        params.putInt("req_type", 1);

        mTencent.shareToQQ(getActivity(), params, qqShareListener);
    }

    /**
     * 微信分享
     *
     * @param sceneFlag
     */
    private void wechatShare(int sceneFlag) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //填写网页的url
        webpage.webpageUrl = UserBeanHelper.getInviteCode();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The full launcher bitmap is passed in, and setThumbImage builds the message thumbnail
        // from it.
        msg.setThumbImage(bmp);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
        req.message = msg;
        //WXSceneSession是分享到好友会话
        //WXSceneTimeline是分享到朋友圈
        req.scene = sceneFlag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }


    /**
     * 防止快速点击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {

        long time = System.currentTimeMillis();

        long timeD = time - lastClickTime;

        // Example: calls at t=1000 and t=1500 differ by 500, which is under 800, so the second
        // returns true and lastClickTime stays 1000; a call at t=1900 passes and becomes the new
        // reference.
        if (timeD < TIME) {

            return true;

        }

        // Only accepted clicks move the reference time, so a stream of taps spaced under 800 ms
        // apart is blocked only until 800 ms after the last accepted one.
        lastClickTime = time;

        return false;

    }

    /**
     * Sends a like or unlike for the post at postion, showing the loading indicator until the
     * reply; the local state and count change only on code 0, and the server message is toasted
     * for every code.
     */
    private void OnclickDZ(int postion, String type) {
        HttpParams params = new HttpParams();
        params.put("dongtaiId", dataBeanList.get(postion).getId() + "");
        params.put("type", type + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====动态点赞onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====动态点赞onSuccess==", "==" + s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // Example: like state 1 with givenum 5 becomes state 2 with givenum 4; any
                        // other state becomes 1 and adds one.
                        if (dataBeanList.get(postion).getDzstate() == 1) {
                            dataBeanList.get(postion).setDzstate(2);
                            int pp = dataBeanList.get(postion).getGivenum() - 1;
                            dataBeanList.get(postion).setGivenum(pp);
                        } else {
                            dataBeanList.get(postion).setDzstate(1);
                            int pp = dataBeanList.get(postion).getGivenum() + 1;
                            dataBeanList.get(postion).setGivenum(pp);
                        }
                        dynamicAdapter.notifyDataSetChanged();

                    }

                    // Runs for success and failure codes alike; a reply without code or msg throws
                    // JSONException, and no toast appears.
                    ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Going back to page 1 makes getHotDTData replace the list and stop the swipe spinner; the
     * list is scrolled to the top first.
     */
    public void refresh() {
        recy_hotView.scrollToPosition(0);
        pageNum = 1;
        getHotDTData();
    }


    public void loadMore() {
        pageNum++;
        // Only loadMore shows the loading indicator; refresh relies on the swipe spinner, and both
        // reply paths call hideLoading.
        showLoading();
        getHotDTData();
    }


    /**
     * On code 0 the page replaces the list when pageNum is 1 or is appended otherwise. Code 1001
     * logs the user out. Other codes and network errors roll pageNum back for later pages, or stop
     * the spinner on page 1.
     */
    private void getHotDTData() {
        HttpParams params = new HttpParams();
        params.put("pageno", pageNum + "");
        params.put("pagesize", PAGE_SIZE + "");
        params.put("definition", selectType);
        EasyHttp.post(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST)
                .params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====热门动态onError==", "==" + e.getMessage());
                        if (pageNum == 1) sr_view_2.setRefreshing(false);
                        else pageNum--;
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====热门动态onSuccess==", "====" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                HotDynamicBean bean = gson.fromJson(s, HotDynamicBean.class);
                                dataBeans = bean.getData();
                                if (pageNum == 1) {
                                    dataBeanList.clear();
                                    // Example: after three pages of 10 posts, a refresh clears all
                                    // 30 and keeps only the new first page.
                                    dataBeanList.addAll(dataBeans);
                                    sr_view_2.setRefreshing(false);
                                } else
                                    dataBeanList.addAll(dataBeans);
                                // 刷新
                                dynamicAdapter.refreshData(dataBeanList);
                                dynamicAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                // Code 1001 does not roll back pageNum, unlike the other failure
                                // paths.
                                BaseActivity.logout(getActivity());
                                if (pageNum == 1) sr_view_2.setRefreshing(false);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                if (pageNum == 1) sr_view_2.setRefreshing(false);
                                else pageNum--;
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON or has no code leaves pageNum and the
                            // spinner as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread, so the list and the adapter are only touched there. Posts are
     * matched by id and only the first match is changed. A delete event removes that row; any
     * other event copies the comment count, like state and like count, then redraws the row with
     * the "refresh" payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {
        if (event.isDel) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getId() == event.bean.getId()) {
                    dataBeanList.remove(i);
                    // Notifying only the removed index keeps the adapter's positions for the
                    // following rows in step with the list.
                    dynamicAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getId() == event.bean.getId()) {
                    dataBeanList.get(i).setCommentnum(event.bean.getCommentnum());
                    dataBeanList.get(i).setDzstate(event.bean.getDzstate());
                    dataBeanList.get(i).setGivenum(event.bean.getGivenum());
                    dynamicAdapter.notifyItemChanged(i, "refresh");
                    break;
                }
            }
        }
    }
}
