/*
 * Binds each post row from its bean: a head and nick with pin, essence and share marks, the text,
 * a three-column picture grid, an optional video cover and the like count. A post counts as open
 * when it is free or bought. For a closed post with paid pictures, the last pictures are held back
 * behind one lock text, and a closed post with a paid video locks the video. Taps report the row's
 * current position and bean to the IItemClickListener. The exception is opening a free or bought
 * video, which starts the player screen by class name.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean;
import com.pelrivia.secondmoveliveproject.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts of a circle (item_circle_dynamic): poster's head and nick, text, pictures, video cover, likes. A tap on the
 * like count calls clickLike with the current state (action != 0 = liked), "更多" calls clickMore. Paid pictures not
 * yet bought (the last isMoneyimageNum of them, all when 0) show as one locked placeholder that calls clickLockImage;
 * a paid video not yet bought calls clickLockVideo, a bought/free one opens the player. With share on, rows show a
 * "分享" mark.
 */
public class CircleDynamicAdapter extends RecyclerView.Adapter<CircleDynamicAdapter.Holder> {
    public interface IItemClickListener {
        void clickLike(int position, boolean isLike);

        void clickMore(int position, CircleDynamicBean bean);

        void clickLockVideo(int position, CircleDynamicBean bean);

        void clickLockImage(int position, CircleDynamicBean bean);
    }

    private final Activity act;
    public ArrayList<CircleDynamicBean> list = new ArrayList<>();
    private IItemClickListener listener;
    /**
     * When true, every row's nick ends with the share mark; setShare redraws all rows.
     */
    private boolean share;

    public CircleDynamicAdapter(Activity act) {
        this.act = act;
    }

    public void setIItemClickListener(IItemClickListener l) {
        listener = l;
    }

    public void setShare(boolean share) {
        this.share = share;
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar = itemView.findViewById(R.id.iv_avatar), cover = itemView.findViewById(R.id.iv_video_cover);
        final TextView nick = itemView.findViewById(R.id.tv_nick), content = itemView.findViewById(R.id.tv_content),
                lockImage = itemView.findViewById(R.id.tv_lock_image), videoWord = itemView.findViewById(R.id.tv_video),
                like = itemView.findViewById(R.id.tv_like), more = itemView.findViewById(R.id.tv_more);
        final RecyclerView photos = itemView.findViewById(R.id.rv_photo);
        final View video = itemView.findViewById(R.id.fl_video);

        Holder(View v) {
            super(v);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(act).inflate(R.layout.item_circle_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        CircleDynamicBean bean = list.get(position);
        // Clears the reused head before the load starts, so the previous row's picture is not left
        // in place.
        h.avatar.setImageDrawable(null);
        GlideUtils.INSTANCE.loadReduceAvatar(bean.pic, h.avatar);
        // isTop 2 and isEssence 2 add the bracket marks; for example nick "A" with isTop 2 and
        // share on gives "A [置顶] · 分享".
        h.nick.setText(bean.nick + (bean.isTop == 2 ? " [置顶]" : "") + (bean.isEssence == 2 ? " [精华]" : "") + (share ? " · 分享" : ""));
        // With a title the text is the title, a newline and then the content; with an empty title
        // it is the content alone.
        h.content.setText(TextUtils.isEmpty(bean.title) ? bean.content : bean.title + "\n" + bean.content);
        // isMoney 0 (free) or isBuy 1 (bought) opens every picture and the video.
        boolean open = bean.isMoney == 0 || bean.isBuy == 1;

        List<String> pics = new ArrayList<>();
        // Splits on commas and drops blank parts, so "a,,b," gives two pictures; kept entries are
        // added untrimmed.
        if (!TextUtils.isEmpty(bean.image)) for (String s : bean.image.split(",")) if (!s.trim().isEmpty()) pics.add(s);
        // The locked count is 0 when the post is open or its pictures are not paid. Otherwise it
        // is isMoneyimageNum when that lies strictly between 0 and the picture count, and all
        // pictures in any other case. For example, 5 pictures with num 2 lock the last 2 and show
        // 3, while num 0 or num 7 lock all 5.
        int locked = open || bean.isMoneyimage != 1 ? 0
                : bean.isMoneyimageNum > 0 && bean.isMoneyimageNum < pics.size() ? bean.isMoneyimageNum : pics.size();
        // A new grid adapter and layout manager are made on every bind, so no picture list carries
        // over from a reused row.
        CircleDynamicImageAdapter grid = new CircleDynamicImageAdapter(act);
        h.photos.setLayoutManager(new GridLayoutManager(act, 3));
        h.photos.setAdapter(grid);
        grid.setList(pics.subList(0, pics.size() - locked));
        // The grid hides when nothing is left to show, for example when there are no pictures or
        // all of them are locked.
        h.photos.setVisibility(pics.size() > locked ? View.VISIBLE : View.GONE);
        h.lockImage.setVisibility(locked > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when hidden; moneyNum is the price shown for both the pictures and
        // the video.
        h.lockImage.setText("[付费图片] " + locked + "张 ¥" + bean.moneyNum + "，点击解锁");
        h.lockImage.setOnClickListener(v -> {
            int pos = h.getBindingAdapterPosition();
            if (listener != null && pos >= 0) listener.clickLockImage(pos, bean);
        });

        boolean hasVideo = !TextUtils.isEmpty(bean.video);
        // The video locks only when the post is closed and isMoneyVideo is 1; a closed post whose
        // video is not paid still plays.
        boolean lockedVideo = hasVideo && !open && bean.isMoneyVideo == 1;
        h.video.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        h.cover.setImageDrawable(null);
        // With no cover, the video URL with a fixed query appended is loaded as the cover image.
        if (hasVideo) GlideUtils.INSTANCE.loadNormal(TextUtils.isEmpty(bean.videoCover)
                ? bean.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast" : bean.videoCover, h.cover, "");
        h.videoWord.setText(lockedVideo ? "[付费视频] ¥" + bean.moneyNum + "，点击解锁" : "▶ 播放");
        // lockedVideo is fixed at bind time, so a purchase changes the tap behaviour only after
        // the row is bound again.
        h.video.setOnClickListener(v -> {
            int pos = h.getBindingAdapterPosition();
            if (lockedVideo) {
                if (listener != null && pos >= 0) listener.clickLockVideo(pos, bean);
            } else {
                // Opens the player by class name, with the URL under video_url; no listener is
                // called in this case.
                act.startActivity(new Intent().setClassName(act, "com.pelrivia.secondmoveliveproject.activity.VideoActivity")
                        .putExtra("video_url", bean.video));
            }
        });

        h.like.setText((bean.action != 0 ? "♥ 已赞 " : "♡ 点赞 ") + bean.laudCount);
        h.like.setOnClickListener(v -> {
            int pos = h.getBindingAdapterPosition();
            // Passes the like state from before the tap; the row's text changes only when it is
            // bound again after the bean is updated.
            if (listener != null && pos >= 0) listener.clickLike(pos, bean.action != 0);
        });
        h.more.setOnClickListener(v -> {
            int pos = h.getBindingAdapterPosition();
            if (listener != null && pos >= 0) listener.clickMore(pos, bean);
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which is possible because the field is public, counts as empty.
        return list == null ? 0 : list.size();
    }
}
