/*
 * Shows photo URLs as square thumbnails loaded by Glide; a tap posts a ChatCardEvent with the
 * tapped index and a copy of the list to the default EventBus.
 */
package com.by.im.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.by.im.event.ChatCardEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** Photos of the other user on the chat header card; a tap posts {@link ChatCardEvent}. */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    private final List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(parent.getContext());
        // The side is 64dp with an end margin of one eighth of it, e.g. density 2 gives 128 pixels
        // and a 16-pixel margin.
        int s = (int) (64 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(s, s);
        lp.setMarginEnd(s / 8);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(iv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageView iv = (ImageView) holder.itemView;
        Glide.with(iv).load(list.get(position)).into(iv);
        // The position is read at tap time, and the list is copied so later changes to it do not
        // alter the posted event.
        iv.setOnClickListener(v -> EventBus.getDefault().post(new ChatCardEvent(holder.getBindingAdapterPosition(), new ArrayList<>(list))));
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView v) {
            super(v);
        }
    }
}
