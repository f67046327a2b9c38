package com.pelrivia.secondmoveliveproject.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.databinding.ItemMallRecyclerBinding;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;

import java.util.ArrayList;

/**
 * Rows of the malls and the backpack (item_mall_recycler: icon, title, price, amount). A tap hands the row to the
 * listener (the malls buy it); the backpack sets none.
 */
public class MallAdapter extends RecyclerView.Adapter<MallAdapter.ViewHolder> {
    /** one row: the item id, its picture (may be empty: the placeholder stays), and the three texts */
    public static class Row {
        public final int id;
        public final String picture, title, price, amount;

        public Row(int id, String picture, String title, String price, String amount) {
            this.id = id;
            this.picture = picture;
            this.title = title;
            this.price = price;
            this.amount = amount;
        }
    }

    public interface OnRowClick {
        void onClick(Row row);
    }

    public final ArrayList<Row> list = new ArrayList<>();
    private final OnRowClick listener;

    public MallAdapter(OnRowClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMallRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Row row = list.get(position);
        if (!row.picture.isEmpty()) HelperGlide.loadNoErrorImage(holder.itemView.getContext(), row.picture, holder.binding.ivIcon);
        holder.binding.tvTitle.setText(row.title);
        holder.binding.tvPrice.setText(row.price);
        holder.binding.tvAmount.setText(row.amount);
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onClick(row));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMallRecyclerBinding binding;

        ViewHolder(ItemMallRecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
