/*
 * Builds a screen in code with a title and a four-column grid of the user's custom images, and
 * lets a long press confirm and request the deletion of one image. ChatVM supplies two results.
 * The list result replaces the grid's contents. A successful delete result triggers a fresh list
 * request, so after each removal the grid shows what the server returns. Both observers are
 * registered before the first list request at the end of onCreate.
 */
package com.by.im.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.bean.CustomImageBean;
import com.pelrivia.secondmoveliveproject.presenter.ChatVM;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** The user's own chat stickers: listed from the server, removed by a long press. */
// Dormant: opened only by IMCustomImageFragment, which never shows (J56).
public class CustomImageManagerActivity extends AppCompatActivity {
    /**
     * The adapter's only data source; it is cleared and refilled as a whole on every list result.
     */
    private final List<CustomImageBean> images = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private ChatVM vm;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("我的表情（长按删除）");
        // 12dp converted to pixels, e.g. 24px at density 2.0; used as the title's padding and,
        // times seven, as the cell height.
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(p, p, p, p);
        root.addView(title);
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return images.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                // -1 is MATCH_PARENT, so each cell fills its column; its height is p * 7, e.g.
                // 168px at density 2.0 (84dp).
                iv.setLayoutParams(new RecyclerView.LayoutParams(-1, p * 7));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The bean is captured at bind time, and a recycled cell's listener is replaced on
                // each rebind, so a long press deletes the image the cell currently shows.
                CustomImageBean bean = images.get(position);
                ImageView iv = (ImageView) holder.itemView;
                Glide.with(iv).load(bean.url).into(iv);
                iv.setOnLongClickListener(v -> {
                    new AlertDialog.Builder(CustomImageManagerActivity.this).setMessage("确定删除当前图片？")
                            .setPositiveButton("确定", (d, w) -> vm.delCustomImage(userId, bean.id))
                            .setNegativeButton("取消", null).show();
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                });
            }
        };
        rv.setAdapter(adapter);
        // Height 0 with weight 1 gives the grid all the space below the title.
        root.addView(rv, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        // Read from the stored user bean before the first request; the list request and the delete
        // callbacks both use this id.
        userId = UserBeanHelper.getUserBean(this).getData().getId();
        vm = new ChatVM();
        vm.getCustomImageListResult().observe(this, bean -> {
            images.clear();
            // A failed or empty response still clears the list, so the grid empties instead of
            // keeping stale images.
            if (bean != null && bean.code == 0 && bean.data != null) images.addAll(bean.data);
            adapter.notifyDataSetChanged();
        });
        vm.getCustomImageDelResult().observe(this, bean -> {
            // A null result does nothing; any other failure shows the server's message and leaves
            // the grid unchanged.
            if (bean != null && bean.code == 0) vm.getCustomImageList(userId);
            else if (bean != null) ToastUtil.toastShortMessage(bean.msg);
        });
        // Sent after both observers exist, so its result reaches the list observer.
        vm.getCustomImageList(userId);
    }
}
