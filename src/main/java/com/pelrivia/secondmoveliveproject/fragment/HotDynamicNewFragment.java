package com.pelrivia.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The dynamics (动态) feed page: APP_CLASS_DYNAMIC_LIST pages of 20, pull to refresh, more at the end.
 * Optional arguments: "type" (the filter pages of DRDynamicNewFragment) is sent as "type", "userId"
 * (one user's posts, PersonalDynamicFragment) as "userid".
 * A row shows the poster, the text and the like count; tapping the row likes/unlikes it
 * (APP_updateDongtaiLike), a long press opens the poster's profile.
 */
public class HotDynamicNewFragment extends Fragment {
    private static final int PAGE_SIZE = 20;
    private final List<JSONObject> list = new ArrayList<>();
    private int pageNum = 1;
    private boolean loading, finished;
    private SwipeRefreshLayout refresh;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p, p, p);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject b = list.get(position);
            ((TextView) holder.itemView).setText(b.optString("nick") + "\n" + b.optString("message")
                    + "\n" + (b.optInt("dzstate") == 1 ? "♥ " : "♡ ") + b.optInt("givenum"));
            holder.itemView.setOnClickListener(v -> like(holder.getBindingAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> {
                startActivity(new Intent().setClassName(v.getContext(), "com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity")
                        .putExtra("userid", b.optString("userid")).putExtra("isSelfOrOther", "other"));
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        refresh = new SwipeRefreshLayout(inflater.getContext());
        RecyclerView rv = new RecyclerView(inflater.getContext());
        LinearLayoutManager lm = new LinearLayoutManager(inflater.getContext());
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView r, int dx, int dy) {
                if (!loading && !finished && lm.findLastVisibleItemPosition() >= list.size() - 1) load();
            }
        });
        refresh.addView(rv);
        refresh.setOnRefreshListener(this::reload);
        load();
        return refresh;
    }

    /** Loads the first page again. */
    public void reload() {
        pageNum = 1;
        finished = false;
        load();
    }

    protected void load() {
        loading = true;
        String type = getArguments() == null ? null : getArguments().getString("type");
        String userId = getArguments() == null ? null : getArguments().getString("userId");
        EasyHttp.post(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST)
                .params("pageno", pageNum + "").params("pagesize", PAGE_SIZE + "").params("definition", "")
                .params("type", type == null ? "" : type).params("userid", userId == null ? "" : userId)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        done();
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            if (o.optInt("code") == 0) {
                                if (pageNum == 1) list.clear();
                                JSONArray a = o.optJSONArray("data");
                                int n = a == null ? 0 : a.length();
                                for (int i = 0; i < n; i++) list.add(a.getJSONObject(i));
                                finished = n < PAGE_SIZE;
                                pageNum++;
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                        done();
                    }
                });
    }

    protected void done() {
        loading = false;
        if (refresh != null) refresh.setRefreshing(false);
    }

    private void like(int position) {
        if (position < 0 || position >= list.size()) return;
        JSONObject b = list.get(position);
        int liked = b.optInt("dzstate") == 1 ? 1 : 0;
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params("dongtaiId", b.optString("id")).params("type", liked == 1 ? "2" : "1")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            if (new JSONObject(s).optInt("code") != 0) return;
                            b.put("dzstate", liked == 1 ? 2 : 1);
                            b.put("givenum", Math.max(0, b.optInt("givenum") + (liked == 1 ? -1 : 1)));
                            adapter.notifyItemChanged(position);
                        } catch (Exception ignored) {
                        }
                    }
                });
    }
}
