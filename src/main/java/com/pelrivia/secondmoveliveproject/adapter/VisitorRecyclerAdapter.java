/*
 * Fills each visitor row from a VisitorBean list entry: avatar, nick with medal styling, VIP
 * badge, voice or text signature, profile facts, sex and verification icons, and online state.
 * Greeting is a POST to the beckoningGift endpoint. On success the row swaps its greet button for
 * a chat button, the bean is marked greeted, and the returned animation address goes to the
 * OnItemListener. Voice playback is also handed to that listener, so setOnItemListener has to be
 * called before rows can be tapped. The user id given to the constructor decides whether a tapped
 * row opens the viewer's own profile or another user's.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.bean.VisitorBean;
import com.pelrivia.secondmoveliveproject.utils.ActivityUiUtil;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds visitor rows. mType picks both the medal shown under the name and which id opens the
 * profile. Only "1" and "2" are handled on tap.
 */
// Dormant: nothing creates this adapter, and the app has no visitors screen (J116).
public class VisitorRecyclerAdapter extends BaseAdapter<VisitorBean.DataBean.ListBean> {
    /**
     * Public flag read at bind time: true shows the hi greeting button and false shows the heart.
     * Changing it later does not redraw rows that are already bound.
     */
    public boolean isWoman;
    private Context mContext;
    /**
     * Compared with each row's user id on tap. A match opens the own-profile screen with no userid
     * extra.
     */
    private int mUserId;
    /**
     * Receives the voice-play and greeting-animation callbacks. The click handlers call it without
     * a null check, so it must be set first.
     */
    private OnItemListener onItemListener;

    private String mType;
    private TextView tvAge;
    private TextView tvHeight;

    /**
     * Keeps the context used for image loading, the chat jump and the profile intents. The list
     * itself is passed to BaseAdapter.
     */
    public VisitorRecyclerAdapter(List<VisitorBean.DataBean.ListBean> data, Context context, int userId, String type) {
        super(data);
        this.mContext = context;
        this.mUserId = userId;
        this.mType = type;
    }

