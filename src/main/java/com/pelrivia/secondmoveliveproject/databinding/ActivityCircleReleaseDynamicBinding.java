/*
 * Binds the activity_circle_release_dynamic layout, which has 26 required descendants including
 * two EditTexts, a RecyclerView and two RelativeLayouts. The flow is inflate, then bind, then the
 * private constructor. bind checks each id before anything is constructed, so a failure leaves no
 * partially filled object behind. Field, constructor parameter and lookup order all match. Adding
 * a view therefore means a field, a constructor parameter and a lookup step placed consistently.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of activity_circle_release_dynamic, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCircleReleaseDynamicBinding implements ViewBinding {
  /**
   * The root that bind received. bind's final cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound by id only. Any text, input type or listeners come from the layout or from the caller.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAddVoice;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llCircleLayout;

  @NonNull
  public final LinearLayout llPayLayout;

  @NonNull
  public final LinearLayout llPaySet;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llUploadImg;

  @NonNull
  public final LinearLayout llUploadVideo;

  @NonNull
  public final RelativeLayout rlUploadVideo;

  @NonNull
  public final RelativeLayout rlVoice;

  /**
   * Only located here. Giving it a layout manager and adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private; the one place fields are assigned. bind supplies the 26 views in declaration order,
   * after each passed its null check.
   */
  private ActivityCircleReleaseDynamicBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivCircleCover, @NonNull ImageView ivDel, @NonNull ImageView ivLoc, @NonNull ImageView ivPlay, @NonNull ImageView ivVideo, @NonNull LinearLayout llAddVoice, @NonNull LinearLayout llCircle, @NonNull LinearLayout llCircleLayout, @NonNull LinearLayout llPayLayout, @NonNull LinearLayout llPaySet, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTab, @NonNull LinearLayout llUploadImg, @NonNull LinearLayout llUploadVideo, @NonNull RelativeLayout rlUploadVideo, @NonNull RelativeLayout rlVoice, @NonNull RecyclerView rvImg, @NonNull TextView tvCircleName, @NonNull TextView tvCity, @NonNull TextView tvRelease, @NonNull TextView tvTab, @NonNull TextView tvTopic, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivCircleCover = ivCircleCover;
    this.ivDel = ivDel;
    this.ivLoc = ivLoc;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.llAddVoice = llAddVoice;
    this.llCircle = llCircle;
    this.llCircleLayout = llCircleLayout;
    this.llPayLayout = llPayLayout;
    this.llPaySet = llPaySet;
    this.llRoot = llRoot;
    this.llTab = llTab;
    this.llUploadImg = llUploadImg;
    this.llUploadVideo = llUploadVideo;
    this.rlUploadVideo = rlUploadVideo;
    this.rlVoice = rlVoice;
    this.rvImg = rvImg;
    this.tvCircleName = tvCircleName;
    this.tvCity = tvCity;
    this.tvRelease = tvRelease;
    this.tvTab = tvTab;
    this.tvTopic = tvTopic;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so the root gets layout params without a parent's guidance, and
   * the tree stays detached.
   */
  @NonNull
  public static ActivityCircleReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create fitting layout params, since attachToRoot is
    // false. This keeps root as the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_circle_release_dynamic, parent, false);
    // Manual attach after inflating. Calling this with attachToParent true and a null parent
    // throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleReleaseDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Single failure exit. id is overwritten before each lookup, so after a break it holds exactly
    // the id that returned null.
    missingId: {
      id = R.id.et_content;
      // If the matched view is not an EditText, the cast throws ClassCastException instead of
      // taking the missing-id path.
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = (ImageView) rootView.findViewById(id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = (ImageView) rootView.findViewById(id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_add_voice;
      LinearLayout llAddVoice = (LinearLayout) rootView.findViewById(id);
      if (llAddVoice == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = (LinearLayout) rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_circle_layout;
      LinearLayout llCircleLayout = (LinearLayout) rootView.findViewById(id);
      if (llCircleLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_layout;
      LinearLayout llPayLayout = (LinearLayout) rootView.findViewById(id);
      if (llPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_set;
      LinearLayout llPaySet = (LinearLayout) rootView.findViewById(id);
      if (llPaySet == null) {
        break missingId;
      }

      // If the root itself has the ll_root id, findViewById returns the root, and llRoot and
      // rootView are the same view.
      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_upload_img;
      LinearLayout llUploadImg = (LinearLayout) rootView.findViewById(id);
      if (llUploadImg == null) {
        break missingId;
      }

      id = R.id.ll_upload_video;
      LinearLayout llUploadVideo = (LinearLayout) rootView.findViewById(id);
      if (llUploadVideo == null) {
        break missingId;
      }

      // The two RelativeLayout lookups follow the same pattern. Only the cast class differs.
      id = R.id.rl_upload_video;
      RelativeLayout rlUploadVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlUploadVideo == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = (RecyclerView) rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = (TextView) rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = (TextView) rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = (TextView) rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = (TextView) rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = (TextView) rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Only reached when none of the 26 lookups broke out of the block.
      return new ActivityCircleReleaseDynamicBinding((LinearLayout) rootView, etContent, etTitle, ivBack, ivCircleCover, ivDel, ivLoc, ivPlay, ivVideo, llAddVoice, llCircle, llCircleLayout, llPayLayout, llPaySet, llRoot, llTab, llUploadImg, llUploadVideo, rlUploadVideo, rlVoice, rvImg, tvCircleName, tvCity, tvRelease, tvTab, tvTopic, tvVoiceTime);
    }
    // Translates the stored id into its package:type/entry name for the message. An id unknown to
    // the resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If tv_city and tv_voice_time were both absent, the
    // message names tv_city, which is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
