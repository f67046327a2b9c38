/*
 * Wraps the item_find_dynamic layout in a holder with twenty typed views: five images, five
 * LinearLayout containers, a RelativeLayout, a RecyclerView and eight text views. inflate turns
 * the layout resource into a view tree and passes its root to bind. bind searches for each ID in
 * the same order as the fields and hands every view to the private constructor. Because the
 * constructor is private, instances come only from bind, and bind returns only when all twenty
 * lookups succeed. A missing view ends binding with a NullPointerException that names its resource
 * ID.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_find_dynamic, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemFindDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Looked up by R.id.iv_reommend, so the layout must keep that exact ID or this class no longer
   * compiles against R.
   */
  @NonNull
  public final ImageView ivReommend;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llCityCircle;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Only the RecyclerView itself is bound here. This class sets no adapter or layout manager, and
   * the RecyclerView needs both from the caller before it can show items.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvBrowserNum;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views in the same order bind finds them. Several parameters share a type, so
   * swapping two of the same type would still compile but would bind the wrong widgets.
   */
  private ItemFindDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull ImageView ivReommend, @NonNull ImageView ivVideoCover, @NonNull LinearLayout llCircle, @NonNull LinearLayout llCityCircle, @NonNull LinearLayout llLike, @NonNull LinearLayout llRecommend, @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvPhoto, @NonNull TextView tvBrowserNum, @NonNull TextView tvCircleName, @NonNull TextView tvContent, @NonNull TextView tvLikeNum, @NonNull TextView tvLoc, @NonNull TextView tvNick, @NonNull TextView tvRecommend, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivReommend = ivReommend;
    this.ivVideoCover = ivVideoCover;
    this.llCircle = llCircle;
    this.llCityCircle = llCityCircle;
    this.llLike = llLike;
    this.llRecommend = llRecommend;
    this.llVoice = llVoice;
    this.rlVideo = rlVideo;
    this.rvPhoto = rvPhoto;
    this.tvBrowserNum = tvBrowserNum;
    this.tvCircleName = tvCircleName;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvLoc = tvLoc;
    this.tvNick = tvNick;
    this.tvRecommend = tvRecommend;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching so that the returned view is its own root. addView
    // attaches it afterwards when asked, and the parent, if given, lends the root its layout
    // params.
    View root = inflater.inflate(R.layout.item_find_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindDynamicBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block serves all twenty lookups. Each null check breaks out with id holding the
    // ID just searched, so the error names the first missing view in field order. For example,
    // with ll_voice and tv_time both missing, only ll_voice is reported, because tv_time is never
    // reached.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_reommend;
      ImageView ivReommend = (ImageView) rootView.findViewById(id);
      if (ivReommend == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = (ImageView) rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = (LinearLayout) rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_city_circle;
      LinearLayout llCityCircle = (LinearLayout) rootView.findViewById(id);
      if (llCityCircle == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = (LinearLayout) rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      // The lookup casts to RecyclerView, so a view with this ID but of another class fails with
      // ClassCastException rather than the missing-ID error.
      RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_browser_num;
      TextView tvBrowserNum = (TextView) rootView.findViewById(id);
      if (tvBrowserNum == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = (TextView) rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = (TextView) rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = (TextView) rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = (TextView) rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of item_find_dynamic, and the argument
      // order here must match the constructor's parameter order.
      return new ItemFindDynamicBinding((LinearLayout) rootView, ivAvatar, ivLike, ivPlay, ivReommend, ivVideoCover, llCircle, llCityCircle, llLike, llRecommend, llVoice, rlVideo, rvPhoto, tvBrowserNum, tvCircleName, tvContent, tvLikeNum, tvLoc, tvNick, tvRecommend, tvTime);
    }
    // Reached only through a break. getResourceName returns the package-qualified name, for
    // example one ending in id/tv_loc, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
