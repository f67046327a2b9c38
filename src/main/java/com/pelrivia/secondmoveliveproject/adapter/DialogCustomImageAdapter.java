/*
 * Builds the custom-image grid cells in code, each a FrameLayout holding an ImageView under a
 * centred TextView. onBindViewHolder turns position 0 into the add cell and every later position
 * into the image at the same index of list. Taps and long presses go to iClickListener when it is
 * set.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.bean.CustomImageBean;

import java.util.ArrayList;

/**
 * Grid of the user's custom chat images. Position 0 is the "+" cell (onClickAdd); a tap on an image
 * sends it, a long press asks to delete it. Images not yet approved (state != 1) are marked "审核中".
 */
public class DialogCustomImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IClickListener {
        void onClickAdd();

        void sendImage(CustomImageBean bean);

        void delImage(CustomImageBean bean, int position);
    }

    private final Context context;
    /**
     * Indexed by adapter position, and getItemCount is its size, so the entry at index 0 is never
     * drawn. That slot stands for the + cell, and images start at index 1.
     */
    public ArrayList<CustomImageBean> list = new ArrayList<>();
    public IClickListener iClickListener;

    public DialogCustomImageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell height is a quarter of the parent's width, e.g. 270 px for 1080. Before the
        // parent is measured its width is 0, so 80 dp is used instead.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : (int) (80 * context.getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        cell.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        // Reads the children by index, in the order onCreateViewHolder added them: 0 is the image
        // and 1 is the text.
        ImageView iv = (ImageView) cell.getChildAt(0);
        TextView tv = (TextView) cell.getChildAt(1);
        if (position == 0) {
            // Holders are reused, so the add cell clears any image and long-press handler left
            // over from an earlier bind.
            iv.setImageDrawable(null);
            tv.setText("+");
            cell.setOnClickListener(v -> {
                if (iClickListener != null) iClickListener.onClickAdd();
            });
            cell.setOnLongClickListener(null);
            return;
        }
        CustomImageBean bean = list.get(position);
        Glide.with(context).load(bean.url).into(iv);
        tv.setText(bean.state == 1 ? "" : "审核中");
        cell.setOnClickListener(v -> {
            if (iClickListener != null) iClickListener.sendImage(bean);
        });
        cell.setOnLongClickListener(v -> {
            // Reads the position at press time rather than the bound one, so a delete after
            // earlier removals reports the current index. -1 and the add cell's 0 are ignored.
            int pos = holder.getBindingAdapterPosition();
            if (iClickListener != null && pos > 0) iClickListener.delImage(bean, pos);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
