/*
 * Gives typed access to the required views of one layout, so callers skip their own lookups.
 * inflate builds the tree from the layout resource and calls bind on its root, or a caller binds a
 * tree it already has. bind checks seventeen ids in a fixed order and either returns an instance
 * holding all of them or throws naming the first one it cannot find. All fields are final and set
 * once in the private constructor.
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

/**
 * Holds the views of activity_travel_detail, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityTravelDetailBinding implements ViewBinding {
  /**
   * The bound tree's top view; bind casts it to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  /**
   * Found by ll_root; since findViewById also tests the root view itself, this is the same object
   * as rootView when the root carries that id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWx;

  /**
   * One of two RecyclerViews in this layout; each is bound under its own id, rv_img and rv_tag.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSpeciality;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so instances exist only after bind has found all seventeen views; each argument is
   * stored as given.
   */
  private ActivityTravelDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivGender, @NonNull LinearLayout llRoot, @NonNull LinearLayout llWx, @NonNull RecyclerView rvImg, @NonNull RecyclerView rvTag, @NonNull TextView tvAge, @NonNull TextView tvCar, @NonNull TextView tvContent, @NonNull TextView tvEdit, @NonNull TextView tvFee, @NonNull TextView tvGuide, @NonNull TextView tvLoc, @NonNull TextView tvNickname, @NonNull TextView tvSpeciality, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.llRoot = llRoot;
    this.llWx = llWx;
    this.rvImg = rvImg;
    this.rvTag = rvTag;
    this.tvAge = tvAge;
    this.tvCar = tvCar;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvFee = tvFee;
    this.tvGuide = tvGuide;
    this.tvLoc = tvLoc;
    this.tvNickname = tvNickname;
    this.tvSpeciality = tvSpeciality;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have no parent to build params from, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns the inflated root, not the parent; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_travel_detail, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelDetailBinding bind(@NonNull View rootView) {
    // Kept in step with each lookup so an early exit still knows which id failed.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; finishing the block
    // means every view exists.
    missingId: {
      id = R.id.iv_avatar;
      // A view of the wrong class under an id throws ClassCastException here rather than being
      // reported as missing.
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = (ImageView) rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // Failures are reported in lookup order: if everything through ll_wx exists but rv_img is
      // absent, the message names rv_img and no later id is checked.
      id = R.id.rv_img;
      RecyclerView rvImg = (RecyclerView) rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = (RecyclerView) rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = (TextView) rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = (TextView) rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = (TextView) rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = (TextView) rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_speciality;
      TextView tvSpeciality = (TextView) rootView.findViewById(id);
      if (tvSpeciality == null) {
        break missingId;
      }

      // Last required lookup; success falls through to the constructor call.
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root fails even after all lookups
      // succeeded.
      return new ActivityTravelDetailBinding((LinearLayout) rootView, ivAvatar, ivBack, ivGender, llRoot, llWx, rvImg, rvTag, tvAge, tvCar, tvContent, tvEdit, tvFee, tvGuide, tvLoc, tvNickname, tvSpeciality, tvTime);
    }
    // getResourceName gives the id in package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; any layout missing a required view fails
    // on first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
