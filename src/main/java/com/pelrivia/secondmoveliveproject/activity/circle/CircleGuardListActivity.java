/*
 * Shows a circle's guard ranking. onCreate lays out the page through listPage and asks CircleVM
 * for the guard list by circle id. On a successful answer, show copies the rows into the
 * activity's list and refreshes the adapter, which reads that shared list directly and numbers
 * rows by position. listPage and show are static and package-visible so that
 * CircleSignInListActivity can use them too.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleGuardBean;
import com.pelrivia.secondmoveliveproject.databinding.ItemGuardLayoutBinding;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import java.util.ArrayList;
import java.util.List;

/** A circle's guards (extra "data": the CircleBean), ranked by intimacy: avatar, nick, intimacy and rank per row. */
public class CircleGuardListActivity extends BaseActivityNew {
    /**
     * Shared with Adapter. show replaces its contents rather than the list itself, so the adapter
     * always reads the current rows.
     */
    private final List<CircleGuardBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CircleBean data = (CircleBean) getIntent().getSerializableExtra("data");
        Adapter adapter = new Adapter();
        // The layout is built before the null check, so a missing extra still shows the title and
        // the empty note, and no request is sent.
        TextView empty = listPage(this, "守护榜", "还没有守护", adapter);
        if (data == null) return;
        CircleVM vm = new CircleVM();
        vm.getGuardListResult().observe(this, w -> {
            // A non-zero code shows the server's message and leaves the current rows as they were.
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
                return;
            }
            show(list, w.data, empty, adapter);
        });
        vm.guardList(String.valueOf(data.id));
    }

    /**
     * Lays out a circle list page (also CircleSignInListActivity's): the title, a note for an empty list, the list.
     * Returns the note.
     */
    static TextView listPage(BaseActivityNew page, String title, String emptyText, RecyclerView.Adapter<?> adapter) {
        LinearLayout root = new LinearLayout(page);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, the same padding the other circle pages use.
        int p = (int) (16 * page.getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        page.setContentView(root);
        page.setTopPadding(root);
        TextView tvTitle = new TextView(page);
        tvTitle.setTextSize(18);
        tvTitle.setText(title);
        TextView empty = new TextView(page);
        empty.setText(emptyText);
        RecyclerView rv = new RecyclerView(page);
        rv.setLayoutManager(new LinearLayoutManager(page));
        rv.setAdapter(adapter);
        root.addView(tvTitle);
        root.addView(empty);
        // A height of 0 with weight 1 makes the list fill the space left below the title and the
        // note.
        root.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return empty;
    }

    /** Puts a loaded page of rows into list and shows it (also CircleSignInListActivity's). */
    static <T> void show(List<T> list, List<T> rows, TextView empty, RecyclerView.Adapter<?> adapter) {
        // Clearing first makes a reload replace the rows instead of adding to them; a null rows
        // value leaves the list empty and shows the note.
        list.clear();
        if (rows != null) list.addAll(rows);
        // For example, 0 rows shows the empty note and 3 rows hides it.
        empty.setVisibility(list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemGuardLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            CircleGuardBean b = list.get(position);
            // A null picture is passed to setImageURI as an empty string.
            h.b.imageHeard.setImageURI(b.pic == null ? "" : b.pic);
            h.b.tvTextAccount.setText(b.nick);
            h.b.tvQmd.setText("亲密度 " + b.intimacy);
            // The rank comes from the position alone, in the order the server returned, so the
            // first row reads NO.1.
            h.b.tvGuardRank.setText("NO." + (position + 1));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach the views directly.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final ItemGuardLayoutBinding b;

        Holder(ItemGuardLayoutBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
