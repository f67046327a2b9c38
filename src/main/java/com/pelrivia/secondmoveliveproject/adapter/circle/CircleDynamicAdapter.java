package com.pelrivia.secondmoveliveproject.adapter.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean;

import java.util.ArrayList;

/**
 * Posts of a circle: poster, text, likes. A tap on the like line calls clickLike with the current
 * state (action != 0 = liked), "更多" calls clickMore, a paid video / paid pictures not yet bought
 * call clickLockVideo / clickLockImage, a bought/free video opens the player. With share on, rows show a "分享" mark.
 */
public class CircleDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IItemClickListener {
        void clickLike(int position, boolean isLike);

        void clickMore(int position, CircleDynamicBean bean);

        void clickLockVideo(int position, CircleDynamicBean bean);

        void clickLockImage(int position, CircleDynamicBean bean);
    }

    private final Activity act;
    public ArrayList<CircleDynamicBean> list = new ArrayList<>();
    private IItemClickListener listener;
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int p = (int) (12 * act.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(act);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(p, p, p, p);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 4; i++) row.addView(new TextView(act));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CircleDynamicBean bean = list.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView head = (TextView) row.getChildAt(0), text = (TextView) row.getChildAt(1),
                media = (TextView) row.getChildAt(2), like = (TextView) row.getChildAt(3);
        head.setText(bean.nick + (bean.isTop == 2 ? " [置顶]" : "") + (bean.isEssence == 2 ? " [精华]" : "") + (share ? " · 分享" : ""));
        text.setText(TextUtils.isEmpty(bean.title) ? bean.content : bean.title + "\n" + bean.content);
        boolean lockedImage = !TextUtils.isEmpty(bean.image) && bean.isMoneyimage == 1 && bean.isBuy != 1;
        if (lockedImage) text.append("\n[付费图片]");
        text.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (lockedImage && listener != null && pos >= 0) listener.clickLockImage(pos, bean);
        });
        boolean hasVideo = !TextUtils.isEmpty(bean.video);
        boolean locked = hasVideo && bean.isMoneyVideo == 1 && bean.isBuy != 1;
        media.setText(hasVideo ? (locked ? "[付费视频]" : "[视频]") : "");
        media.setOnClickListener(v -> {
            if (!hasVideo) return;
            int pos = holder.getBindingAdapterPosition();
            if (locked) {
                if (listener != null && pos >= 0) listener.clickLockVideo(pos, bean);
            } else {
                act.startActivity(new Intent().setClassName(act, "com.pelrivia.secondmoveliveproject.activity.VideoActivity")
                        .putExtra("video_url", bean.video));
            }
        });
        like.setText((bean.action != 0 ? "♥ " : "♡ ") + bean.laudCount + "    评论 " + bean.commentNum + "    更多");
        like.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos >= 0) listener.clickLike(pos, bean.action != 0);
        });
        like.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos >= 0) listener.clickMore(pos, bean);
            return true;
        });
        row.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos >= 0) listener.clickMore(pos, bean);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
