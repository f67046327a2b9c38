/*
 * Supplies the full-screen pages of a vertically paging list of short videos. setDataList replaces
 * the list and addDataList appends to it, each followed by a full redraw. onCreateViewHolder
 * builds each page from the inflated layout plus a bottom bar, built in code, of three equal-width
 * white texts. onBindViewHolder fills the bar, queues the page's video for preloading under its
 * position and tags the root with that position. Taps on the two buttons go to the IVideoClick
 * listener when one is set.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean;
import com.pelrivia.secondmoveliveproject.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-page short videos for a vertical ViewPager2: each page (layout item_video_tt_vp2_info) holds
 * fl_video, where the fragment puts its single player, plus the poster's nick and the
 * "打招呼" / "视频聊天" buttons. The root's tag is the adapter position, so the fragment can find a page.
 */
public class VideoTTVP2InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IVideoClick {
        void clickHi(VideoWallBean bean);

        void clickVideo(VideoWallBean bean);
    }

    private final Activity context;
    /**
     * Public, and replaced rather than cleared by setDataList, so a caller holding the old
     * reference keeps the old contents.
     */
    public ArrayList<VideoWallBean> list = new ArrayList<>();
    private IVideoClick iVideoClick;

    public VideoTTVP2InfoAdapter(Activity context) {
        this.context = context;
    }

    public void setIVideoClick(IVideoClick l) {
        iVideoClick = l;
    }

    public void setDataList(List<VideoWallBean> data) {
        // Copies the input, so later changes to the caller's list do not reach the adapter without
        // another call.
        list = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addDataList(List<VideoWallBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_video_tt_vp2_info, parent, false);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View fl = root.findViewById(R.id.fl_video);
        // Zero height with weight 1 gives fl_video all the height the bar does not use in a
        // vertical root, which keeps the bar at the bottom.
        fl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Child 0 stays blank here and gets the nick on bind, while children 1 and 2 are the
        // buttons; onBindViewHolder reaches all three by these indexes, so their order must not
        // change.
        for (int i = 0; i < 3; i++) {
            TextView tv = new TextView(context);
            tv.setTextColor(Color.WHITE);
            int p = (int) (10 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p, p, p);
            bar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        ((TextView) bar.getChildAt(1)).setText("打招呼");
        ((TextView) bar.getChildAt(2)).setText("视频聊天");
        root.setBackgroundColor(Color.BLACK);
        // Added last, the bar must be child 1 of root, because onBindViewHolder reads
        // getChildAt(1) as the bar; this requires fl_video to be the only child of the inflated
        // layout.
        root.addView(bar);
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoWallBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getVideo())) {
            // Videos with an empty URL are not queued; the adapter position goes with the URL to
            // the preload manager.
            PreloadManager.getInstance(context).addPreloadTask(bean.getVideo(), position);
        }
        // The fragment finds a page by this tag, so it is set again on every bind because holders
        // are reused across positions.
        holder.itemView.setTag(position);
        // Online status 1 adds a marker after the nick: nick "A" with status 1 shows "A · 在线", and
        // any other status shows just "A".
        LinearLayout bar = (LinearLayout) ((ViewGroup) holder.itemView).getChildAt(1);
        ((TextView) bar.getChildAt(0)).setText(bean.getNick() + (bean.getOnlinestatus() == 1 ? " · 在线" : ""));
        // The listeners are replaced on every bind and capture this bean; the listener field is
        // read at tap time, so a listener set after binding still gets the taps.
        bar.getChildAt(1).setOnClickListener(v -> {
            if (iVideoClick != null) iVideoClick.clickHi(bean);
        });
        bar.getChildAt(2).setOnClickListener(v -> {
            if (iVideoClick != null) iVideoClick.clickVideo(bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
