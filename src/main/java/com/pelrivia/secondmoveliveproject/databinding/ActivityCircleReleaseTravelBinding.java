/*
 * Binds the activity_circle_release_travel layout: seven EditTexts plus a back image, a
 * LinearLayout, a RecyclerView and two TextViews, all required. inflate builds the tree and calls
 * bind. bind resolves the twelve ids in order and constructs the object only when all are present.
 * Otherwise it throws, naming the first id that was absent.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of activity_circle_release_travel, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCircleReleaseTravelBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. Any other root class throws ClassCastException
   * during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etFee;

  @NonNull
  public final EditText etGuide;

  @NonNull
  public final EditText etLoc;

  @NonNull
  public final EditText etSpeciality;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRelease;

  /**
   * Private; reachable only from bind, which has checked all twelve views before calling it.
   */
  private ActivityCircleReleaseTravelBinding(@NonNull LinearLayout rootView, @NonNull EditText etCar, @NonNull EditText etContent, @NonNull EditText etFee, @NonNull EditText etGuide, @NonNull EditText etLoc, @NonNull EditText etSpeciality, @NonNull EditText etTime, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvImg, @NonNull TextView tvDel, @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.etCar = etCar;
    this.etContent = etContent;
    this.etFee = etFee;
    this.etGuide = etGuide;
    this.etLoc = etLoc;
    this.etSpeciality = etSpeciality;
    this.etTime = etTime;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rvImg = rvImg;
    this.tvDel = tvDel;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params, and root stays the inflated
    // view that bind casts. Attachment, if requested, follows by hand, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_circle_release_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break out of this block leaves id naming the
    // missing view for the message built after it.
    missingId: {
      // The first seven lookups cast to EditText. A view of another class under one of these ids
      // fails the cast rather than being reported as missing.
      id = R.id.et_car;
      EditText etCar = (EditText) rootView.findViewById(id);
      if (etCar == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_fee;
      EditText etFee = (EditText) rootView.findViewById(id);
      if (etFee == null) {
        break missingId;
      }

      id = R.id.et_guide;
      EditText etGuide = (EditText) rootView.findViewById(id);
      if (etGuide == null) {
        break missingId;
      }

      id = R.id.et_loc;
      EditText etLoc = (EditText) rootView.findViewById(id);
      if (etLoc == null) {
        break missingId;
      }

      id = R.id.et_speciality;
      EditText etSpeciality = (EditText) rootView.findViewById(id);
      if (etSpeciality == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = (EditText) rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = (RecyclerView) rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = (TextView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = (TextView) rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found a view.
      return new ActivityCircleReleaseTravelBinding((LinearLayout) rootView, etCar, etContent, etFee, etGuide, etLoc, etSpeciality, etTime, ivBack, llRoot, rvImg, tvDel, tvRelease);
    }
    // Turns the integer id into its resource name for the exception text. This throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
