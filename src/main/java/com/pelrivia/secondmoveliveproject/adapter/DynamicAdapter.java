/*
 * Builds feed rows in code, each a vertical LinearLayout of five TextViews, filled by
 * onBindViewHolder from the list given to refreshData. A click on the poster or the like line, and
 * a long press on the like line, report the current adapter position to the OnclickDTDianZan
 * listener. The images line opens the preview itself, and the circle line hands the bean to
 * iClickCircleListener. Nothing in this adapter calls heartbeat.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.bean.HotDynamicBean;
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the dynamics feed (HotDynamicBean.DataBean): poster (tap = OnclickIntentPetsonl), time when
 * showTime, text, "[n 张图片]" (tap = big preview), the circle link when the post belongs to one
 * (iClickCircleListener), and the like / share line (OnclickDianZan / OnclickShareWx).
 */
public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IClickCircleListener {
        void onClickCircle(HotDynamicBean.DataBean bean);
    }

    public interface OnclickDTDianZan {
        void OnclickDianZan(int postion);

        void OnclickShareWx(int postion);

        void OnclickIntentPetsonl(int postion);

        void heartbeat(String type);
    }

    private final Activity act;
    /**
     * Replaced by refreshData; a null list gives no rows, because getItemCount returns 0.
     */
    private List<HotDynamicBean.DataBean> list = new ArrayList<>();
    /**
     * Read at each bind, so a change shows only once the rows are bound again.
     */
    public boolean showTime = true;
    public IClickCircleListener iClickCircleListener;
    private OnclickDTDianZan onclickDZ;

    public DynamicAdapter(Activity act) {
        this.act = act;
    }

    /** Keeps the caller's list itself. */
    public void refreshData(List<HotDynamicBean.DataBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    public void setOnclickDZ(OnclickDTDianZan l) {
        onclickDZ = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int p = (int) (12 * act.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(act);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(p, p, p, p);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Five children in a fixed order: head, text, images, circle and action. onBindViewHolder
        // reads them by these indexes.
        for (int i = 0; i < 5; i++) row.addView(new TextView(act));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotDynamicBean.DataBean bean = list.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView head = (TextView) row.getChildAt(0), text = (TextView) row.getChildAt(1),
                images = (TextView) row.getChildAt(2), circle = (TextView) row.getChildAt(3),
                action = (TextView) row.getChildAt(4);
        // The time is added after two spaces only when showTime is on and the post has a non-empty
        // createtime.
        head.setText(bean.getNick() + (showTime && !TextUtils.isEmpty(bean.getCreatetime()) ? "  " + bean.getCreatetime() : ""));
        head.setOnClickListener(v -> {
            // Reads the position at click time, so inserts or removals made since the bind are
            // followed; -1, a row being removed, is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (onclickDZ != null && pos >= 0) onclickDZ.OnclickIntentPetsonl(pos);
        });
        text.setText(bean.getMessage());
        // A null image list counts as 0, so the images line is blank and tapping it does nothing;
        // a post with 3 images reads [3 张图片].
        int n = bean.imageList == null ? 0 : bean.imageList.size();
        images.setText(n > 0 ? "[" + n + " 张图片]" : "");
        images.setOnClickListener(v -> {
            if (n == 0) return;
            List<ImageViewInfo> infos = new ArrayList<>();
            // Wraps every URL for the preview, which opens at index 0 with a number indicator.
            for (String url : bean.imageList) infos.add(new ImageViewInfo(url));
            GPreviewBuilder.from(act).setData(infos).setSingleFling(true).setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number).start();
        });
        // A post counts as in a circle when lon is non-empty and not "0"; only then does the
        // circle line show text and pass taps on.
        boolean inCircle = !TextUtils.isEmpty(bean.getLon()) && !"0".equals(bean.getLon());
        circle.setText(inCircle ? "# 圈子" : "");
        circle.setOnClickListener(v -> {
            if (inCircle && iClickCircleListener != null) iClickCircleListener.onClickCircle(bean);
        });
        // A filled heart when dzstate is 1, otherwise a hollow one, followed by the like and
        // comment counts, e.g. ♥ 5    评论 2    分享.
        action.setText((bean.getDzstate() == 1 ? "♥ " : "♡ ") + bean.getGivenum() + "    评论 " + bean.getCommentnum() + "    分享");
        action.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onclickDZ != null && pos >= 0) onclickDZ.OnclickDianZan(pos);
        });
        // A long press shares. Returning true consumes it, so the like click does not fire as
        // well.
        action.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onclickDZ != null && pos >= 0) onclickDZ.OnclickShareWx(pos);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
