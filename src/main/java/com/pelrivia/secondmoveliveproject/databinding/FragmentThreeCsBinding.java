/*
 * Wraps the fragment_three_cs layout, whose root is a DrawerLayout, in a holder with twenty-four
 * public view fields. inflate builds the view tree and passes it to bind. bind fills twenty-three
 * fields by ID lookup and takes drawerView from the root itself. Lookups run in a fixed order and
 * stop at the first absent view, so the holder exists only when every view is present. getRoot and
 * drawerView hand callers the same DrawerLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;

public final class FragmentThreeCsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LottieAnimationView animViewZoom;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clMatchLayout;

  /**
   * This is the same object as rootView. bind takes it from the root rather than by ID lookup, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final ImageView ivAiSayHi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivMatchSide;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivVideoMatch;

  @NonNull
  public final LinearLayout llAutoHi;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSide;

  @NonNull
  public final RelativeLayout rlMatchZoom;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final TextView tvAutoHi;

  @NonNull
  public final TextView tvDisturbStatus;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager vpFriend;

  /**
   * The argument order must match the call at the end of bind exactly. Many neighbouring
   * parameters share a type (eight ImageViews, five LinearLayouts, three TextViews, two
   * LottieAnimationViews), so swapped arguments would still compile but would bind the wrong
   * views.
   */
  private FragmentThreeCsBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView animViewZoom, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout clMatchLayout, @NonNull DrawerLayout drawerView,
      @NonNull ImageView ivAiSayHi, @NonNull ImageView ivClose, @NonNull ImageView ivDisturb,
      @NonNull ImageView ivFilter, @NonNull ImageView ivFree, @NonNull ImageView ivMatchSide,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivVideoMatch,
      @NonNull LinearLayout llAutoHi, @NonNull LinearLayout llDisturb,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llSide, @NonNull RelativeLayout rlMatchZoom,
      @NonNull RecyclerView rvType, @NonNull XTabLayout tabLayoutFriend,
      @NonNull TextView tvAutoHi, @NonNull TextView tvDisturbStatus, @NonNull TextView tvSave,
      @NonNull ViewPager vpFriend) {
    this.rootView = rootView;
    this.animViewZoom = animViewZoom;
    this.animationView = animationView;
    this.clMatchLayout = clMatchLayout;
    this.drawerView = drawerView;
    this.ivAiSayHi = ivAiSayHi;
    this.ivClose = ivClose;
    this.ivDisturb = ivDisturb;
    this.ivFilter = ivFilter;
    this.ivFree = ivFree;
    this.ivMatchSide = ivMatchSide;
    this.ivRefresh = ivRefresh;
    this.ivVideoMatch = ivVideoMatch;
    this.llAutoHi = llAutoHi;
    this.llDisturb = llDisturb;
    this.llRecommend = llRecommend;
    this.llRight = llRight;
    this.llSide = llSide;
    this.rlMatchZoom = rlMatchZoom;
    this.rvType = rvType;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAutoHi = tvAutoHi;
    this.tvDisturbStatus = tvDisturbStatus;
    this.tvSave = tvSave;
    this.vpFriend = vpFriend;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the DrawerLayout root instead of parent, which is what
    // bind needs to cast. Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_three_cs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeCsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup first stores its ID in id, so on a break id names the view that was not found.
    // For example, if iv_free is absent, iv_match_side and the fourteen IDs after it are never
    // searched, and the exception names iv_free.
    missingId: {
      id = R.id.anim_view_zoom;
      LottieAnimationView animViewZoom = rootView.findViewById(id);
      if (animViewZoom == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cl_match_layout;
      ConstraintLayout clMatchLayout = rootView.findViewById(id);
      if (clMatchLayout == null) {
        break missingId;
      }

      // This cast happens midway through the sequence without any lookup. If the root is not a
      // DrawerLayout, ClassCastException is thrown here, after the first three views were found,
      // instead of the missing-view exception.
      DrawerLayout drawerView = (DrawerLayout) rootView;

      // findViewById searches the root and all its descendants, so the views from here on may sit
      // at any depth under the DrawerLayout.
      id = R.id.ivAiSayHi;
      ImageView ivAiSayHi = rootView.findViewById(id);
      if (ivAiSayHi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = rootView.findViewById(id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_match_side;
      ImageView ivMatchSide = rootView.findViewById(id);
      if (ivMatchSide == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_video_match;
      ImageView ivVideoMatch = rootView.findViewById(id);
      if (ivVideoMatch == null) {
        break missingId;
      }

      id = R.id.ll_auto_hi;
      LinearLayout llAutoHi = rootView.findViewById(id);
      if (llAutoHi == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = rootView.findViewById(id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_side;
      LinearLayout llSide = rootView.findViewById(id);
      if (llSide == null) {
        break missingId;
      }

      id = R.id.rl_match_zoom;
      RelativeLayout rlMatchZoom = rootView.findViewById(id);
      if (rlMatchZoom == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tab_layout_friend;
      XTabLayout tabLayoutFriend = rootView.findViewById(id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.tv_auto_hi;
      TextView tvAutoHi = rootView.findViewById(id);
      if (tvAutoHi == null) {
        break missingId;
      }

      id = R.id.tv_disturb_status;
      TextView tvDisturbStatus = rootView.findViewById(id);
      if (tvDisturbStatus == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_friend;
      ViewPager vpFriend = rootView.findViewById(id);
      if (vpFriend == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and drawerView, so one DrawerLayout
      // fills both fields.
      return new FragmentThreeCsBinding((DrawerLayout) rootView, animViewZoom, animationView,
          clMatchLayout, drawerView, ivAiSayHi, ivClose, ivDisturb, ivFilter, ivFree, ivMatchSide,
          ivRefresh, ivVideoMatch, llAutoHi, llDisturb, llRecommend, llRight, llSide, rlMatchZoom,
          rvType, tabLayoutFriend, tvAutoHi, tvDisturbStatus, tvSave, vpFriend);
    }
    // This is reached only through a break. id always names the failed lookup, because each lookup
    // assigns id right before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
