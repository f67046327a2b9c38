/*
 * Shows the global class names from BaseAppLication.definitionList as padded texts, drawing the
 * one at index select in bold black and the rest in gray. A tap moves select, redraws every row
 * and then reports the class name and its index to the IClassSelect listener.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.base.BaseAppLication;

/**
 * Horizontal list of the dynamic classes (BaseAppLication.definitionList); the selected one is bold
 * and dark. A tap selects it and reports the class and its position.
 */
public class WorldClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IClassSelect {
        void selectType(String type, int position);
    }

    private final Context context;
    private IClassSelect iClassSelect;
    private int select;

    public WorldClassAdapter(Context context) {
        this.context = context;
    }

    public void setIClassSelect(IClassSelect l) {
        iClassSelect = l;
    }

    public void setSelect(int position) {
        // Only stores the index; rows that are already bound keep their look until they are bound
        // again.
        select = position;
    }

    public int getSelect() {
        return select;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        int p = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p / 2, p, p / 2);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        String type = BaseAppLication.definitionList.get(position);
        tv.setText(type);
        boolean on = position == select;
        tv.setTextColor(on ? Color.BLACK : Color.GRAY);
        tv.getPaint().setFakeBoldText(on);
        tv.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so it stays correct
            // after items move; -1, meaning the row is no longer bound, is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos < 0) return;
            select = pos;
            notifyDataSetChanged();
            if (iClassSelect != null) iClassSelect.selectType(BaseAppLication.definitionList.get(pos), pos);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so any change to its contents needs a notify call
        // before the rows match it.
        return BaseAppLication.definitionList.size();
    }
}
