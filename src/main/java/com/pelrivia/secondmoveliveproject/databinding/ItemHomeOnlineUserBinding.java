/*
 * Binds an item_home_online_user row with a ConstraintLayout root. It holds references to ten
 * views: two ConstraintLayouts, an ImageFilterView avatar, three image views, two LinearLayouts
 * and two text views. inflate builds the tree and passes it to bind, which fills every field or
 * throws. One field, clRoot, is not a child at all but the root itself, so it and getRoot return
 * the same object.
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

public final class ItemHomeOnlineUserBinding implements ViewBinding {
  /**
   * Also stored in clRoot; both fields refer to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMedia;

  /**
   * Set from the root view directly rather than by a lookup, so it can never be the cause of a
   * missing-ID failure.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivFee;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvNickname;

  /**
   * Holds a LinearLayout despite its name; the view under tvOnlineStatus must be a LinearLayout or
   * a subclass.
   */
  @NonNull
  public final LinearLayout tvOnlineStatus;

  private ItemHomeOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMedia, @NonNull ConstraintLayout clRoot,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivFee, @NonNull ImageView ivType,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llVideo, @NonNull TextView tvFee,
      @NonNull TextView tvNickname, @NonNull LinearLayout tvOnlineStatus) {
    this.rootView = rootView;
    this.clMedia = clMedia;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivFee = ivFee;
    this.ivType = ivType;
    this.ivVideo = ivVideo;
    this.llVideo = llVideo;
    this.tvFee = tvFee;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, so the result is always the row root. A parent, if
    // given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.item_home_online_user, parent, false);
    // Attaching needs a non-null parent; a null parent with a true flag throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOnlineUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_media to tvOnlineStatus, and the first null result ends the block with
    // id set to that ID.
    missingId: {
      id = R.id.cl_media;
      ConstraintLayout clMedia = rootView.findViewById(id);
      if (clMedia == null) {
        break missingId;
      }
      // Needs no null check, because rootView itself is the value. The cast happens before the
      // remaining lookups, so a root of the wrong type throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_fee;
      ImageView ivFee = rootView.findViewById(id);
      if (ivFee == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      LinearLayout tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // The same root is passed twice: once as the private root and once as clRoot.
      return new ItemHomeOnlineUserBinding((ConstraintLayout) rootView, clMedia, clRoot, ivAvatar,
          ivFee, ivType, ivVideo, llVideo, tvFee, tvNickname, tvOnlineStatus);
    }
    // The resulting message names the missing view, for example one ending in "id/ll_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
