/*
 * Gives typed access to the views of the activity_release_dynamic layout, whose LinearLayout root
 * also fills a second field. Inflate builds the tree and passes its root to bind. Bind takes that
 * root directly, resolves seven children by ID in a fixed order, and hands them to the private
 * constructor. A child that cannot be found stops binding with a NullPointerException naming its
 * ID.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ActivityReleaseDynamicBinding implements ViewBinding {
    /**
     * The same object as allLinyout, since bind passes the one root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout allLinyout;

    @NonNull
    public final EditText editCommit;

    @NonNull
    public final RecyclerView recyImageView;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final ImageView tiltLeftImg;

    @NonNull
    public final TextView tvTextNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every looked-up view has been checked for
     * null.
     */
    private ActivityReleaseDynamicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLinyout,
            @NonNull EditText editCommit, @NonNull RecyclerView recyImageView, @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlRight, @NonNull ImageView tiltLeftImg, @NonNull TextView tvTextNum,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.allLinyout = allLinyout;
        this.editCommit = editCommit;
        this.recyImageView = recyImageView;
        this.rlBack = rlBack;
        this.rlRight = rlRight;
        this.tiltLeftImg = tiltLeftImg;
        this.tvTextNum = tvTextNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned detached and its layout params come only from
        // the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so LayoutInflater returns the layout root rather than the
        // parent. Bind depends on that root, and the optional addView handles attachment
        // afterwards.
        View root = inflater.inflate(R.layout.activity_release_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseDynamicBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one leaves the block and is reported below.
        int id;
        missingId: {
            // The root itself needs no lookup, so it can never be the reported missing view. The
            // cast fails with ClassCastException if the layout's top element is not a
            // LinearLayout.
            LinearLayout allLinyout = (LinearLayout) rootView;

            id = R.id.edit_commit;
            EditText editCommit = (EditText) rootView.findViewById(id);
            if (editCommit == null) {
                break missingId;
            }

            id = R.id.recy_imageView;
            RecyclerView recyImageView = (RecyclerView) rootView.findViewById(id);
            if (recyImageView == null) {
                break missingId;
            }

            // rl_back and tv_title use IDs from a second R class rather than this module's R, so
            // those views must carry that class's IDs.
            id = com.wuyuxx.xxul.R.id.rl_back;
            RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_right;
            RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.tilt_left_img;
            ImageView tiltLeftImg = (ImageView) rootView.findViewById(id);
            if (tiltLeftImg == null) {
                break missingId;
            }

            // If both tv_textNum and tv_title are missing, only tv_textNum is reported, because
            // lookups stop at the first null.
            id = R.id.tv_textNum;
            TextView tvTextNum = (TextView) rootView.findViewById(id);
            if (tvTextNum == null) {
                break missingId;
            }

            id = com.wuyuxx.xxul.R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityReleaseDynamicBinding((LinearLayout) rootView, allLinyout, editCommit, recyImageView,
                    rlBack, rlRight, tiltLeftImg, tvTextNum, tvTitle);
        }
        // Resolves the failing ID to its full resource name for the message. Resources throws
        // NotFoundException instead if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
