/*
 * Binds an item_home_article row made of a ConstraintLayout root and seven children: a
 * ShapeableImageView avatar, two image views and four text views. inflate creates the view tree
 * and always goes through bind. bind resolves each child by ID in declaration order and builds the
 * binding only when all of them are found.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrivia.secondmoveliveproject.R;

public final class ItemHomeArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers get the specific type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatar view must be a ShapeableImageView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivSex,
      @NonNull TextView tvContent, @NonNull TextView tvOnlineStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivSex = ivSex;
    this.tvContent = tvContent;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, giving a detached row whose root layout params come
    // from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so inflate always gets the layout root back.
    // The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup breaks out, the value left is exactly
    // the ID that was not found.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The title ID is read from a different R class than the other IDs in this method.
      id = com.wuyuxx.xxul.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ItemHomeArticleBinding((ConstraintLayout) rootView, ivAvatar, ivLike, ivSex,
          tvContent, tvOnlineStatus, tvTime, tvTitle);
    }
    // For example, if tvOnlineStatus is absent, this resolves that ID to its name and the
    // exception message ends with "id/tvOnlineStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
