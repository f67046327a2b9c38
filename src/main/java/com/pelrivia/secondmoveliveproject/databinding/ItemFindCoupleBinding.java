/*
 * Wraps the item_find_couple layout in a holder with an avatar image, the llOnlineStatus container
 * and a nickname text view. inflate builds the tree from the layout resource and always ends in
 * bind, which checks the three IDs in order and only then constructs the holder with the root.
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
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_find_couple, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemFindCoupleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llOnlineStatus;

  @NonNull
  public final TextView tvNickname;

  private ItemFindCoupleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull LinearLayout llOnlineStatus, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llOnlineStatus = llOnlineStatus;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindCoupleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because the inflater would return the parent when
    // attaching. The item is added with addView afterwards, so bind still sees its root. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_couple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindCoupleBinding bind(@NonNull View rootView) {
    int id;
    // If ll_online_status is missing, ivAvatar has already been found, tv_nickname is never
    // searched, and the message names ll_online_status.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_online_status;
      LinearLayout llOnlineStatus = (LinearLayout) rootView.findViewById(id);
      if (llOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting the root means this layout must keep a LinearLayout at the top; any other root
      // throws ClassCastException here.
      return new ItemFindCoupleBinding((LinearLayout) rootView, ivAvatar, llOnlineStatus, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
