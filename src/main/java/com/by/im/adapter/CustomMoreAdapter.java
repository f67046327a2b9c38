/*
 * Turns a list of entries into centered text rows with an icon drawn above the label, and reports
 * the tapped entry's tag rather than its position.
 */
package com.by.im.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.bean.CustomMoreBean;

import java.util.ArrayList;
import java.util.List;

/** Entries of the chat "more" panel (icon over label); a tap reports the entry's tag. */
public class CustomMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IClickListener {
        void onClickPosition(int tag);
    }

    private final FragmentActivity activity;
    /**
     * Filled by the caller; a change is only drawn after the usual adapter notify call.
     */
    public List<CustomMoreBean> list = new ArrayList<>();
    public IClickListener iClickListener;

    public CustomMoreAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(activity);
        tv.setGravity(Gravity.CENTER);
        // Each row is 86dp tall, e.g. 86 x 2.75 density = 236.5, cast down to 236 pixels.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (86 * activity.getResources().getDisplayMetrics().density)));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomMoreBean bean = list.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(bean.name);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, bean.icon, 0, 0);
        // The listener is read at tap time, so it may be set after binding; while it is null a tap
        // is ignored.
        tv.setOnClickListener(v -> {
            if (iClickListener != null) iClickListener.onClickPosition(bean.tag);
        });
    }
}
