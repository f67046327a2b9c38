package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;
import com.pelrivia.secondmoveliveproject.databinding.ItemHomeNearuserBinding;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;

import java.util.List;

/**
 * Binds one nearby-person row: avatar, nick, address. The avatar opens the profile (own one for
 * userId), the chat button the C2C chat, the heart reports the row's tencent code to the listener.
 * The row layout has no voice icon, so playMusic is not called from here.
 */
public class NearPeronRecyclerAdapter extends BaseAdapter<NearbyPeopleBean.DataBean> {
    private final Context mContext;
    private final int mUserId;
    private OnItemListener onItemListener;

    public NearPeronRecyclerAdapter(List<NearbyPeopleBean.DataBean> data, Context context, int userId) {
        super(data);
        mContext = context;
        mUserId = userId;
    }

    public List<NearbyPeopleBean.DataBean> getDataList() {
        return data;
    }

    @Override
    public void createHolder(ViewHolder holder, NearbyPeopleBean.DataBean bean, int position) {
        ItemHomeNearuserBinding b = ItemHomeNearuserBinding.bind(holder.itemView);
        HelperGlide.loadImg(mContext, bean.getUsericon() + "", b.headImageFujin);
        b.tvNameFj.setText(bean.getUsernick() + "");
        b.tvDistance.setText(TextUtils.isEmpty(bean.getAddress()) ? "未知" : bean.getAddress());
        b.headImageFujin.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PersonalDetailsActivity.class);
            if (bean.getUserid() == mUserId) {
                intent.putExtra("isSelfOrOther", "self");
            } else {
                intent.putExtra("userid", bean.getUserid() + "").putExtra("isSelfOrOther", "other");
            }
            mContext.startActivity(intent);
        });
        b.tvChat.setOnClickListener(v ->
                ChatActivity.jumpC2CChatActivity(mContext, bean.getTexcode() + "", bean.getUsernick()));
        b.rlHeart.setOnClickListener(v -> {
            if (onItemListener != null) onItemListener.heartbeat(bean.getTexcode());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_nearuser;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /** playMusic gets the row, the icon to animate and the voice URL; refreshData asks for page 1. */
    public interface OnItemListener {
        void playMusic(int pos, ImageView imageView, String mp3);

        void refreshData();

        void heartbeat(String txcode);
    }
}
