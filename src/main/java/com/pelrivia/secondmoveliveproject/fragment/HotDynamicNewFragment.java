/*
 * A paged feed of dynamics, built in code as a SwipeRefreshLayout around a RecyclerView. load
 * sends one page request with the current pageNum and the optional type and userId arguments. A
 * good reply appends the rows to the list shared with the adapter, clearing it first on page 1,
 * and advances pageNum. Scrolling to the last row loads the next page, pulling down calls reload,
 * and the generation counter makes replies from an older round be ignored.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.adapter.FindDynamicAdapter;
import com.pelrivia.secondmoveliveproject.bean.FindDynamicBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The dynamics (动态) feed page: APP_CLASS_DYNAMIC_LIST pages of 20, pull to refresh, more at the end, rows by
 * FindDynamicAdapter (avatar ⇒ profile, video ⇒ VideoActivity). Optional arguments: "type" (the filter pages of
 * DRDynamicNewFragment) is sent as "type", "userId" (one user's posts, PersonalDynamicFragment) as "userid".
 * The like button likes/unlikes (APP_updateDongtaiLike); the circle link opens the circle.
 */
public class HotDynamicNewFragment extends Fragment {
    /**
     * Also serves as the end-of-feed test: a page with fewer rows than this marks the feed
     * finished.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Passed to the adapter as its data, so changes here appear after a notify call.
     */
    private final ArrayList<FindDynamicBean> list = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Bumped by reload. Each request remembers the value it started with and drops its reply if
     * that value no longer matches.
     */
    private int generation;
    /**
     * loading blocks scroll-triggered duplicate requests while one is out; finished stops paging
     * after a short page.
     */
    private boolean loading, finished;
    private SwipeRefreshLayout refresh;
    private FindDynamicAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        refresh = new SwipeRefreshLayout(inflater.getContext());
        RecyclerView rv = new RecyclerView(inflater.getContext());
        LinearLayoutManager lm = new LinearLayoutManager(inflater.getContext());
        rv.setLayoutManager(lm);
        adapter = new FindDynamicAdapter(requireActivity(), list);
        adapter.setIItemClickListener(new FindDynamicAdapter.IItemClickListener() {
            @Override
            public void clickMore(int position, @NonNull FindDynamicBean bean) {
            }

            @Override
            public void clickLike(int position, boolean isLike) {
                like(position);
            }

            @Override
            public void clickCircle(@NonNull FindDynamicBean bean) {
                // The row's lon field is what gets passed as circle_id.
                startActivity(new Intent(requireActivity(), CircleDetailActivity.class).putExtra("circle_id", bean.lon));
            }
        });
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView r, int dx, int dy) {
                // Fires once the last visible position reaches the final index: with 20 rows,
                // position 19 triggers page 2.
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
        // The list is not cleared here. Old rows stay until the page 1 reply arrives and clears
        // them, and any reply still pending from before is dropped by the generation check.
        generation++;
        pageNum = 1;
        finished = false;
        load();
    }

    protected void load() {
        loading = true;
        final int gen = generation;
        // Arguments are read on every call. Absent ones are sent as empty strings, and definition
        // is always sent empty.
        String type = getArguments() == null ? null : getArguments().getString("type");
        String userId = getArguments() == null ? null : getArguments().getString("userId");
        EasyHttp.post(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST)
                .params("pageno", pageNum + "").params("pagesize", PAGE_SIZE + "").params("definition", "")
                .params("type", type == null ? "" : type).params("userid", userId == null ? "" : userId)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A stale reply leaves the flags to the newer request. Otherwise the error
                        // only clears them and keeps pageNum, so the next scroll retries the same
                        // page.
                        if (gen != generation) return;
                        done();
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (gen != generation) return;
                        try {
                            JSONObject o = new JSONObject(s);
                            if (o.optInt("code") == 0) {
                                if (pageNum == 1) list.clear();
                                JSONArray a = o.optJSONArray("data");
                                int n = a == null ? 0 : a.length();
                                for (int i = 0; i < n; i++) list.add(new Gson().fromJson(a.getJSONObject(i).toString(), FindDynamicBean.class));
                                // A full page of 20 rows means there may be more to load. A page
                                // of 7 rows, or a missing data array counted as 0, ends the feed.
                                finished = n < PAGE_SIZE;
                                pageNum++;
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                        // Runs after any reply code or parse failure, so a failed reply still
                        // stops the spinner and allows another attempt.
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
        FindDynamicBean b = list.get(position);
        // dzstate 1 means liked, so the request sends type 2 to unlike and type 1 to like.
        boolean liked = b.dzstate == 1;
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params("dongtaiId", b.id + "").params("type", liked ? "2" : "1")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            // The server message is toasted whatever the code; only code 0 changes
                            // the row.
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            if (o.optInt("code") != 0) return;
                            b.dzstate = liked ? 2 : 1;
                            // The count moves by one in the new direction and never drops below 0:
                            // unliking at 0 stays at 0.
                            b.givenum = Math.max(0, b.givenum + (liked ? -1 : 1));
                            // Only this row is notified, and the payload refresh is passed on to
                            // the adapter's bind.
                            adapter.notifyItemChanged(position, "refresh");
                        } catch (Exception ignored) {
                        }
                    }
                });
    }
}
