/*
 * Builds each square in code as a FrameLayout holding the picture, a centred + and a top-right ×.
 * onBindViewHolder decides for each entry of list whether it is the add slot or a picture, and
 * shows only the matching overlay. Taps go to the listener set by setIClickListener.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Picked pictures (or the video) of a new dynamic: one square per local path; a blank entry is the
 * "+" add slot (clickAdd). The "×" corner of a picture calls clickDel with its position.
 */
public class DynamicReleaseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IClickListener {
        void clickDel(int position);

        void clickAdd();
    }

    public ArrayList<String> list = new ArrayList<>();
    private IClickListener iClickListener;

    public void setIClickListener(IClickListener l) {
        iClickListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 90 dp per square, e.g. 270 px at density 3.0. A tenth of that, 27 px, is used as the
        // right margin and as the × padding.
        int size = (int) (90 * parent.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(parent.getContext());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = size / 10;
        cell.setLayoutParams(lp);
        ImageView iv = new ImageView(parent.getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(iv, new FrameLayout.LayoutParams(size, size));
        TextView add = new TextView(parent.getContext());
        add.setGravity(Gravity.CENTER);
        add.setText("+");
        add.setTextColor(Color.GRAY);
        cell.addView(add, new FrameLayout.LayoutParams(size, size));
        TextView del = new TextView(parent.getContext());
        del.setText("×");
        del.setPadding(size / 10, 0, size / 10, 0);
        cell.addView(del, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        ImageView iv = (ImageView) cell.getChildAt(0);
        String path = list.get(position);
        // Null, empty and spaces-only paths all count as the add slot.
        boolean isAdd = TextUtils.isEmpty(path) || path.trim().isEmpty();
        cell.getChildAt(1).setVisibility(isAdd ? android.view.View.VISIBLE : android.view.View.GONE);
        cell.getChildAt(2).setVisibility(isAdd ? android.view.View.GONE : android.view.View.VISIBLE);
        // The add slot clears the image because holders are reused and may still show an earlier
        // picture.
        if (isAdd) iv.setImageDrawable(null);
        else Glide.with(iv).load(path).into(iv);
        // Only the add slot answers a tap on the cell; tapping a picture cell does nothing.
        cell.setOnClickListener(v -> {
            if (isAdd && iClickListener != null) iClickListener.clickAdd();
        });
        cell.getChildAt(2).setOnClickListener(v -> {
            // Reads the position at tap time, so a delete after earlier removals reports the
            // current index; -1 is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos >= 0 && iClickListener != null) iClickListener.clickDel(pos);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
