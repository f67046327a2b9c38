/*
 * Binds the activity_circle_detail layout, whose views are six ImageViews, four LinearLayouts, one
 * SmartRefreshLayout, three RecyclerViews and seven TextViews. inflate creates the tree and passes
 * it to bind, which looks up these twenty-one views by id in turn and stops at the first one
 * absent, throwing a NullPointerException with its resource name. Only when every lookup succeeds
 * does it call the private constructor, so each public field of a returned object is non-null.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_circle_detail, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCircleDetailBinding implements ViewBinding {
  /**
   * rootView is kept private and handed out through getRoot(); it is the view bind was given, not
   * a child looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivFootprint;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llGuard;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShade;

  @NonNull
  public final LinearLayout llWx;

  /**
   * The layout must declare a SmartRefreshLayout, or a subclass of it, under refresh_layout for
   * the cast in bind to pass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three RecyclerViews are returned bare; adapters and layout managers must be set by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView rlOnlineUser;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvCircleDynamic;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvCircleTime;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeCircle;

  /**
   * The constructor only stores references and runs no checks, relying on bind to have found each
   * view; its argument order must match the call in bind.
   */
  private ActivityCircleDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivCoverBg, @NonNull ImageView ivFootprint, @NonNull ImageView ivSend, @NonNull ImageView ivSet, @NonNull LinearLayout llGuard, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShade, @NonNull LinearLayout llWx, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlOnlineUser, @NonNull RecyclerView rvCircle, @NonNull RecyclerView rvTab, @NonNull TextView tvCircleDynamic, @NonNull TextView tvCircleId, @NonNull TextView tvCircleTime, @NonNull TextView tvClick, @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvUpgradeCircle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivFootprint = ivFootprint;
    this.ivSend = ivSend;
    this.ivSet = ivSet;
    this.llGuard = llGuard;
    this.llRoot = llRoot;
    this.llShade = llShade;
    this.llWx = llWx;
    this.refreshLayout = refreshLayout;
    this.rlOnlineUser = rlOnlineUser;
    this.rvCircle = rvCircle;
    this.rvTab = rvTab;
    this.tvCircleDynamic = tvCircleDynamic;
    this.tvCircleId = tvCircleId;
    this.tvCircleTime = tvCircleTime;
    this.tvClick = tvClick;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUpgradeCircle = tvUpgradeCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching is wanted, so the view returned is
    // the inflated root itself and bind can search it; addView below does the attaching and needs
    // parent non-null then.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // reported.
    int id;
    // Every lookup below follows one pattern: set id, find the view, break out if it is null. The
    // order fixes which id is reported when several are missing; iv_back is checked first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = (ImageView) rootView.findViewById(id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView ivFootprint = (ImageView) rootView.findViewById(id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = (ImageView) rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = (ImageView) rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ll_guard;
      LinearLayout llGuard = (LinearLayout) rootView.findViewById(id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_shade;
      LinearLayout llShade = (LinearLayout) rootView.findViewById(id);
      if (llShade == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // A view under this id of another type makes the cast throw ClassCastException instead of
      // reaching the null check.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_online_user;
      RecyclerView rlOnlineUser = (RecyclerView) rootView.findViewById(id);
      if (rlOnlineUser == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = (RecyclerView) rootView.findViewById(id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = (RecyclerView) rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_circle_dynamic;
      TextView tvCircleDynamic = (TextView) rootView.findViewById(id);
      if (tvCircleDynamic == null) {
        break missingId;
      }

      id = R.id.tv_circle_id;
      TextView tvCircleId = (TextView) rootView.findViewById(id);
      if (tvCircleId == null) {
        break missingId;
      }

      id = R.id.tv_circle_time;
      TextView tvCircleTime = (TextView) rootView.findViewById(id);
      if (tvCircleTime == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = (TextView) rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_circle;
      TextView tvUpgradeCircle = (TextView) rootView.findViewById(id);
      if (tvUpgradeCircle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCircleDetailBinding((LinearLayout) rootView, ivBack, ivCover, ivCoverBg, ivFootprint, ivSend, ivSet, llGuard, llRoot, llShade, llWx, refreshLayout, rlOnlineUser, rvCircle, rvTab, tvCircleDynamic, tvCircleId, tvCircleTime, tvClick, tvTip, tvTitle, tvUpgradeCircle);
    }
    // getResourceName converts the failing numeric id into its resource name so the message points
    // at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, so it also reaches callers of either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
