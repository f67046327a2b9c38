/*
 * RecyclerView adapter that shows video items from item_video_tt. setDataList replaces the whole
 * list, while addDataList appends and reports only the inserted range. onBindViewHolder stores the
 * item's video URL on the holder, tags the item view with its position and forwards clicks on the
 * greeting and video areas to iVideoClick when one is set.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean;

import java.util.ArrayList;
import java.util.List;

public class VideoViewPagerAdapter extends RecyclerView.Adapter<VideoViewPagerAdapter.VideoViewHolder> {

    private List<VideoWallBean> mVieoUrls = new ArrayList<>();
    private Context mContext;
    public VideoViewPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the given items into the adapter's own list and redraws every row.
     */
    public void setDataList(List<VideoWallBean> list) {
        this.mVieoUrls.clear();
        this.mVieoUrls.addAll(list);
        this.notifyDataSetChanged();
        Log.d("Video_Play_TAG","setDataList");
    }

    public void addDataList(List<VideoWallBean> list) {
        // The size is read before adding, so the inserted range starts at the old end: 5 items
        // plus 3 new ones report insertion at 5, count 3.
        int  size = this.mVieoUrls.size();
        this.mVieoUrls.addAll(list);
        this.notifyItemRangeInserted(size, list.size());
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_video_tt, parent, false);
        VideoViewHolder videoViewHolder = new VideoViewHolder(inflate);
        return videoViewHolder;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        holder.videoUrl = mVieoUrls.get(position).getVideo();
        // The position is tagged on the item view so it can be read back from the view itself.
        holder.itemView.setTag(position);
        Log.d("Video_Play_TAG"," on bind view holder pos = " + position + " , url = " + holder.videoUrl);

        // Both handlers capture the position from this bind call and look up the bean when tapped.
        holder.llHi.setOnClickListener(view -> {
            if (iVideoClick!=null){
                iVideoClick.clickHi(mVieoUrls.get(position));
            }
        });

        holder.llVideo.setOnClickListener(view -> {
            if (iVideoClick!=null){
                iVideoClick.clickVideo(mVieoUrls.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVieoUrls.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public String videoUrl;
        public SimpleExoPlayerView mVideoView;
        public LinearLayout llHi;
        public LinearLayout llVideo;

        VideoViewHolder(View itemView) {
            super(itemView);
            mVideoView = itemView.findViewById(R.id.video_view);
            llHi = itemView.findViewById(R.id.ll_hi);
            llVideo = itemView.findViewById(R.id.ll_video);
        }
    }

    /**
     * Returns the whole bean at the position, not just its URL.
     */
    public VideoWallBean getUrlByPos(int pos){
        return mVieoUrls.get(pos);
    }

    public IVideoClick iVideoClick;
    public interface IVideoClick{
        void clickHi(VideoWallBean bean);
        void clickVideo(VideoWallBean bean);
    }

}
