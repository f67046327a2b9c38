/*
 * Binds the views of fragment_home_find: avatar, gift, refresh, video and voice icons, the couple
 * row, a refresh layout holding a list, two nickname labels and a pager. The static inflate
 * methods turn the layout resource into a view tree and hand its root to bind. bind resolves all
 * twelve children in a fixed order and returns an instance only when each one exists with the
 * expected type. Instances are immutable holders: they keep references to views owned by the tree,
 * and they do not create or configure those views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.view.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_home_find, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class FragmentHomeFindBinding implements ViewBinding {
  /**
   * The root of the inflated layout; every public field below refers to a view inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCouple;

  @NonNull
  public final SmartRefreshLayout sfLayout;

  @NonNull
  public final RecyclerView rvCouple;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final NoScrollViewPager vpCircle;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * argument has passed a null check.
   */
  private FragmentHomeFindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivGift, @NonNull ImageView ivRefresh, @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull LinearLayout llCouple, @NonNull SmartRefreshLayout sfLayout, @NonNull RecyclerView rvCouple, @NonNull TextView tvNickname, @NonNull TextView tvNicknameRight, @NonNull NoScrollViewPager vpCircle) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivGift = ivGift;
    this.ivRefresh = ivRefresh;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.llCouple = llCouple;
    this.sfLayout = sfLayout;
    this.rvCouple = rvCouple;
    this.tvNickname = tvNickname;
    this.tvNicknameRight = tvNicknameRight;
    this.vpCircle = vpCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_home_find, parent, false);
    if (attachToParent) {
      // Adds the root to parent by hand; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from iv_avatar_left to vp_circle and stop at the first miss; if both
    // iv_gift and iv_video were absent, the message would name iv_gift, because it is checked
    // first.
    missingId: {
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = (ImageView) rootView.findViewById(id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = (ImageView) rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_couple;
      LinearLayout llCouple = (LinearLayout) rootView.findViewById(id);
      if (llCouple == null) {
        break missingId;
      }

      id = R.id.sf_layout;
      // A view that carries sf_layout but is not a SmartRefreshLayout fails this cast with a
      // ClassCastException instead of the missing-view message.
      SmartRefreshLayout sfLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (sfLayout == null) {
        break missingId;
      }

      id = R.id.rv_couple;
      RecyclerView rvCouple = (RecyclerView) rootView.findViewById(id);
      if (rvCouple == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      TextView tvNicknameRight = (TextView) rootView.findViewById(id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      // vp_circle is the same id constant used by fragment_home_dynamic; the search is confined to
      // this rootView's subtree, so the two layouts do not clash.
      id = R.id.vp_circle;
      NoScrollViewPager vpCircle = (NoScrollViewPager) rootView.findViewById(id);
      if (vpCircle == null) {
        break missingId;
      }

      // Argument order has to follow the constructor's parameter order; several of them share a
      // type, so a swap would still compile but would bind the wrong views.
      return new FragmentHomeFindBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight, ivGift, ivRefresh, ivVideo, ivVoice, llCouple, sfLayout, rvCouple, tvNickname, tvNicknameRight, vpCircle);
    }
    // Reached only through a break, with id holding the unresolved view's id; the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
