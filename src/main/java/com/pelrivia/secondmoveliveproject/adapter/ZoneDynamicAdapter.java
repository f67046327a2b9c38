/*
 * Shows a list of ZoneDynamicBean posts as a timeline. Each row gets the day and month from
 * createtime, the fabuTime text, the message, connecting lines above and below, and an image grid
 * when the post has images. The grid is a nested BaseRVAdapter built on every bind, and tapping an
 * image opens a numbered preview over all of that post's images. refreshData replaces the list and
 * clear empties it, but neither notifies the RecyclerView, so callers must trigger the redraw. The
 * send button forwards to the public iClickListener, and mySelf shows or hides the more icon.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.app.Activity;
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

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.VideoActivity;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.ZoneDynamicBean;
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.pelrivia.secondmoveliveproject.utils.DateUtil;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZoneDynamicAdapter extends RecyclerView.Adapter<ZoneDynamicAdapter.ViewHolder> {
    /**
     * Starts empty. refreshData replaces this reference with the caller's list, so a later clear()
     * empties that caller's list too.
     */
    List<ZoneDynamicBean> dataBeanList = new ArrayList<>();
    /**
     * When true, the more icon shows on every row. It is read at bind time.
     */
    public boolean mySelf;

    Context context;

    public ZoneDynamicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zone_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The line above is hidden for the first row and the line below for the last, so the
        // timeline starts and ends at the outer posts. A single-item list hides both.
        if (position == 0) {
            holder.vLine1.setVisibility(View.INVISIBLE);
        } else {
            holder.vLine1.setVisibility(View.VISIBLE);
        }

        if (position == dataBeanList.size() - 1) {
            holder.vLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        holder.ivMore.setVisibility(mySelf ? View.VISIBLE : View.GONE);

        // imageList must be non-null. Its size picks the layout: 0 hides the image area, 1 or 2
        // use two columns at a fixed height, and 3 or more use three columns with wrapping height.
        int mapSize = dataBeanList.get(position).imageList.size();
        holder.tvTime.setText(dataBeanList.get(position).fabuTime);
        // createtime must parse with this pattern, because the resulting date is used directly.
        Date date = DateUtil.formatDateStr(dataBeanList.get(position).createtime, "yyyy-MM-dd HH:mm:ss");
        holder.tvDay.setText(DateUtil.formatDate(date.getTime(), "dd"));
        String month = DateUtil.formatDate(date.getTime(), "MM");
        // Strips the leading zero, so "05" shows as "5月" and "12" as "12月".
        if (month.startsWith("0")) {
            holder.tvMonth.setText(month.substring(1) + "月");
        } else {
            holder.tvMonth.setText(month + "月");
        }
        holder.message_item.setText("" + dataBeanList.get(position).message);
        if (mapSize == 0) {
            holder.ll_image_layout.setVisibility(View.GONE);
        } else {
            holder.ll_image_layout.setVisibility(View.VISIBLE);
            // Voice and video areas are hidden before the grid is shown, so only images appear in
            // this layout.
            holder.recyc_image_view.setVisibility(View.GONE);
            holder.llVoice.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.GONE);
            if (mapSize >= 3) {
                ViewGroup.LayoutParams params = holder.ll_image_layout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                ViewGroup.LayoutParams params = holder.ll_image_layout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // In the one- and two-image case, the area height comes from the dp_150 dimension,
                // read in pixels.
                params.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 2));
            }
            holder.recyc_image_view.setVisibility(View.VISIBLE);
            // A new inner adapter is created on each bind. The outer position is captured so inner
            // clicks read this post's imageList, while position1 is the index of the tapped image.
            BaseRVAdapter adapter = new BaseRVAdapter(context, dataBeanList.get(position).imageList) {

                @Override
                public void onBind(BaseViewHolder holder, int position1) {
                    ImageFilterView mImageView = holder.getView(R.id.circle_image);
                    HelperGlide.loadImg(context, dataBeanList.get(position).imageList.get(position1), mImageView);
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview opens at the tapped image, over the post's imageList.
                            // mContext must be an Activity, or the cast throws.
                            List<ImageViewInfo> infos = new ArrayList<>();
                            for (int i = 0; i < dataBeanList.get(position).imageList.size(); i++) {
                                ImageViewInfo imageViewInfo = new ImageViewInfo();
                                imageViewInfo.setUrl(dataBeanList.get(position).imageList.get(i));
                                infos.add(imageViewInfo);
                            }
                            GPreviewBuilder.from((Activity) mContext)
                                    .setData(infos)
                                    .setSingleFling(true)
                                    .setSingleShowType(false)
                                    .setCurrentIndex(position1)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start();
                        }
                    });
                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.image_look_show_item;
                }
            };
            holder.recyc_image_view.setAdapter(adapter);
            holder.rlVideo.setOnClickListener(view -> {
                // Passes the post's first imageList entry to VideoActivity as video_url.
                context.startActivity(new Intent(context, VideoActivity.class).putExtra("video_url", dataBeanList.get(position).imageList.get(0)));
            });
        }
        // This listener is attached on every row.
        holder.tv_send.setOnClickListener(view -> {
            // With no listener set, taps do nothing. sendMsg receives no row data.
            if (iClickListener != null) {
                iClickListener.sendMsg();
            }
        });

    }

    private List<ImageViewInfo> DybeanToImage(ZoneDynamicBean dataBean) {
        List<ImageViewInfo> infoArrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(dataBean.image)) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(dataBean.image);
            infoArrayList.add(imageViewInfo);
        }

        return infoArrayList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Keeps the given list reference without copying or notifying. Callers must notify the adapter
     * afterwards for the change to appear.
     */
    public void refreshData(List<ZoneDynamicBean> substituteEntityList) {
        this.dataBeanList = substituteEntityList;
    }

    /**
     * Also does not notify the RecyclerView, so rows stay on screen until the caller refreshes.
     */
    public void clear() {
        dataBeanList.clear();
    }

    /**
     * Caches each row's views once when the holder is created, so binds reuse them instead of
     * searching again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_shareFX;
        private LinearLayout ll_image_layout;
        private ImageView message_image;
        private TextView message_item;
        private TextView tv_send;
        private TextView tv_shareNum;
        private RecyclerView recyc_image_view;
        private TextView tvMonth;
        private TextView tvDay;
        private TextView tvTime;
        private View vLine, vLine1;
        private ImageView ivMore;
        private LinearLayout llVoice;
        private TextView tvVoiceTime;
        private RelativeLayout rlVideo;
        private ImageFilterView ivVideoCover;

        public ViewHolder(View view) {
            super(view);
            ll_image_layout = (LinearLayout) view.findViewById(R.id.ll_image_layout);
            message_item = (TextView) view.findViewById(R.id.message_item);
            tv_send = view.findViewById(R.id.tv_send);
            tv_shareNum = view.findViewById(R.id.tv_shareNum);
            recyc_image_view = view.findViewById(R.id.recyc_image_view);
            ll_shareFX = view.findViewById(R.id.ll_shareFX);
            tvMonth = view.findViewById(R.id.tv_month);
            tvDay = view.findViewById(R.id.tv_day);
            tvTime = view.findViewById(R.id.tv_time);
            vLine = view.findViewById(com.wuyuxx.xxul.R.id.v_line);
            vLine1 = view.findViewById(R.id.v_line1);
            ivMore = view.findViewById(R.id.iv_more);
            llVoice = view.findViewById(R.id.ll_voice);
            tvVoiceTime = view.findViewById(R.id.tv_voice_time);
            rlVideo = view.findViewById(R.id.rl_video);
            ivVideoCover = view.findViewById(R.id.iv_video_cover);
        }
    }

    public interface IClickListener {
        void sendMsg();
    }

    /**
     * A public field set directly by the host. A null value is allowed and is checked at tap time.
     */
    public IClickListener iClickListener;
}
