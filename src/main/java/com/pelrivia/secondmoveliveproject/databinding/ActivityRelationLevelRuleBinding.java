/*
 * Binds the activity_relation_level_rule layout, whose root is a RelativeLayout, to eleven final
 * view fields. An instance comes only from inflate or bind. Inflate produces the tree, bind
 * resolves each child by ID in order, and the private constructor stores the results. The first
 * failed lookup stops binding with a NullPointerException naming that ID, so a returned binding
 * has no null fields.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrivia.secondmoveliveproject.R;

public final class ActivityRelationLevelRuleBinding implements ViewBinding {
    /**
     * Root of the tree, cast to RelativeLayout only after every child lookup succeeds. Any other
     * root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatarLeft;

    @NonNull
    public final ShapeableImageView ivAvatarRight;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final LinearLayout llLevel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final RecyclerView rvLevel;

    @NonNull
    public final TextView tvCurrentValue;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvNextValue;

    /**
     * Private, so bind, which checks each view for null first, is the only caller. All references
     * are final and are captured once per bind.
     */
    private ActivityRelationLevelRuleBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ivAvatarLeft,
            @NonNull ShapeableImageView ivAvatarRight, @NonNull ImageView ivBack, @NonNull ImageView ivLine,
            @NonNull LinearLayout llLevel, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHead,
            @NonNull RecyclerView rvLevel, @NonNull TextView tvCurrentValue, @NonNull TextView tvLevel,
            @NonNull TextView tvNextValue) {
        this.rootView = rootView;
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.ivBack = ivBack;
        this.ivLine = ivLine;
        this.llLevel = llLevel;
        this.progressBar = progressBar;
        this.rlHead = rlHead;
        this.rvLevel = rvLevel;
        this.tvCurrentValue = tvCurrentValue;
        this.tvLevel = tvLevel;
        this.tvNextValue = tvNextValue;
    }

    /**
     * Returns the narrower RelativeLayout type that Java's covariant overriding allows, so callers
     * need no cast to use RelativeLayout methods on the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and gets layout params only from its own
        // XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is off during inflation so the returned view is the layout root, which bind
        // needs, rather than the parent. The optional addView then attaches it.
        View root = inflater.inflate(R.layout.activity_relation_level_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRelationLevelRuleBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one leaves the block and is reported below.
        int id;
        // Each ID is stored before its lookup, so a break leaves it holding the failing ID. For
        // example, if iv_avatar_left and iv_avatar_right are found but iv_back is not, the message
        // names iv_back.
        missingId: {
            id = R.id.iv_avatar_left;
            ShapeableImageView ivAvatarLeft = (ShapeableImageView) rootView.findViewById(id);
            if (ivAvatarLeft == null) {
                break missingId;
            }

            id = R.id.iv_avatar_right;
            ShapeableImageView ivAvatarRight = (ShapeableImageView) rootView.findViewById(id);
            if (ivAvatarRight == null) {
                break missingId;
            }

            // iv_back takes its ID from a second R class instead of this module's R, so the back
            // image must carry that class's ID in the layout.
            id = com.wuyuxx.xxul.R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = (ImageView) rootView.findViewById(id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.ll_level;
            LinearLayout llLevel = (LinearLayout) rootView.findViewById(id);
            if (llLevel == null) {
                break missingId;
            }

            // The lookup uses the ID named progressBar exactly as written, camel case included, so
            // a differently named ID in the layout would fail here.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.rv_level;
            RecyclerView rvLevel = (RecyclerView) rootView.findViewById(id);
            if (rvLevel == null) {
                break missingId;
            }

            id = R.id.tv_current_value;
            TextView tvCurrentValue = (TextView) rootView.findViewById(id);
            if (tvCurrentValue == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = (TextView) rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_next_value;
            TextView tvNextValue = (TextView) rootView.findViewById(id);
            if (tvNextValue == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new ActivityRelationLevelRuleBinding((RelativeLayout) rootView, ivAvatarLeft, ivAvatarRight, ivBack,
                    ivLine, llLevel, progressBar, rlHead, rvLevel, tvCurrentValue, tvLevel, tvNextValue);
        }
        // Converts the numeric ID into its full package:type/entry name. Resources throws
        // NotFoundException instead when the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
