/*
 * Shows the members the user invited, a page at a time, with pull-to-refresh and load-more. pageon
 * is the page being asked for and is shared by the two listeners, getMembers and finishLoading.
 * Refresh resets it to 1, and load-more increases it before the request. A failed or rejected
 * request lowers it again, so the next load-more asks for the same page. Page 1 replaces the list
 * and later pages are appended. An empty later page tells the refresh layout there is no more
 * data. Each row binds a member's avatar, name, ID with a copy button, register time, online state
 * and income fields.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.MyTeamBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.databinding.ItemInviteMemberBinding;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * My team: the members I invited, paged, each with avatar, name, ID (copied on tap), register time, online state
 * and what they earned (total, voice, video, gift, text, invite).
 */
public class MyTeamActivity extends BaseActivityNew {
    private final List<MyTeamBean> members = new ArrayList<>();
    /**
     * Pages start at 1; getMembers sends this value as "pageno", and finishLoading reads it to
     * know which spinner to stop.
     */
    private int pageon = 1;
    private SmartRefreshLayout smartrefreshlayout;
    private TextView tvEmpty;
    private RecyclerView.Adapter<Holder> adapter;

    /**
     * Holds the generated binding for one row, so onBindViewHolder reaches its views without
     * lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ItemInviteMemberBinding binding;

        Holder(ItemInviteMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        setTopPadding(findViewById(R.id.ll_root));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        smartrefreshlayout.setOnRefreshListener(l -> {
            // A refresh always asks for page 1, and the success path then clears the old members
            // before adding the new ones.
            pageon = 1;
            getMembers();
        });
        smartrefreshlayout.setOnLoadMoreListener(l -> {
            // Raised before the request; if the request fails, getMembers lowers it back.
            pageon++;
            getMembers();
        });
        RecyclerView rv = findViewById(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row is inflated without attaching it to the parent, so RecyclerView can add
                // it itself.
                return new Holder(ItemInviteMemberBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                MyTeamBean m = members.get(position);
                ItemInviteMemberBinding b = holder.binding;
                Glide.with(MyTeamActivity.this).load(m.pic).into(b.ivUserAvatar);
                b.tvUserName.setText(m.nick);
                b.tvUserNameFriend.setText("我邀请的好友");
                b.tvUserId.setText("ID：" + m.usercode);
                // The tapped row's usercode is copied as plain text under the label "usercode".
                b.tvCopy.setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("usercode", m.usercode));
                    ToastshowUtils.showToastSafe("已复制");
                });
                b.tvRegisterTime.setText("注册时间：" + m.createtime);
                // Only the string "1" counts as online; anything else, null included, shows
                // offline.
                b.tvOnlineState.setText("1".equals(m.onlinestatus) ? "在线" : "离线");
                // The income values are shown as the server sends them, with no formatting.
                b.tvAllIncome.setText(m.totalIncome);
                b.tvAudioIncome.setText(m.voiceIncome);
                b.tvVideoIncome.setText(m.videoIncome);
                b.tvGiftIncome.setText(m.giftIncome);
                b.tvTextIncome.setText(m.textIncome);
                b.tvInviteIncome.setText(m.inviteIncome);
            }

            @Override
            public int getItemCount() {
                return members.size();
            }
        };
        rv.setAdapter(adapter);
        getMembers();
    }

    private void getMembers() {
        EasyHttp.post(BaseNetWorkAllApi.TEAM_LIST)
                .params("pageno", pageon + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // finishLoading must run before pageon is lowered: after a failed
                        // load-more from page 2, lowering first would make pageon 1 and stop the
                        // refresh spinner instead of the load-more one.
                        finishLoading();
                        // Example: a load-more for page 3 fails, pageon goes back to 2, and the
                        // next load-more asks for page 3 again.
                        if (pageon > 1) pageon--;
                    }

                    @Override
                    public void onSuccess(String s) {
                        finishLoading();
                        WrapperBean<List<MyTeamBean>> w = new Gson().fromJson(s, new TypeToken<WrapperBean<List<MyTeamBean>>>() {}.getType());
                        // A non-zero code or missing data keeps the list as it was and undoes the
                        // page increase, as on a network error.
                        if (w.code != 0 || w.data == null) {
                            ToastshowUtils.showToastSafe(w.msg);
                            if (pageon > 1) pageon--;
                            return;
                        }
                        // Page 1 replaces the list; a later page is appended, and only an empty
                        // later page ends the load-more.
                        if (pageon == 1) members.clear();
                        else if (w.data.isEmpty()) smartrefreshlayout.finishLoadMoreWithNoMoreData();
                        members.addAll(w.data);
                        adapter.notifyDataSetChanged();
                        // Set after every successful page, so the empty view only shows when no
                        // member has loaded at all.
                        tvEmpty.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void finishLoading() {
        // Page 1 came from a refresh (or the first load), so the refresh is finished; any later
        // page came from load-more.
        if (pageon == 1) smartrefreshlayout.finishRefresh(true);
        else smartrefreshlayout.finishLoadMore();
    }
}
