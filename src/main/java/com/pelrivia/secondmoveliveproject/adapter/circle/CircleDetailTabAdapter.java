/*
 * Shows the tab labels of a circle as padded texts, drawing the one at selectIndex in bold black
 * and the rest in gray. A tap on any tab other than the sign-in one moves selectIndex and redraws
 * all rows. Every tap, sign-in included, is then passed to the ITabChangeListener with the tapped
 * position and its tab.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;

import java.util.ArrayList;

/**
 * The post tabs of a circle (CircleBean.trendsLabelNew). selectIndex is the highlighted tab; a tap
 * selects the tab and reports it.
 */
public class CircleDetailTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ITabChangeListener {
        void selectTab(int position, CircleBean.TrendsLabelNewDTO bean);
    }

    public ArrayList<CircleBean.TrendsLabelNewDTO> list = new ArrayList<>();
    /**
     * Public and 0 at start, so the first tab is highlighted until a caller or a tap changes it;
     * setting it directly does not redraw.
     */
    public int selectIndex;
    private ITabChangeListener iTabChangeListener;

    public void setITabChangeListener(ITabChangeListener l) {
        iTabChangeListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int p = (int) (10 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p / 2, p, p / 2);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        CircleBean.TrendsLabelNewDTO bean = list.get(position);
        tv.setText(bean.contentX);
        boolean on = position == selectIndex;
        tv.setTextColor(on ? Color.BLACK : Color.GRAY);
        tv.getPaint().setFakeBoldText(on);
        tv.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // A tap on a row that is no longer bound (position -1) is ignored.
            if (pos < 0) return;
            // The sign-in tab opens a page and does not become the selected feed tab.
            if (!"签到".equals(bean.contentX)) {
                selectIndex = pos;
                notifyDataSetChanged();
            }
            // Runs after the highlight update, so for feed tabs the listener already sees
            // selectIndex moved to pos.
            if (iTabChangeListener != null) iTabChangeListener.selectTab(pos, bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
