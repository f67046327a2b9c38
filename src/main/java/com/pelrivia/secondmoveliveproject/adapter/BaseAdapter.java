/*
 * Base for single-layout RecyclerView adapters over a list of items. onCreateViewHolder inflates
 * getLayoutId() once per holder, and onBindViewHolder passes each item and its position to
 * createHolder, where subclasses fill the row. ViewHolder caches child views by id, so repeated
 * binds skip findViewById.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A one-layout list: subclasses give the item layout and fill each row in createHolder.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * Kept as the caller passed it; a null list shows no rows, because getItemCount returns 0.
     */
    protected List<T> data;

    public BaseAdapter(List<T> data) {
        this.data = data;
    }

    public abstract void createHolder(ViewHolder holder, T item, int position);

    public abstract int getLayoutId();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        createHolder(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** a row with cached lookups */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up each id once and caches the view. The cast is unchecked, so the caller's target
         * type must match the real view.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V get(int id) {
            View v = views.get(id);
            // A missing id caches null, so the lookup runs again on the next call.
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (V) v;
        }

        public void setText(int id, String text) {
            TextView tv = get(id);
            tv.setText(text);
        }

        /** a picture from a URL */
        public void setPic(int id, String url) {
            ImageView iv = get(id);
            Glide.with(iv).load(url).into(iv);
        }

        /** a picture resource */
        public void setPic(int id, int resId) {
            ImageView iv = get(id);
            iv.setImageResource(resId);
        }
    }
}
