/*
 * Pager adapter that builds video-wall cards from a VideoWallBean list and recycles the views it
 * destroys through mViewPool. instantiateItem takes a pooled view or inflates card_video_wall,
 * then binds the voice signature and registers the video URL with PreloadManager under its
 * position. It also sets clicks that forward to iVideoWallListener and starts a looping scale
 * animation. destroyItem detaches the view, cancels its preload task by the stored URL and returns
 * the view to the pool. The ViewHolder kept as each view's tag carries state between these two
 * calls.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean;
import com.pelrivia.secondmoveliveproject.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class VideoTTAdapter extends PagerAdapter {
    private List<VideoWallBean> mVideoBeans;
    /**
     * Views released by destroyItem, handed out oldest first by instantiateItem.
     */
    private List<View> mViewPool = new ArrayList<>();

    public VideoTTAdapter(List<VideoWallBean> videoBeans) {
        mVideoBeans = videoBeans;
    }

    /**
     * Copies the list, so later additions to or removals from the caller's list are not seen until
     * the next call.
     */
    public void upData(List<VideoWallBean> list) {
        List<VideoWallBean> videoBeans = new ArrayList<>();
        videoBeans.addAll(list);
        mVideoBeans = videoBeans;
        notifyDataSetChanged();
    }

    public List<VideoWallBean> getData() {
        return mVideoBeans;
    }

    public VideoWallBean getItemData(int pos) {
        return mVideoBeans.get(pos);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();

        View itemView = null;

        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        //视图缓存机制：先尝试复用缓存的视图
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.card_video_wall, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // Every pooled view was tagged with its ViewHolder in the holder's constructor, so
            // this cast finds one.
            viewHolder = (ViewHolder) itemView.getTag();
        }
        viewHolder.mPosition = position;

        VideoWallBean data = this.mVideoBeans.get(position);

        if (TextUtils.isEmpty(data.getVoiceSignature())) {
            viewHolder.rlVoiceSign.setVisibility(View.GONE);
        } else {
            viewHolder.rlVoiceSign.setVisibility(View.VISIBLE);
            viewHolder.tvVoiceLength.setText(data.getVoiceSignatureSeconds());
        }
        // Stored so destroyItem can cancel the same preload task later.
        viewHolder.mVideoUrl = data.getVideo();
        if(!TextUtils.isEmpty(data.getVideo())){
            // Preloading is requested only for a non-empty URL and is keyed by the page position.
            PreloadManager.getInstance(context).addPreloadTask(data.getVideo(), position);
        }

        // The click handlers capture the position from this call and read the bean again when
        // tapped.
        viewHolder.ll_video.setOnClickListener((view) -> {
            if (iVideoWallListener != null) {
                iVideoWallListener.clickVideo(mVideoBeans.get(position));
            }
        });
        Glide.with(context).load(R.drawable.home_voice_start).into(viewHolder.ivVoice);
        // viewHolder is assigned in two branches and so is not effectively final; the lambda needs
        // this final copy.
        ViewHolder finalViewHolder = viewHolder;
        viewHolder.rlVoiceSign.setOnClickListener((view) -> {
            if (iVideoWallListener != null) {
                iVideoWallListener.clickAudioSign(mVideoBeans.get(position), finalViewHolder.ivVoice);
            }
        });

        animScaleIn(viewHolder.ll_video);

        container.addView(itemView);
        return itemView;
    }

    /**
     * Scales the view between 80% and 90% around its centre over 500 ms, reversing and repeating
     * without end, with the fill kept after each run. A null view is skipped after the animation
     * is built.
     */
    public static void animScaleIn(View view) {

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        if (view != null) {
            view.startAnimation(animationSet);
        }

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        // The object is the view returned from instantiateItem.
        View videoView = (View) object;
        container.removeView(videoView);
        ViewHolder viewHolder = (ViewHolder) videoView.getTag();
        PreloadManager.getInstance(container.getContext()).removePreloadTask(viewHolder.mVideoUrl);
        // The view keeps its holder and listeners in the pool; instantiateItem rebinds them on
        // reuse.
        mViewPool.add(videoView);
    }


    /**
     * The constructor attaches the holder to the view as its tag, which is what the reuse path and
     * destroyItem rely on.
     */
    public static class ViewHolder {
        public int mPosition;
        public String mVideoUrl;
        public LinearLayout ll_video;
        public FrameLayout fl_video;
        public RelativeLayout rlVoiceSign;
        public ImageView ivVoice;
        public TextView tvVoiceLength;

        ViewHolder(View itemView) {
            ll_video = itemView.findViewById(R.id.ll_video);
            fl_video = itemView.findViewById(R.id.fl_video);
            rlVoiceSign = itemView.findViewById(R.id.rlVoiceSign);
            ivVoice = itemView.findViewById(R.id.ivVoice);
            tvVoiceLength = itemView.findViewById(R.id.tvVoiceLength);
            itemView.setTag(this);
        }
    }

    /**
     * May stay null; both click handlers check it before calling.
     */
    public IVideoWallListener iVideoWallListener;

    public interface IVideoWallListener {
        void clickVideo(VideoWallBean bean);

        void clickAudioSign(VideoWallBean bean, ImageView ivVoice);
    }

}
