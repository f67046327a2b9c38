/*
 * Binds one item_home_list row: a ConstraintLayout root whose ten child views are looked up once
 * and kept in final fields. These are an ImageFilterView avatar, four image views, two
 * LinearLayouts and three text views. The inflate overloads produce the view tree and pass it to
 * bind, the only path into the private constructor. Lookup fails fast, so a binding is never built
 * with a null field.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemHomeListBinding implements ViewBinding {
  /**
   * Only the root is private; every child is a public final field so adapters can set content
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the constraintlayout ImageFilterView, so the view under iv_avatar must be that class
   * or a subclass.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelDiamond;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  /**
   * Assigns each reference once; nothing in this class changes them afterwards, so a binding
   * always points at the same views.
   */
  private ItemHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivHi, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLevelDiamond, @NonNull ImageView ivOnline, @NonNull LinearLayout llHi,
      @NonNull LinearLayout llInfo, @NonNull TextView tvHi, @NonNull TextView tvLocation,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHi = ivHi;
    this.ivLevel = ivLevel;
    this.ivLevelDiamond = ivLevelDiamond;
    this.ivOnline = ivOnline;
    this.llHi = llHi;
    this.llInfo = llInfo;
    this.tvHi = tvHi;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false no matter what the caller asks for. This way the return
    // value is the row root, and the caller's attach request is handled by the addView below.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    // Attaching with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups, each guarded the same way. The first null result leaves the block with id
    // naming that view, and no later lookups run.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_diamond;
      ImageView ivLevelDiamond = rootView.findViewById(id);
      if (ivLevelDiamond == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = rootView.findViewById(id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = rootView.findViewById(id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ItemHomeListBinding((ConstraintLayout) rootView, ivAvatar, ivHi, ivLevel,
          ivLevelDiamond, ivOnline, llHi, llInfo, tvHi, tvLocation, tvNickname);
    }
    // The name comes from the ID left in id, for example one ending in "id/ll_info" if that
    // container was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
