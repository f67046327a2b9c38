/*
 * Shows a red pack's detail. The screen inflates its binding, sets up a plain text list of
 * recipients, observes RedPackVM's open result and then requests it. A good result fills the
 * header fields and replaces the recipient list. Any failure shows a toast and leaves the screen
 * as it was.
 */
package com.by.im.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.bean.OpenRedPackBean;
import com.pelrivia.secondmoveliveproject.databinding.ActivityRedPackDetailBinding;
import com.pelrivia.secondmoveliveproject.presenter.RedPackVM;
import com.pelrivia.secondmoveliveproject.utils.GlideUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A red pack's detail (extra "packetId"), opened from its message in the chat: the sender's avatar, the task, the
 * total and the users who got it, from RedPackVM.openRedPack.
 */
public class RedPackDetailActivity extends AppCompatActivity {
    private ActivityRedPackDetailBinding binding;
    /**
     * Created with the activity, so its result can be observed with this activity as lifecycle
     * owner.
     */
    private final RedPackVM vm = new RedPackVM();
    /**
     * Backing list of the recipient adapter, replaced in full on each good result.
     */
    private final List<OpenRedPackBean.UserBean> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedPackDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.rvUser.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUser.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // 12dp in pixels, e.g. 36px at density 3.0, used on all four sides of each row.
                int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
                tv.setPadding(p, p, p, p);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each row shows the recipient's nick, two spaces and their diamonds, e.g. "nick
                // 5钻石".
                OpenRedPackBean.UserBean u = users.get(position);
                ((TextView) holder.itemView).setText(u.nick + "  " + u.diamonds + "钻石");
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        });
        vm.getOpenRedPackResult().observe(this, bean -> {
            // A null bean, a nonzero code or missing data all end here; for a null bean the toast
            // text is empty.
            if (bean == null || bean.code != 0 || bean.data == null) {
                ToastUtil.toastShortMessage(bean == null ? "" : bean.msg);
                return;
            }
            OpenRedPackBean d = bean.data;
            GlideUtils.INSTANCE.loadNormal(d.pic, binding.ivAvatar);
            binding.tvTitle.setText(d.nick + "的红包");
            binding.tvDesc.setText(d.content);
            binding.tvTotal.setText("共" + d.money + "钻石");
            // With no recipients yet, the waiting text is shown; otherwise the line shows
            // d.diamonds as the amount received.
            binding.tvSingleTotal.setText(d.userList.isEmpty() ? "等待完成任务" : "已领取" + d.diamonds + "钻石");
            users.clear();
            users.addAll(d.userList);
            // Needed because the list was changed outside the adapter.
            binding.rvUser.getAdapter().notifyDataSetChanged();
        });
        // Sent after the observer is registered; the packet id comes from the intent extra, and
        // null is passed when the extra is absent.
        vm.openRedPack(String.valueOf(UserBeanHelper.getUserBean(this).getData().getId()), getIntent().getStringExtra("packetId"));
    }
}