    //每个子item 会进入该方法里面
    @Override
    public void createHolder(ViewHolder baseHolder, VisitorBean.DataBean.ListBean itemBean, int position) {
        // Rows whose user is null hide the item view, so a recycled view shows none of the
        // previous row's content.
        VisitorBean.DataBean.ListBean.UserBean user = itemBean.getUser();

        if (user != null) {
            // Set back to visible because a recycled view may have been hidden earlier by a
            // null-user row.
            baseHolder.get(R.id.ll_fujinItem).setVisibility(View.VISIBLE);
            RoundedImageView mHeadImage = baseHolder.get(R.id.head_image_fujin);
            TextView tvName = baseHolder.get(R.id.tv_name_fj);

            if ("1".equals(mType)) {
                //类型为 1 时显示 gustMedal
                ActivityUiUtil.setVipName(itemBean.getGustMedal(), tvName);
            } else {
                //其他类型显示 medal
                ActivityUiUtil.setVipName(itemBean.getMedal(), tvName);
            }

            if (itemBean.getUser() != null) {
                if (itemBean.getUser().getPic() != null) {
                    HelperGlide.loadImg(mContext, itemBean.getUser().getPic() + "", mHeadImage);
                }
                tvName.setText(itemBean.getUser().getNick() + "");
            }


            RelativeLayout rlHeart = baseHolder.get(R.id.rlHeart);
            ImageView ivHeartGif = baseHolder.get(R.id.ivHeartGif);
            // The bean is stored as a tag on the chat button. An async greeting reply can then
            // check that this view still shows the same row before changing its buttons.
            baseHolder.get(R.id.tvChat).setTag(itemBean);
            // isBeckoning 1 means the user has already been greeted. It is also set to 1 locally
            // after a successful greeting, so a later rebind shows the chat button.
            if (itemBean.getIsBeckoning() == 1) {
                //已经打过招呼了 隐藏打招呼按钮，显示聊天按钮
                baseHolder.get(R.id.rlHeart).setVisibility(View.GONE);
                baseHolder.get(R.id.ll_hi).setVisibility(View.GONE);
                baseHolder.get(R.id.tvChat).setVisibility(View.VISIBLE);
            } else {
                //没有打过招呼 显示打招呼按钮
                baseHolder.get(R.id.tvChat).setVisibility(View.GONE);
                if (isWoman) {
                    //女性用户显示hi的图标
                    baseHolder.get(R.id.ll_hi).setVisibility(View.VISIBLE);
                } else {
                    //男性用户显示心的图标
                    baseHolder.get(R.id.rlHeart).setVisibility(View.VISIBLE);
                }

            }
            // isVip is compared as the string "1". Any other value, including null, hides the
            // badge.
            if ("1".equals(user.getVipMap().getIsVip())) {
                baseHolder.get(R.id.ivVip).setVisibility(View.VISIBLE);
            } else {
                baseHolder.get(R.id.ivVip).setVisibility(View.GONE);
            }

            user.getZhiyename();
            TextView tv_Xinxi_age = baseHolder.get(R.id.tv_Xinxi_age);
            TextView tv_Xinxi_ziye = baseHolder.get(R.id.tv_Xinxi_ziye);
            TextView tv_Xinxi_shouru = baseHolder.get(R.id.tv_Xinxi_shouru);
            ImageView ivOnlineSatus = baseHolder.get(R.id.ivOnLineStatus);
            TextView tvOnlineStatus = baseHolder.get(R.id.tvOnlineStatus);
            TextView tvAge = baseHolder.get(R.id.tvAge);
            TextView tvHeight = baseHolder.get(R.id.tvHeight);
            TextView tvAddress = baseHolder.get(R.id.tvAddress);
            RelativeLayout rlVoiceSign = baseHolder.get(R.id.rlVoiceSign);
            TextView tvVoiceTime = baseHolder.get(R.id.tvVoiceTime);
            TextView tvQianming = baseHolder.get(R.id.tv_qianming);
            ImageView ivVip = baseHolder.get(R.id.ivVip);
            // A non-null voice signature takes precedence over the text sign. For example, a
            // 12-second voice sign shows "12s" and hides the text even when a sign exists.
            if (user.getVoiceSignature() != null) {
                rlVoiceSign.setVisibility(View.VISIBLE);
                tvQianming.setVisibility(View.GONE);
                tvVoiceTime.setText(user.getVoiceSignatureSeconds() + "s");
            } else {
                if (itemBean.getSign() != null && !itemBean.getSign().equals("")) {
                    rlVoiceSign.setVisibility(View.GONE);
                    tvQianming.setVisibility(View.VISIBLE);
                    tvQianming.setText(itemBean.getSign());
                } else {
                    // INVISIBLE rather than GONE keeps the voice area's space in the layout when
                    // there is no signature of either kind.
                    rlVoiceSign.setVisibility(View.INVISIBLE);
                    tvQianming.setVisibility(View.GONE);
                }
            }

            rlVoiceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.playMusic(position, baseHolder.get(R.id.playImg), "");
                }
            });

            // Occupation, age and height texts carry a leading "| " separator. An empty occupation
            // leaves the text empty, so no separator appears.
            if (itemBean.getUser().getZhiyename() != null && !itemBean.getUser().getZhiyename().equals("")) {
                tv_Xinxi_ziye.setText("| " + itemBean.getUser().getZhiyename());
            } else {
                tv_Xinxi_ziye.setText("");
            }
            // An age of 0 or below is shown as unknown. An age of 25 shows as "| 25岁".
            if (itemBean.getUser().getAge() <= 0) {
                tvAge.setText("| 未知");
            } else {
                tvAge.setText("| " + itemBean.getUser().getAge() + "岁");
            }
            if (TextUtils.isEmpty(itemBean.getUser().getShengao())) {
                tvHeight.setText("| 未知");
            } else {
                tvHeight.setText("| " + itemBean.getUser().getShengao());
            }
            if (TextUtils.isEmpty(itemBean.getUser().getAddress())) {
                tvAddress.setText("未知");
            } else {
                tvAddress.setText(itemBean.getUser().getAddress());
            }
            // This second age view shows the bare number, even 0 or negative values, and is
            // colored by sex below.
            tv_Xinxi_age.setText(itemBean.getUser().getAge() + "");

            ImageView iv_Sex = baseHolder.get(R.id.iv_Sex);
            ImageView ivShimin = baseHolder.get(R.id.iv_shimingRZ);
            // Sex 1 and 2 pick sex-specific icons and colors. Any other value gets the default sex
            // icon and the same age color as sex 2.
            if (itemBean.getUser().getSex() == 1) {
                iv_Sex.setImageResource(R.drawable.man_icon);
                ivShimin.setImageResource(R.drawable.zhenren_smrz_icon_man);
                tv_Xinxi_age.setTextColor(Color.parseColor("#01C1FF"));
            } else if (itemBean.getUser().getSex() == 2) {
                iv_Sex.setImageResource(R.drawable.girl_icon);
                ivShimin.setImageResource(R.drawable.zhenren_smrz_icon_women);
                tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
            } else {
                iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
            }
            // Status 1 shows the verification icon and every other value hides it.
            int states = user.getStatus();

            if (states == 1) {
                baseHolder.get(R.id.iv_shimingRZ).setVisibility(View.VISIBLE);
            } else {
                baseHolder.get(R.id.iv_shimingRZ).setVisibility(View.GONE);
            }

            int onlineStatus = user.getOnlinestatus();
            // Both 0 and 1 show the online label and 2 hides it. Other values change nothing here.
            switch (onlineStatus) {
                case 0:
                case 1:
                    tvOnlineStatus.setVisibility(View.VISIBLE);
                    tvOnlineStatus.setText("● 在线");
                    break;
                case 2:
                    tvOnlineStatus.setVisibility(View.GONE);
                    break;
            }

            // The greeting POST sends the row user's id. The JSON reply's code 0 means success,
            // and its data object carries svgaaddress.
            baseHolder.get(R.id.rlHeart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpParams params = new HttpParams();
                    params.put("userid", itemBean.getUser().getId() + "");
                    EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                            .params(params).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String str) {
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                int code = jsonObject.optInt("code");
                                if (code == 0) {
                                    // Tag identity check: if the holder has been rebound to
                                    // another row while the request ran, its buttons are left
                                    // alone. The bean is still marked greeted, so the next bind of
                                    // that row shows chat.
                                    if (baseHolder.get(R.id.tvChat).getTag() == itemBean) {
                                        baseHolder.get(R.id.ll_hi).setVisibility(View.GONE);
                                        baseHolder.get(R.id.rlHeart).setVisibility(View.GONE);
                                        baseHolder.get(R.id.tvChat).setVisibility(View.VISIBLE);
                                    }
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    String svgaaddress = data.optString("svgaaddress");
                                    itemBean.setIsBeckoning(1);
                                    // The listener gets the animation address. optString yields an
                                    // empty string when the key is absent.
                                    onItemListener.heartbeat(svgaaddress);
                                } else {
                                    // A non-zero code shows the server's msg text as a toast.
                                    ToastshowUtils.showToastSafe(
                                            jsonObject.optString("msg")
                                    );
                                }
                            } catch (JSONException e) {
                                // A reply that is not valid JSON is only logged, and the row keeps
                                // its greet button.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            // The hi button posts the same request and handles the reply the same way as the heart
            // button.
            baseHolder.get(R.id.ll_hi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpParams params = new HttpParams();
                    params.put("userid", itemBean.getUser().getId() + "");
                    EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                            .params(params).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String str) {
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                int code = jsonObject.optInt("code");
                                if (code == 0) {
                                    if (baseHolder.get(R.id.tvChat).getTag() == itemBean) {
                                        baseHolder.get(R.id.ll_hi).setVisibility(View.GONE);
                                        baseHolder.get(R.id.rlHeart).setVisibility(View.GONE);
                                        baseHolder.get(R.id.tvChat).setVisibility(View.VISIBLE);
                                    }
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    String svgaaddress = data.optString("svgaaddress");
                                    itemBean.setIsBeckoning(1);
                                    onItemListener.heartbeat(svgaaddress);
                                } else {
                                    ToastshowUtils.showToastSafe(
                                            jsonObject.optString("msg")
                                    );
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            // Hands the listener the row position, the ivVoice image view and the user's voice
            // signature as the path.
            rlVoiceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.playMusic(position, baseHolder.get(R.id.ivVoice),
                            itemBean.getUser().getVoiceSignature());
                }
            });

            baseHolder.get(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the one-to-one chat keyed by the user's tengxuncode, also passing the
                    // nick.
                    ChatActivity.jumpC2CChatActivity(mContext,itemBean.getUser().getTengxuncode()+"",itemBean.getUser().getNick());
                }
            });

            baseHolder.get(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer's own row opens the self profile with no userid extra. Any other
                    // row passes an id whose source depends on mType.
                    if (itemBean.getUser().getId() == mUserId) {
                        mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                    } else {
                        // Type "1" takes the id from the nested user. Type "2" takes it from the
                        // row's own userid field.
                        if (mType.equals("1")) {
                            mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class)
                                    .putExtra("userid", itemBean.getUser().getId() + "")
                                    .putExtra("isSelfOrOther", "other")
                            );
                        } else if (mType.equals("2")) {
                            mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class)
                                    .putExtra("userid", itemBean.getUserid() + "")
                                    .putExtra("isSelfOrOther", "other")
                            );
                        }
                    }
                }
            });
        } else {
            baseHolder.get(R.id.ll_fujinItem).setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before any voice or greeting tap, because the click handlers call the
     * listener directly.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_visitor_layout;
    }

    /**
     * Callbacks into the hosting screen. playMusic gets the row position, an icon view and a path.
     * heartbeat gets the greeting animation address.
     */
    public interface OnItemListener {
        void playMusic(int itemPosition, ImageView imageView, String path);

        void heartbeat(String svgaaddress);
    }
}
