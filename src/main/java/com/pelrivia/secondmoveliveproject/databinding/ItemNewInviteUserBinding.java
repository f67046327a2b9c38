/*
 * Holds the avatar image and six text views of one item_new_invite_user row, so a caller can fill
 * them without searching the tree again. The inflate overloads build the tree from the layout and
 * hand it to bind, and callers with an existing tree call bind directly. bind resolves all seven
 * children in a fixed order and calls the private constructor only when every one exists, so a
 * returned binding has no null field. The first absent child ends the sequence with a
 * NullPointerException that names it.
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
 * Holds the views of item_new_invite_user, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemNewInviteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLastOnline;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTotalReward;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Parameter order matches the lookup order in bind. Several parameters are TextView, so swapping
   * two arguments would still compile; keep them aligned when adding views.
   */
  private ItemNewInviteUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvId, @NonNull TextView tvLastOnline, @NonNull TextView tvNickname, @NonNull TextView tvReward, @NonNull TextView tvTotalReward, @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvId = tvId;
    this.tvLastOnline = tvLastOnline;
    this.tvNickname = tvNickname;
    this.tvReward = tvReward;
    this.tvTotalReward = tvTotalReward;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hard-coded false keeps the inflater from attaching. When attachToParent is true, the row
    // is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_new_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewInviteUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves it on the view that failed. For example, a layout
    // lacking only tv_reward passes the first four checks and breaks at the fifth, so the message
    // names tv_reward and tv_total_reward and tv_verify_status are never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_last_online;
      TextView tvLastOnline = (TextView) rootView.findViewById(id);
      if (tvLastOnline == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_total_reward;
      TextView tvTotalReward = (TextView) rootView.findViewById(id);
      if (tvTotalReward == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = (TextView) rootView.findViewById(id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind received a LinearLayout.
      return new ItemNewInviteUserBinding((LinearLayout) rootView, ivAvatar, tvId, tvLastOnline, tvNickname, tvReward, tvTotalReward, tvVerifyStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
