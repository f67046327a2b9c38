/*
 * Fills one row of a ranking list from a RankBean.DataBean. It styles the nickname, picks a score
 * label by the type string, and shows a two-digit rank number, the avatar, the sex icon and age
 * colour, the medal image, the text signature and an optional voice signature. Tapping the avatar
 * opens PersonalDetailsActivity as "self" or "other", depending on whether the row's user id
 * matches the id given to the constructor. Tapping the voice area hands playback to the listener
 * set through setOnItemListener. Row fields are read by position from the list passed to the
 * constructor.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.bean.RankBean;
import com.pelrivia.secondmoveliveproject.utils.ActivityUiUtil;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.view.CircleProgressImageView;

import java.util.List;

public class RankRecyclerAdapter extends BaseAdapter<RankBean.DataBean> {
    private Context mContext;
    /**
     * Ranking type string: only "0", "1", "3" and "5" produce a score label, and any other value
     * leaves tvTotal as it is.
     */
    private String mParam2;
    /**
     * Current user's id, compared with each row's userId to decide how the profile screen opens.
     */
    private int mUserId;
    /**
     * The same list reference that is handed to the base class, read here by position.
     */
    List<RankBean.DataBean> dataBeanListFans;

    public RankRecyclerAdapter(List<RankBean.DataBean> data, String type, Context context, int userId) {
        super(data);
        mContext = context;
        mParam2 = type;
        dataBeanListFans = data;
        this.mUserId = userId;
    }

    @Override
    public void createHolder(ViewHolder holder, RankBean.DataBean dataBean, int position) {
        //头像
        RoundedImageView fujinHeadImage = holder.get(R.id.head_image_fujin);
        //昵称
        TextView nameTV = holder.get(R.id.tv_name_fj);
        //性别
        ImageView sexIV = holder.get(R.id.iv_sexFJ);
        //贵族
        ImageView ivGuizu = holder.get(R.id.iv_guizu);
        //是否在线
        TextView view_isOnline = holder.get(R.id.view_isOnline);
        TextView tvOnlineText = holder.get(R.id.tv_onlineText);

        TextView tv_Xinxi_age = holder.get(R.id.tv_Xinxi_age);
        TextView tv_Xinxi_ziye = holder.get(R.id.tv_Xinxi_ziye);
        TextView tv_Xinxi_shouru = holder.get(R.id.tv_Xinxi_shouru);

        TextView tvTotal = holder.get(R.id.tvTotal);
        TextView tvNum = holder.get(R.id.tv_num);
        TextView tvVoiceLength = holder.get(R.id.tvVoiceLength);

        ActivityUiUtil.setVipName(dataBean.getMedal(), nameTV);

        // Types "0", "1" and "3" show getTotalMoney under different labels, while "5" shows
        // getTotalMeiLi.
        if (mParam2.equals("0")) {
            tvTotal.setText("女神指数:" + dataBeanListFans.get(position).getTotalMoney());
        } else if (mParam2.equals("1")) {
            tvTotal.setText("富豪值:" + dataBeanListFans.get(position).getTotalMoney());
        } else if (mParam2.equals("3")) {
            tvTotal.setText("男神指数:" + dataBeanListFans.get(position).getTotalMoney());
        } else if (mParam2.equals("5")) {
            tvTotal.setText("圈值:" + dataBeanListFans.get(position).getTotalMeiLi());
        }
        // The displayed rank is position plus four, and values below ten get a leading zero:
        // position 0 shows "04", position 6 shows "10".
        int i = position + 4;
        if (i >= 10) {
            tvNum.setText(i + "");
        } else {
            tvNum.setText("0" + i);
        }

        TextView tvQianming = holder.get(R.id.tv_qianming);

        // Concatenating with "" turns a null picture URL into the text "null" instead of passing
        // null.
        HelperGlide.loadImg(mContext, dataBeanListFans.get(position).getPic() + "", fujinHeadImage);
        nameTV.setText(dataBeanListFans.get(position).getNick() + "");
        // Sex 1 and 2 pick distinct icons and age colours, and any other value falls back to the
        // same look as 2.
        if (dataBeanListFans.get(position).getSex() == 1) {//1、男   2、女
            sexIV.setImageResource(R.drawable.icon_user_man);
            tv_Xinxi_age.setTextColor(Color.parseColor("#01C1FF"));
        } else if (dataBeanListFans.get(position).getSex() == 2) {
            sexIV.setImageResource(R.drawable.icon_user_wowen);
            tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
        } else {
            sexIV.setImageResource(R.drawable.icon_user_wowen);
            tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
        }

        HelperGlide.loadNoErrorImage(mContext, dataBeanListFans.get(position).getMedal() + "", ivGuizu);

        // The age is shown after two leading spaces.
        tv_Xinxi_age.setText("  " + dataBeanListFans.get(position).getYearOld());

        // A non-null, non-empty signature is written into tvQianming; otherwise it is cleared.
        if ((dataBeanListFans.get(position).getMySign() != null) && !dataBeanListFans.get(position).getMySign().equals("")) {
            tvQianming.setText(dataBeanListFans.get(position).getMySign());
        } else {
            tvQianming.setText("");
        }

        // The voice area shows only for a non-null, non-empty voice signature, with its length
        // followed by an apostrophe, e.g. 12 becomes "12'".
        if (dataBeanListFans.get(position).getVoiceSignature() != null && !"".equals(dataBeanListFans.get(position).getVoiceSignature())) {
            holder.get(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceLength.setText(dataBeanListFans.get(position).getVoiceSignatureSeconds() + "'");
        } else {
            holder.get(R.id.rlVoiceSign).setVisibility(View.GONE);
        }

        // The click handler captures the position passed to this bind call.
        fujinHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening one's own profile sends only "isSelfOrOther"; another user's profile
                // also sends the user id as a string under "userid".
                if (dataBeanListFans.get(position).getUserId() == mUserId) {
                    mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class).putExtra("userid", dataBeanListFans.get(position).getUserId() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });

        holder.get(R.id.rlVoiceSign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so one must be registered through
                // setOnItemListener before a voice area is tapped. It receives this row's progress
                // image and voice URL so it can drive playback in place.
                onItemListener.playMusic(position, holder.get(R.id.playImg), dataBean.getVoiceSignature());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rank;
    }

    private OnItemListener onItemListener;

    /**
     * Callback through which the hosting screen plays a row's voice signature.
     */
    public interface OnItemListener {
        void playMusic(int position, CircleProgressImageView playImg, String voiceSignature);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
