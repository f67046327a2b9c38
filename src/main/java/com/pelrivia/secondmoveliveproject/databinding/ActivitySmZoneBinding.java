/*
 * Gives typed access to the required views of one layout without repeated lookups. Instances come
 * from inflate, which builds the tree and calls bind on its root, or from bind on a tree built
 * elsewhere. bind checks sixteen ids in a fixed order and either returns an instance holding all
 * of them or throws naming the first id it could not find. Fields are final and set once, so the
 * instance stays tied to the tree it was bound to.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_sm_zone, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivitySmZoneBinding implements ViewBinding {
  /**
   * The bound tree's top view; bind casts it to LinearLayout, so the layout root must be of that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivZoneLine;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llZoneLine;

  /**
   * Typed as the platform ProgressBar, so the view under progress_bar must be one or a subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as SmartRefreshLayout from the SmartRefresh library; the layout must declare that class
   * or a subclass under refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TextView tvChaperoneValue;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvSignRule;

  /**
   * Private so instances come only from bind once all sixteen views have been found; each argument
   * goes unchanged into its field.
   */
  private ActivitySmZoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivIcon, @NonNull ImageView ivZoneLine, @NonNull LinearLayout llSign, @NonNull LinearLayout llZoneLine, @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDynamic, @NonNull TextView tvChaperoneValue, @NonNull TextView tvClockIn, @NonNull TextView tvContent, @NonNull TextView tvGet, @NonNull TextView tvIntegral, @NonNull TextView tvPrize, @NonNull TextView tvSignRule) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivIcon = ivIcon;
    this.ivZoneLine = ivZoneLine;
    this.llSign = llSign;
    this.llZoneLine = llZoneLine;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
    this.tvChaperoneValue = tvChaperoneValue;
    this.tvClockIn = tvClockIn;
    this.tvContent = tvContent;
    this.tvGet = tvGet;
    this.tvIntegral = tvIntegral;
    this.tvPrize = tvPrize;
    this.tvSignRule = tvSignRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than ViewBinding's View, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivitySmZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes have no parent to build
    // params from and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is kept false so the inflater returns the
    // inflated root itself for bind.
    View root = inflater.inflate(R.layout.activity_sm_zone, parent, false);
    // Attaching needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmZoneBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after an early exit it holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; the return at its end
    // is reached only when every view exists.
    missingId: {
      id = R.id.iv_avatar_left;
      // findViewById also checks rootView itself; a view of the wrong class under an id throws
      // ClassCastException here rather than counting as missing.
      ImageView ivAvatarLeft = (ImageView) rootView.findViewById(id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = (ImageView) rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_zone_line;
      ImageView ivZoneLine = (ImageView) rootView.findViewById(id);
      if (ivZoneLine == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_zone_line;
      LinearLayout llZoneLine = (LinearLayout) rootView.findViewById(id);
      if (llZoneLine == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Checks stop at the first gap: with the first seven ids present and refresh_layout absent,
      // the message names refresh_layout and the ids after it are never looked up.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = (RecyclerView) rootView.findViewById(id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_chaperone_value;
      TextView tvChaperoneValue = (TextView) rootView.findViewById(id);
      if (tvChaperoneValue == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = (TextView) rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = (TextView) rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_sign_rule;
      TextView tvSignRule = (TextView) rootView.findViewById(id);
      if (tvSignRule == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of another type
      // still fails at this point.
      return new ActivitySmZoneBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight, ivIcon, ivZoneLine, llSign, llZoneLine, progressBar, refreshLayout, rvDynamic, tvChaperoneValue, tvClockIn, tvContent, tvGet, tvIntegral, tvPrize, tvSignRule);
    }
    // getResourceName gives the package:type/entry form of the id, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it; binding a layout without a required view
    // fails immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
