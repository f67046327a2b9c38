/*
 * Binds the item_invite_member layout to typed fields: a LinearLayout root with an avatar image, a
 * detail LinearLayout and twelve text views. inflate builds the tree from that layout and hands
 * the root to bind. bind resolves all fourteen children by id in field order. It stops at the
 * first one absent and throws a NullPointerException that names its resource. A successful bind
 * yields an object whose fields all hold non-null views, so callers can set text and images
 * without further checks.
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

public final class ItemInviteMemberBinding implements ViewBinding {
  /**
   * The inflated root, which is also the view bind casts to LinearLayout, so getRoot returns the
   * same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * A nested LinearLayout found by id. It differs from rootView unless the root itself carries
   * ll_user_detail, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout llUserDetail;

  @NonNull
  public final TextView tvAllIncome;

  @NonNull
  public final TextView tvAudioIncome;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGiftIncome;

  @NonNull
  public final TextView tvInviteIncome;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvTextIncome;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameFriend;

  @NonNull
  public final TextView tvVideoIncome;

  /**
   * Private, so instances only come from bind, which makes sure every argument is non-null.
   */
  private ItemInviteMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llUserDetail, @NonNull TextView tvAllIncome,
      @NonNull TextView tvAudioIncome, @NonNull TextView tvCopy, @NonNull TextView tvGiftIncome,
      @NonNull TextView tvInviteIncome, @NonNull TextView tvOnlineState,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvTextIncome,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameFriend, @NonNull TextView tvVideoIncome) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.llUserDetail = llUserDetail;
    this.tvAllIncome = tvAllIncome;
    this.tvAudioIncome = tvAudioIncome;
    this.tvCopy = tvCopy;
    this.tvGiftIncome = tvGiftIncome;
    this.tvInviteIncome = tvInviteIncome;
    this.tvOnlineState = tvOnlineState;
    this.tvRegisterTime = tvRegisterTime;
    this.tvTextIncome = tvTextIncome;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserNameFriend = tvUserNameFriend;
    this.tvVideoIncome = tvVideoIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater only uses parent for layout params.
    // Adding the view is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    // A labeled block replaces fourteen nested null checks: any missing view breaks out with id
    // left at the lookup that failed. For example, if the layout lacked tv_copy but had the four
    // views before it, id is R.id.tv_copy at the break and the message ends with id/tv_copy.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user_detail;
      LinearLayout llUserDetail = (LinearLayout) rootView.findViewById(id);
      if (llUserDetail == null) {
        break missingId;
      }

      id = R.id.tv_all_income;
      TextView tvAllIncome = (TextView) rootView.findViewById(id);
      if (tvAllIncome == null) {
        break missingId;
      }

      id = R.id.tv_audio_income;
      TextView tvAudioIncome = (TextView) rootView.findViewById(id);
      if (tvAudioIncome == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_gift_income;
      TextView tvGiftIncome = (TextView) rootView.findViewById(id);
      if (tvGiftIncome == null) {
        break missingId;
      }

      id = R.id.tv_invite_income;
      TextView tvInviteIncome = (TextView) rootView.findViewById(id);
      if (tvInviteIncome == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = (TextView) rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = (TextView) rootView.findViewById(id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_text_income;
      TextView tvTextIncome = (TextView) rootView.findViewById(id);
      if (tvTextIncome == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_friend;
      TextView tvUserNameFriend = (TextView) rootView.findViewById(id);
      if (tvUserNameFriend == null) {
        break missingId;
      }

      id = R.id.tv_video_income;
      TextView tvVideoIncome = (TextView) rootView.findViewById(id);
      if (tvVideoIncome == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemInviteMemberBinding((LinearLayout) rootView, ivUserAvatar, llUserDetail,
          tvAllIncome, tvAudioIncome, tvCopy, tvGiftIncome, tvInviteIncome, tvOnlineState,
          tvRegisterTime, tvTextIncome, tvUserId, tvUserName, tvUserNameFriend, tvVideoIncome);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
