/*
 * Binds the activity_circle_manage layout, exposing its 27 required descendants as typed final
 * fields next to the root. inflate builds the tree and hands it to bind. bind finds each id once,
 * in field order, casting to the declared class. Any absent id aborts the whole bind with an
 * exception naming that id, so a returned instance never has a null field. Nothing is cached
 * across calls: each bind call searches again and returns a new object over the given tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of activity_circle_manage, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCircleManageBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. A root of another class fails with
   * ClassCastException before any instance is made.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChatTalent;

  @NonNull
  public final ConstraintLayout clCityTalent;

  @NonNull
  public final ConstraintLayout clHi;

  @NonNull
  public final ConstraintLayout clPriceTalent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivShareDynamic;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llGuard;

  @NonNull
  public final LinearLayout llJoinModel;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llPermission;

  /**
   * Found by id like the others. findViewById also tests the view it is called on, so if the root
   * itself carries ll_root, this field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShareDynamic;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextView tvChatTalent;

  @NonNull
  public final TextView tvCityTalentStatus;

  @NonNull
  public final TextView tvJoinModel;

  /**
   * These six are typed as plain View, so any widget class with the matching id is accepted; they
   * can fail only by being absent.
   */
  @NonNull
  public final View vJoinModel;

  @NonNull
  public final View vNotice;

  @NonNull
  public final View vOnline;

  @NonNull
  public final View vShare;

  @NonNull
  public final View vShow;

  @NonNull
  public final View vSignIn;

  /**
   * Private, so instances come only from bind. Arguments arrive in the same order as the lookups,
   * and each has already passed its null check.
   */
  private ActivityCircleManageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clChatTalent, @NonNull ConstraintLayout clCityTalent, @NonNull ConstraintLayout clHi, @NonNull ConstraintLayout clPriceTalent, @NonNull ImageView ivBack, @NonNull ImageView ivOnline, @NonNull ImageView ivShareDynamic, @NonNull ImageView ivShow, @NonNull ImageView ivSignIn, @NonNull LinearLayout llGuard, @NonNull LinearLayout llJoinModel, @NonNull LinearLayout llNotice, @NonNull LinearLayout llOnline, @NonNull LinearLayout llPermission, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShareDynamic, @NonNull LinearLayout llShow, @NonNull LinearLayout llSignIn, @NonNull TextView tvChatTalent, @NonNull TextView tvCityTalentStatus, @NonNull TextView tvJoinModel, @NonNull View vJoinModel, @NonNull View vNotice, @NonNull View vOnline, @NonNull View vShare, @NonNull View vShow, @NonNull View vSignIn) {
    this.rootView = rootView;
    this.clChatTalent = clChatTalent;
    this.clCityTalent = clCityTalent;
    this.clHi = clHi;
    this.clPriceTalent = clPriceTalent;
    this.ivBack = ivBack;
    this.ivOnline = ivOnline;
    this.ivShareDynamic = ivShareDynamic;
    this.ivShow = ivShow;
    this.ivSignIn = ivSignIn;
    this.llGuard = llGuard;
    this.llJoinModel = llJoinModel;
    this.llNotice = llNotice;
    this.llOnline = llOnline;
    this.llPermission = llPermission;
    this.llRoot = llRoot;
    this.llShareDynamic = llShareDynamic;
    this.llShow = llShow;
    this.llSignIn = llSignIn;
    this.tvChatTalent = tvChatTalent;
    this.tvCityTalentStatus = tvCityTalentStatus;
    this.tvJoinModel = tvJoinModel;
    this.vJoinModel = vJoinModel;
    this.vNotice = vNotice;
    this.vOnline = vOnline;
    this.vShare = vShare;
    this.vShow = vShow;
    this.vSignIn = vSignIn;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree attached to nothing; the caller is responsible for placing getRoot() in the
   * view hierarchy.
   */
  @NonNull
  public static ActivityCircleManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation, because attachToRoot is false. Adding by hand
    // afterwards keeps the inflated root as the value passed to bind. This matters because, with
    // true, the inflater returns the parent instead, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.activity_circle_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleManageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so the code after the block always knows
    // which id stopped the bind.
    missingId: {
      id = R.id.cl_chat_talent;
      // findViewById searches depth-first and returns the first match. If an id appears twice in
      // the tree, only that first view is bound. A match of a different class throws
      // ClassCastException here rather than reaching the missing-id path.
      ConstraintLayout clChatTalent = (ConstraintLayout) rootView.findViewById(id);
      if (clChatTalent == null) {
        break missingId;
      }

      id = R.id.cl_city_talent;
      ConstraintLayout clCityTalent = (ConstraintLayout) rootView.findViewById(id);
      if (clCityTalent == null) {
        break missingId;
      }

      id = R.id.cl_hi;
      ConstraintLayout clHi = (ConstraintLayout) rootView.findViewById(id);
      if (clHi == null) {
        break missingId;
      }

      id = R.id.cl_price_talent;
      ConstraintLayout clPriceTalent = (ConstraintLayout) rootView.findViewById(id);
      if (clPriceTalent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = (ImageView) rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_share_dynamic;
      ImageView ivShareDynamic = (ImageView) rootView.findViewById(id);
      if (ivShareDynamic == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = (ImageView) rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = (ImageView) rootView.findViewById(id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_guard;
      LinearLayout llGuard = (LinearLayout) rootView.findViewById(id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.ll_join_model;
      LinearLayout llJoinModel = (LinearLayout) rootView.findViewById(id);
      if (llJoinModel == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = (LinearLayout) rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = (LinearLayout) rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = (LinearLayout) rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_share_dynamic;
      LinearLayout llShareDynamic = (LinearLayout) rootView.findViewById(id);
      if (llShareDynamic == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = (LinearLayout) rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = (LinearLayout) rootView.findViewById(id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.tv_chat_talent;
      TextView tvChatTalent = (TextView) rootView.findViewById(id);
      if (tvChatTalent == null) {
        break missingId;
      }

      id = R.id.tv_city_talent_status;
      TextView tvCityTalentStatus = (TextView) rootView.findViewById(id);
      if (tvCityTalentStatus == null) {
        break missingId;
      }

      id = R.id.tv_join_model;
      TextView tvJoinModel = (TextView) rootView.findViewById(id);
      if (tvJoinModel == null) {
        break missingId;
      }

      id = R.id.v_join_model;
      View vJoinModel = (View) rootView.findViewById(id);
      if (vJoinModel == null) {
        break missingId;
      }

      id = R.id.v_notice;
      View vNotice = (View) rootView.findViewById(id);
      if (vNotice == null) {
        break missingId;
      }

      id = R.id.v_online;
      View vOnline = (View) rootView.findViewById(id);
      if (vOnline == null) {
        break missingId;
      }

      id = R.id.v_share;
      View vShare = (View) rootView.findViewById(id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.v_show;
      View vShow = (View) rootView.findViewById(id);
      if (vShow == null) {
        break missingId;
      }

      id = R.id.v_sign_in;
      View vSignIn = (View) rootView.findViewById(id);
      if (vSignIn == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null views.
      return new ActivityCircleManageBinding((LinearLayout) rootView, clChatTalent, clCityTalent, clHi, clPriceTalent, ivBack, ivOnline, ivShareDynamic, ivShow, ivSignIn, llGuard, llJoinModel, llNotice, llOnline, llPermission, llRoot, llShareDynamic, llShow, llSignIn, tvChatTalent, tvCityTalentStatus, tvJoinModel, vJoinModel, vNotice, vOnline, vShare, vShow, vSignIn);
    }
    // Converts the numeric id to its resource name, so the message reads as a name ending in
    // id/cl_chat_talent rather than a raw integer when that first view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException; callers that want to tolerate a missing view
    // must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
