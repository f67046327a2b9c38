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
    private final List<CircleGuardBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CircleBean data = (CircleBean) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        setContentView(root);
        setTopPadding(root);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("守护榜");
        TextView empty = new TextView(this);
        empty.setText("还没有守护");
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        Adapter adapter = new Adapter();
        rv.setAdapter(adapter);
        root.addView(title);
        root.addView(empty);
        root.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (data == null) return;
        CircleVM vm = new CircleVM();
        vm.getGuardListResult().observe(this, w -> {
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
                return;
            }
            list.clear();
            if (w.data != null) list.addAll(w.data);
            empty.setVisibility(list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
            adapter.notifyDataSetChanged();
        });
        vm.guardList(String.valueOf(data.id));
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
            h.b.imageHeard.setImageURI(b.pic == null ? "" : b.pic);
            h.b.tvTextAccount.setText(b.nick);
            h.b.tvQmd.setText("亲密度 " + b.intimacy);
            h.b.tvGuardRank.setText("NO." + (position + 1));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ItemGuardLayoutBinding b;

        Holder(ItemGuardLayoutBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
