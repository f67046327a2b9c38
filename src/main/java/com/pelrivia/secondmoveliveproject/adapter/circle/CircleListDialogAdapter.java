/*
 * Lists circles as rows built in code, each with a 40dp head image and the circle name prefixed
 * with "#". The constructor copies the given circles into its own list and treats null as none.
 * Each row tap hands its circle to the IClickCircleListener when one is set.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;

import java.util.ArrayList;
import java.util.List;

/** Rows of my circles (head + "#name") to pick one for a post; a tap reports the circle. */
public class CircleListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IClickCircleListener {
        void onClickCircle(CircleBean circle);
    }

    private final Context context;
    public ArrayList<CircleBean> list = new ArrayList<>();
    private IClickCircleListener clickListener;

    public CircleListDialogAdapter(Context context, List<CircleBean> data) {
        this.context = context;
        // The items are copied, so later changes to the caller's list do not show; a null list
        // leaves the adapter empty.
        if (data != null) list.addAll(data);
    }

    public void setClickListener(IClickCircleListener l) {
        clickListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // density turns dp into pixels; at density 3, 12dp becomes 36px.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (12 * d), (int) (8 * d), (int) (12 * d), (int) (8 * d));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is child 0 and the text is child 1; onBindViewHolder reads them by these
        // indexes.
        row.addView(iv, new LinearLayout.LayoutParams((int) (40 * d), (int) (40 * d)));
        TextView tv = new TextView(context);
        tv.setPadding((int) (10 * d), 0, 0, 0);
        // The text takes wrap-content size and is centered vertically by the row's gravity.
        row.addView(tv);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CircleBean bean = list.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // Glide replaces the reused view's image with the one at this circle's groupHeads URL.
        Glide.with(context).load(bean.groupHeads).into((ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText("#" + bean.minGroupName);
        // Captures the circle bound here, while the listener field is read at tap time.
        row.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClickCircle(bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
