/*
 * Holds direct references to the views of the activity_red_pack_detail layout, so callers can
 * reach them without repeated lookups. An instance is made only through the static inflate
 * overloads or bind. Inflate builds the view tree and hands its root to bind, which finds each of
 * the nine child views by ID, and the private constructor stores them in final fields. A null
 * lookup aborts binding with a NullPointerException that names the missing ID, so a returned
 * instance never holds a null view.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ActivityRedPackDetailBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot. Bind casts its argument to LinearLayout only
     * after every lookup succeeds, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final RecyclerView rvUser;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSingleTotal;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null. The fields are final, so the binding keeps the views found at bind time even if the
     * tree changes later.
     */
    private ActivityRedPackDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
            @NonNull ImageView ivBack, @NonNull LinearLayout llInfo, @NonNull RelativeLayout llRoot,
            @NonNull RecyclerView rvUser, @NonNull TextView tvDesc, @NonNull TextView tvSingleTotal,
            @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llInfo = llInfo;
        this.llRoot = llRoot;
        this.rvUser = rvUser;
        this.tvDesc = tvDesc;
        this.tvSingleTotal = tvSingleTotal;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is attached
        // nowhere; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachment off and adds the view separately below. This way LayoutInflater
        // returns the layout's own root (with layout params taken from parent when one is given)
        // rather than the parent, and bind needs that root as its starting view.
        View root = inflater.inflate(R.layout.activity_red_pack_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedPackDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one leaves the block and is reported below.
        int id;
        // The ID is assigned before each lookup, so after a break it still holds the ID that
        // failed. For example, if iv_avatar and iv_back are found but ll_info is not, it equals
        // R.id.ll_info when the message is built.
        missingId: {
            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = (ImageFilterView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The iv_back, tv_desc and tv_title lookups use IDs from a second R class, not this
            // module's R, so those views are found only if they carry that class's IDs.
            id = com.wuyuxx.xxul.R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_root;
            RelativeLayout llRoot = (RelativeLayout) rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView rvUser = (RecyclerView) rootView.findViewById(id);
            if (rvUser == null) {
                break missingId;
            }

            id = com.wuyuxx.xxul.R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_single_total;
            TextView tvSingleTotal = (TextView) rootView.findViewById(id);
            if (tvSingleTotal == null) {
                break missingId;
            }

            id = com.wuyuxx.xxul.R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when all nine lookups return non-null.
            return new ActivityRedPackDetailBinding((LinearLayout) rootView, ivAvatar, ivBack, llInfo, llRoot,
                    rvUser, tvDesc, tvSingleTotal, tvTitle, tvTotal);
        }
        // Converts the numeric ID into its full package:type/entry name for the message. Resources
        // throws NotFoundException instead if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
