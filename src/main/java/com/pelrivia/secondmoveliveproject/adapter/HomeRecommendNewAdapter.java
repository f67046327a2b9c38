/*
 * Shows recommended users as cards with avatar, nickname, job, a joined profile line, signature,
 * age, verification badges, sex icon, online status and an optional voice-signature pill. Tapping
 * a card opens PersonalDetailsActivity, as "self" or "other" depending on whether the card's
 * usercode matches the logged-in user. The say-hi button opens a C2C chat. The voice pill toggles
 * an expanded state kept in expandedVoiceUsers, keyed by usercode, so the state survives view
 * recycling. Its width is animated and playback is handed to iClickActionListener. refreshData
 * swaps the list and clears that state but does not notify, so the caller must trigger the redraw.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;
import com.pelrivia.secondmoveliveproject.utils.GlideUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeRecommendNewAdapter extends RecyclerView.Adapter<HomeRecommendNewAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds whatever list refreshData received, by reference, so clear() empties that same object.
     */
    private List<NearbyPeopleBean.DataBean> dataBeanList = new ArrayList<>();
    public IClickActionListener iClickActionListener;
    /**
     * Usercodes whose voice pill is currently expanded; bind reads it to restore the pill state,
     * and the pill click adds or removes entries.
     */
    private final Set<Integer> expandedVoiceUsers = new HashSet<>();

    /**
     * The collapsed pill is a 22dp square; when expanded only the width grows, to 86dp, and the
     * height stays 22dp.
     */
    private static final float VOICE_COLLAPSED_SIZE_DP = 22f;
    private static final float VOICE_EXPANDED_WIDTH_DP = 86f;


    public HomeRecommendNewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Delegates to the RecyclerView default, which runs the full bind below, so payload updates
     * rebind the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearbyPeopleBean.DataBean bean = dataBeanList.get(position);

        GlideUtils.INSTANCE.loadReduceAvatar(bean.getUsericon(), holder.imageHeard);
        holder.nickname.setText(TextUtils.isEmpty(bean.getUsernick()) ? "用户" : bean.getUsernick());
        holder.tvJob.setText(TextUtils.isEmpty(bean.getZhiyename()) ? "保密" : bean.getZhiyename());
        holder.tvProfile.setText(buildProfile(bean));
        holder.tvContent.setText(TextUtils.isEmpty(bean.getQianming()) ? "这个人很懒，还没有签名" : bean.getQianming());
        // An age of zero or less shows "--".
        holder.tvAge.setText(bean.getAge() > 0 ? String.valueOf(bean.getAge()) : "--");
        // The real-person badge appears only for isReal 2, and the real-name badge only for status
        // 1.
        holder.llRealPerson.setVisibility(bean.getIsReal() == 2 ? View.VISIBLE : View.GONE);
        holder.llRealName.setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(bean.getVoiceSignature())) {
            holder.rlVoiceSign.setVisibility(View.VISIBLE);
            holder.tvVoiceLength.setText(formatVoiceLength(bean.getVoiceSignatureSeconds()));
            // Restores the stored state without animation, so a row scrolled back into view does
            // not replay the width change.
            updateVoiceStyle(holder, expandedVoiceUsers.contains(bean.getUsercode()), false);
        } else {
            holder.rlVoiceSign.setVisibility(View.GONE);
        }

        // Sex 1 shows the man icon and 2 the woman icon; any other value hides the icon.
        if (bean.getUsersex() == 1) {
            holder.sexImage.setVisibility(View.VISIBLE);
            holder.sexImage.setImageResource(R.drawable.ic_article_man);
        } else if (bean.getUsersex() == 2) {
            holder.sexImage.setVisibility(View.VISIBLE);
            holder.sexImage.setImageResource(R.drawable.ic_article_woman);
        } else {
            holder.sexImage.setVisibility(View.GONE);
        }

        // "say hi" is only shown when the current user's sex is 1
        boolean showHello;
        // Any exception while reading the current user's sex, anywhere along the call chain, is
        // treated as not 1.
        try {
            showHello = UserBeanHelper.getUserBean(context).getData().getSex() == 1;
        } catch (Exception e) {
            showHello = false;
        }
        holder.llHi.setVisibility(showHello ? View.VISIBLE : View.GONE);

        int statusValue = bean.getOnlinestatus();
        holder.tvOnlineStatus.setVisibility(View.VISIBLE);
        // Online status 0 shows "直播中" and 1 shows "在线"; any other value hides llOnlineStatus.
        if (statusValue == 0) {
            holder.llOnlineStatus.setVisibility(View.VISIBLE);
            holder.tvOnlineStatus.setText("直播中");
        } else if (statusValue == 1) {
            holder.llOnlineStatus.setVisibility(View.VISIBLE);
            holder.tvOnlineStatus.setText("在线");
        } else {
            holder.llOnlineStatus.setVisibility(View.GONE);
            holder.tvOnlineStatus.setText("在线");
        }

        // The bean's usercode is turned into a string so it can be compared with the stored
        // current usercode. The self case passes no id, and the other case passes userid, a
        // different field from usercode.
        holder.itemView.setOnClickListener(view -> {
            String currentUid = UserBeanHelper.getUserBean(context).getData().getUsercode();
            boolean isSelf = TextUtils.equals("" + bean.getUsercode(), currentUid);

            if (isSelf) {
                context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            } else {
                context.startActivity(new Intent(context, PersonalDetailsActivity.class)
                        .putExtra("userid", "" + bean.getUserid())
                        .putExtra("isSelfOrOther", "other"));
            }
        });

        // The chat target is the bean's texcode, converted to a string, together with its
        // nickname.
        holder.llHi.setOnClickListener(view -> {
            ChatActivity.jumpC2CChatActivity(context, bean.getTexcode() + "", bean.getUsernick());
        });

        // The early return guards against a bean whose voice signature is empty even though the
        // click listener is attached on every bind.
        holder.rlVoiceSign.setOnClickListener(view -> {
            if (TextUtils.isEmpty(bean.getVoiceSignature())) return;

            // The first tap records the usercode, animates the pill open and asks the listener to
            // play (isPlay true). A second tap reverses each step and passes isPlay false. Without
            // a listener only the visuals toggle.
            if (!expandedVoiceUsers.contains(bean.getUsercode())) {
                expandedVoiceUsers.add(bean.getUsercode());
                updateVoiceStyle(holder, true, true);
                if (iClickActionListener != null) {
                    iClickActionListener.playVoice(
                            position,
                            holder.playVoiceIcon,
                            holder.tvVoiceLength,
                            bean.getVoiceSignature(),
                            bean.getVoiceSignatureSeconds(),
                            true
                    );
                }
            } else {
                expandedVoiceUsers.remove(bean.getUsercode());
                updateVoiceStyle(holder, false, true);
                if (iClickActionListener != null) {
                    iClickActionListener.playVoice(
                            position,
                            holder.playVoiceIcon,
                            holder.tvVoiceLength,
                            bean.getVoiceSignature(),
                            bean.getVoiceSignatureSeconds(),
                            false
                    );
                }
            }
        });
    }

    /**
     * Worked example at density 3: expanded width 86*3+0.5=258.5 → 258px, and height 22*3+0.5=66.5
     * → 66px. The height is written into the shared LayoutParams object; on the animated path it
     * takes effect with animateVoiceWidth's setLayoutParams calls.
     */
    private void updateVoiceStyle(ViewHolder holder, boolean expanded, boolean animate) {
        ViewGroup.LayoutParams params = holder.rlVoiceSign.getLayoutParams();
        int targetWidth = expanded ? dpToPx(VOICE_EXPANDED_WIDTH_DP) : dpToPx(VOICE_COLLAPSED_SIZE_DP);
        int targetHeight = dpToPx(VOICE_COLLAPSED_SIZE_DP);
        params.height = targetHeight;

        if (animate) {
            animateVoiceWidth(holder.rlVoiceSign, targetWidth);
        } else {
            params.width = targetWidth;
            holder.rlVoiceSign.setLayoutParams(params);
        }

        // Expanded pills switch background, show ivVoice and the length text, and show the stop
        // icon; collapsed pills show only the play icon.
        holder.rlVoiceSign.setBackgroundResource(expanded ? R.drawable.home_voice_bg_new : R.drawable.bg_home_voice_mini_drawer);
        holder.ivVoice.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.tvVoiceLength.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.playVoiceIcon.setImageResource(expanded ? R.mipmap.stop_button : R.drawable.playrcle);
    }

    /**
     * The start width comes from the explicit layout width when positive, otherwise from the
     * measured width, and finally from the collapsed size. This covers WRAP_CONTENT (-2) and
     * MATCH_PARENT (-1), which are not positive.
     */
    private void animateVoiceWidth(RelativeLayout target, int endWidth) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int startWidth = params.width > 0 ? params.width : target.getWidth();
        if (startWidth <= 0) {
            startWidth = dpToPx(VOICE_COLLAPSED_SIZE_DP);
        }
        // Equal widths skip the animator and apply the width directly.
        if (startWidth == endWidth) {
            params.width = endWidth;
            target.setLayoutParams(params);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(startWidth, endWidth);
        animator.setDuration(180);
        // Every frame writes into the same params object and reassigns it so the view re-lays out
        // at the new width over 180 ms.
        animator.addUpdateListener(animation -> {
            params.width = (int) animation.getAnimatedValue();
            target.setLayoutParams(params);
        });
        animator.start();
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 22dp at density 2.75 →
     * 60.5+0.5 = 61.0 → 61px.
     */
    private int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Joins address, age, height and job in that order, skipping empty parts. For example, address
     * "上海", age 25, shengao "170" and no job give "上海 · 25岁 · 170cm". A height already containing
     * "cm" is kept as is, and with no parts at all the result is "资料完善中".
     */
    private String buildProfile(NearbyPeopleBean.DataBean bean) {
        List<String> profileList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getAddress())) {
            profileList.add(bean.getAddress());
        }
        if (bean.getAge() > 0) {
            profileList.add(bean.getAge() + "岁");
        }
        if (!TextUtils.isEmpty(bean.getShengao())) {
            String height = bean.getShengao();
            if (!height.contains("cm")) {
                height = height + "cm";
            }
            profileList.add(height);
        }
        if (!TextUtils.isEmpty(bean.getZhiyename())) {
            profileList.add(bean.getZhiyename());
        }
        if (profileList.isEmpty()) {
            return "资料完善中";
        }
        return TextUtils.join(" · ", profileList);
    }

    /**
     * An empty value gives "". "15" becomes "15s", "15s" and "15秒" are returned unchanged, and any
     * other form, such as "0:15", is also returned unchanged.
     */
    private String formatVoiceLength(String length) {
        if (TextUtils.isEmpty(length)) {
            return "";
        }
        if (length.endsWith("s") || length.endsWith("秒") || TextUtils.isDigitsOnly(length)) {
            return length.endsWith("s") || length.endsWith("秒") ? length : length + "s";
        }
        return length;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * A null list becomes an empty one. Expanded states are cleared because usercodes from the old
     * list no longer apply.
     */
    public void refreshData(List<NearbyPeopleBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList == null ? new ArrayList<>() : dataBeanList;
        expandedVoiceUsers.clear();
    }

    public void clear() {
        dataBeanList.clear();
    }

    /**
     * Looks up every child view once per holder so that binding does no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvOnlineStatus;
        private final LinearLayout llOnlineStatus;
        private final ImageFilterView imageHeard;
        private final TextView nickname;
        private final ImageView sexImage;
        private final TextView tvContent;
        private final TextView tvAge;
        private final TextView tvJob;
        private final TextView tvProfile;
        private final LinearLayout llHi;
        private final LinearLayout llRealPerson;
        private final LinearLayout llRealName;
        private final RelativeLayout rlVoiceSign;
        private final ImageView playVoiceIcon;
        private final ImageView ivVoice;
        private final TextView tvVoiceLength;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOnlineStatus = itemView.findViewById(R.id.tvOnlineStatus);
            llOnlineStatus = itemView.findViewById(R.id.llOnlineStatus);
            imageHeard = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            sexImage = itemView.findViewById(R.id.sex_image);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvJob = itemView.findViewById(R.id.tv_job);
            tvProfile = itemView.findViewById(R.id.tv_profile);
            llHi = itemView.findViewById(R.id.ll_hi);
            llRealPerson = itemView.findViewById(R.id.ll_real_person);
            llRealName = itemView.findViewById(R.id.ll_real_name);
            rlVoiceSign = itemView.findViewById(R.id.rlVoiceSign);
            playVoiceIcon = itemView.findViewById(R.id.play_voice);
            ivVoice = itemView.findViewById(R.id.ivVoice);
            tvVoiceLength = itemView.findViewById(R.id.tvVoiceLength);
        }
    }


    /**
     * playVoice receives the bound position, the row's play icon and length views, the voice
     * source and its seconds text; isPlay is true on expand and false on collapse.
     */
    public interface IClickActionListener {
        void playVoice(int position, ImageView playVoiceIcon, TextView tvVoiceLength, String s, String voiceSignatureSeconds, boolean isPlay);

        void heartbeat(String id);
    }


}
