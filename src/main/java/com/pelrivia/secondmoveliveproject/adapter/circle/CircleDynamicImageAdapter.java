/*
 * Keeps its own copy of a post's picture URLs and shows each one as a center-cropped square cell.
 * A tap builds the preview list from all URLs in order and opens the preview at the tapped cell,
 * with a number indicator.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/** Square picture grid of a post; a tap opens the big-picture preview at that picture. */
public class CircleDynamicImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity act;
    public ArrayList<String> list = new ArrayList<>();

    public CircleDynamicImageAdapter(Activity act) {
        this.act = act;
    }

    public void setList(List<String> data) {
        list = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A cell is a third of the parent's width once the parent is laid out, and 100dp before
        // that; a 1080px-wide grid gives 360px cells. The size is fixed at creation, so later
        // width changes do not resize existing cells.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : (int) (100 * act.getResources().getDisplayMetrics().density);
        ImageView iv = new ImageView(act);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // The padding is 2 raw pixels rather than dp, so the gaps look thinner on denser screens.
        iv.setPadding(2, 2, 2, 2);
        return new RecyclerView.ViewHolder(iv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(act).load(list.get(position)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            List<ImageViewInfo> infos = new ArrayList<>();
            for (String url : list) infos.add(new ImageViewInfo(url));
            // The start index is read at tap time and is -1 if the cell is no longer bound.
            GPreviewBuilder.from(act).setData(infos).setSingleFling(true).setCurrentIndex(holder.getBindingAdapterPosition())
                    .setType(GPreviewBuilder.IndicatorType.Number).start();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
