/*
 * Shows diamond package beans in a RecyclerView, one inflated row per bean, and forwards a tapped
 * row's bean to the listener set by setMyonItemClickListener. The list field is public and read on
 * each bind, so a caller that changes or replaces it must notify the adapter itself.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.JewelListDataBean;

import java.util.ArrayList;

/**
 * The diamond packages of the recharge dialog (diamonds, bonus, price); a tap reports the package.
 */
public class ChartDiamondListAdapter extends RecyclerView.Adapter<ChartDiamondListAdapter.ViewHolder> {

    public interface MyonItemClickListener {
        void onItemClick(JewelListDataBean.DataBean.ListBean dataBean);
    }

    private final Activity act;
    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    public ArrayList<JewelListDataBean.DataBean.ListBean> list;
    private MyonItemClickListener listener;

    public ChartDiamondListAdapter(Activity act, ArrayList<JewelListDataBean.DataBean.ListBean> list) {
        this.act = act;
        this.list = list;
    }

    public void setMyonItemClickListener(MyonItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(act).inflate(R.layout.recy_recharge_money_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JewelListDataBean.DataBean.ListBean bean = list.get(position);
        holder.tvDiamonds.setText(bean.getDiamonds());
        // The money view shows the bean's name field.
        holder.tvMoney.setText(bean.getName());
        // The give value is wrapped in fixed Chinese text before and after it.
        holder.tvGive.setText("送" + bean.getGive() + "钻石");
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set a tap does nothing. The lambda keeps the bean taken at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three text views once per row so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDiamonds, tvMoney, tvGive;

        ViewHolder(View v) {
            super(v);
            tvDiamonds = v.findViewById(R.id.tv_zhuanshiNum);
            tvMoney = v.findViewById(R.id.tv_money);
            tvGive = v.findViewById(R.id.tv_text_song);
        }
    }
}
