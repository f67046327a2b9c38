/*
 * Binds an item_home_nearuser row: a RelativeLayout root and eight children found by ID. These are
 * a RoundedImageView, one image view, two nested RelativeLayouts and four text views. Both inflate
 * overloads create the view tree and hand its root to bind. bind checks every ID in order and
 * builds the binding only if none is missing; otherwise it throws, naming the first absent ID.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;

public final class ItemHomeNearuserBinding implements ViewBinding {
  /**
   * The row root, which must be a RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under head_image_fujin must be a RoundedImageView or a subclass, or the typed lookup
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView headImageFujin;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeart;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNameFj;

  /**
   * Private, so instances come only from bind, and only after all eight lookups have succeeded.
   */
  private ItemHomeNearuserBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView headImageFujin, @NonNull ImageView ivOnlineStatus,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlHeart, @NonNull TextView tv,
      @NonNull TextView tvChat, @NonNull TextView tvDistance, @NonNull TextView tvNameFj) {
    this.rootView = rootView;
    this.headImageFujin = headImageFujin;
    this.ivOnlineStatus = ivOnlineStatus;
    this.rlHead = rlHead;
    this.rlHeart = rlHeart;
    this.tv = tv;
    this.tvChat = tvChat;
    this.tvDistance = tvDistance;
    this.tvNameFj = tvNameFj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNearuserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a standalone row and must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNearuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the return value as the row root. Passing a parent
    // still lets it build matching layout params.
    View root = inflater.inflate(R.layout.item_home_nearuser, parent, false);
    // Requires a non-null parent; with null this line throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNearuserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated just before each lookup, so a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.head_image_fujin;
      RoundedImageView headImageFujin = rootView.findViewById(id);
      if (headImageFujin == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = rootView.findViewById(id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlHeart;
      RelativeLayout rlHeart = rootView.findViewById(id);
      if (rlHeart == null) {
        break missingId;
      }

      // The plainly named tv is required like every other field; a layout without this ID fails
      // binding.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name_fj;
      TextView tvNameFj = rootView.findViewById(id);
      if (tvNameFj == null) {
        break missingId;
      }

      // All eight views were found by this point; the only remaining failure is the cast if the
      // root is not a RelativeLayout.
      return new ItemHomeNearuserBinding((RelativeLayout) rootView, headImageFujin, ivOnlineStatus,
          rlHead, rlHeart, tv, tvChat, tvDistance, tvNameFj);
    }
    // For example, a missing tvChat gives a message ending in "id/tvChat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
