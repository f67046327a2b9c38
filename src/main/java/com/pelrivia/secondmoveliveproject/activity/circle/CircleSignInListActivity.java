/*
 * Lists a circle's sign-in posts in a RecyclerView. onCreate builds the page through
 * CircleGuardListActivity.listPage and asks Circle2VM for one page of posts. On a good reply
 * CircleGuardListActivity.show fills the shared list that the inner Adapter reads. Each row is a
 * Holder built in code.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleSignInListBean;
import com.pelrivia.secondmoveliveproject.presenter.Circle2VM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A circle's sign-in posts (extra "data": the CircleBean, from the circle's 签到 tab), newest first: nick, avatar, title,
 * content, the proof by taskType (1 picture, 2 video, 3 voice) and the time.
 */
public class CircleSignInListActivity extends BaseActivityNew {
    /**
     * Shared by the observer, which fills it, and the adapter, which reads it by position.
     */
    private final List<CircleSignInListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CircleBean data = (CircleBean) getIntent().getSerializableExtra("data");
        Adapter adapter = new Adapter();
        // listPage builds the page around the adapter and returns the empty-state text view that
        // show is handed later.
        TextView empty = CircleGuardListActivity.listPage(this, "签到", "还没有人签到", adapter);
        // Without a bean the page stays with its empty list and no request is made.
        if (data == null) return;
        Circle2VM vm = new Circle2VM();
        vm.getSignInDynamicListResult().observe(this, w -> {
            // A null reply toasts an empty string; a reply with a nonzero code toasts its msg. In
            // both cases the list stays as it was.
            if (w == null || w.code != 0) {
                ToastshowUtils.showToastSafe(w == null ? "" : w.msg);
                return;
            }
            CircleGuardListActivity.show(list, w.data, empty, adapter);
        });
        // Only page 1 with up to 50 posts is requested, once, with the user's id and the circle's
        // id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserinfo().id);
        map.put("groupId", data.id);
        map.put("page", 1);
        map.put("pageSize", 50);
        vm.circleSignInList(map);
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(new LinearLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            CircleSignInListBean b = list.get(position);
            // Rows are reused, so every view in the holder is set again on each bind.
            Glide.with(h.avatar).load(b.pic).into(h.avatar);
            h.nick.setText(b.nick);
            // A null title or content becomes empty, so the word null never shows; the line break
            // is always there.
            h.text.setText((b.title == null ? "" : b.title) + "\n" + (b.content == null ? "" : b.content));
            // media is shown and loaded only for pictures and hidden otherwise, so a reused row
            // shows no leftover picture.
            h.media.setVisibility(b.taskType == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            if (b.taskType == 1) Glide.with(h.media).load(b.sourceAddr).into(h.media);
            // taskType 2 gives [视频]; 3 gives [语音] with the seconds, e.g. sourceTime 12 gives "[语音]
            // 12秒"; any other value gives [图片].
            h.proof.setText(b.taskType == 2 ? "[视频]" : b.taskType == 3 ? "[语音] " + b.sourceTime + "秒" : "[图片]");
            h.time.setText(b.createTime);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar, media;
        final TextView nick, text, proof, time;

        /**
         * Stacks avatar, nick, text, proof, media and time in a full-width vertical row. s is 40dp
         * in pixels, so the avatar is s by s and the media 3s by 3s, 120dp.
         */
        Holder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int s = (int) (40 * row.getResources().getDisplayMetrics().density);
            avatar = new ImageView(row.getContext());
            nick = new TextView(row.getContext());
            text = new TextView(row.getContext());
            proof = new TextView(row.getContext());
            media = new ImageView(row.getContext());
            time = new TextView(row.getContext());
            row.addView(avatar, new LinearLayout.LayoutParams(s, s));
            row.addView(nick);
            row.addView(text);
            row.addView(proof);
            row.addView(media, new LinearLayout.LayoutParams(s * 3, s * 3));
            row.addView(time);
        }
    }
}
