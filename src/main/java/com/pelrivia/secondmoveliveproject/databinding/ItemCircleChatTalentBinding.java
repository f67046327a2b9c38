/*
 * Wraps the item_circle_chat_talent layout in a holder with typed references to ten views: three
 * images, two LinearLayout containers and five text views. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind searches the tree for each ID in the same order as
 * the fields and gives every found view to the private constructor. If any lookup returns null, no
 * holder is built and a NullPointerException naming that ID is thrown. Callers read the public
 * final fields directly; they are fixed at construction and point into the tree returned by
 * getRoot.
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
 * Holds the views of item_circle_chat_talent, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemCircleChatTalentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTag;

  private ItemCircleChatTalentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivGender, @NonNull ImageView ivTag, @NonNull LinearLayout llTag, @NonNull LinearLayout llVideo, @NonNull TextView tvAge, @NonNull TextView tvNickname, @NonNull TextView tvOnlineStatus, @NonNull TextView tvSign, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivTag = ivTag;
    this.llTag = llTag;
    this.llVideo = llVideo;
    this.tvAge = tvAge;
    this.tvNickname = tvNickname;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvSign = tvSign;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleChatTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleChatTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately so that the value
    // handed to bind is the item root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_circle_chat_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleChatTalentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path: break skips the return, and
    // id still holds the ID just searched. For example, a tree lacking tv_online_status, after the
    // first seven views are found, reports tv_online_status.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = (ImageView) rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = (LinearLayout) rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = (TextView) rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type fails here with
      // ClassCastException even when all ten views were found.
      return new ItemCircleChatTalentBinding((LinearLayout) rootView, ivAvatar, ivGender, ivTag, llTag, llVideo, tvAge, tvNickname, tvOnlineStatus, tvSign, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
