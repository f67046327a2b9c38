/*
 * Gives typed access to one layout's required views, one of which is an included layout held as
 * its own binding. inflate builds the tree and calls bind on the root; bind may also be called on
 * a tree built elsewhere. bind looks up each id in order, wraps the included view in its binding
 * class, and either returns an instance or throws naming the first id it cannot find.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of activity_sm_zone_setting, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivitySmZoneSettingBinding implements ViewBinding {
  /**
   * The bound tree's top view; the cast in bind requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the included layout's views are reached through this object.
   */
  @NonNull
  public final IncludeTopBackBinding inLayout;

  @NonNull
  public final LinearLayout llModelPhoto;

  @NonNull
  public final LinearLayout llModelVideo;

  @NonNull
  public final TextView tvModelPhoto;

  @NonNull
  public final TextView tvModelPhotoDes;

  @NonNull
  public final TextView tvModelVideo;

  @NonNull
  public final TextView tvModelVideoDes;

  @NonNull
  public final TextView tvRelease;

  /**
   * Private so only bind creates instances, after its null checks; each argument is stored
   * unchanged.
   */
  private ActivitySmZoneSettingBinding(@NonNull LinearLayout rootView, @NonNull IncludeTopBackBinding inLayout, @NonNull LinearLayout llModelPhoto, @NonNull LinearLayout llModelVideo, @NonNull TextView tvModelPhoto, @NonNull TextView tvModelPhotoDes, @NonNull TextView tvModelVideo, @NonNull TextView tvModelVideoDes, @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.inLayout = inLayout;
    this.llModelPhoto = llModelPhoto;
    this.llModelVideo = llModelVideo;
    this.tvModelPhoto = tvModelPhoto;
    this.tvModelPhotoDes = tvModelPhotoDes;
    this.tvModelVideo = tvModelVideo;
    this.tvModelVideoDes = tvModelVideoDes;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout instead of ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static ActivitySmZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so the inflater returns the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.activity_sm_zone_setting, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmZoneSettingBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after an early exit it names the missing view.
    int id;
    // Any failed lookup breaks to the throw below; the return is reached only if all eight ids are
    // found.
    missingId: {
      id = R.id.in_layout;
      // Fetched as a plain View because only its presence is checked here before it is wrapped
      // below.
      View inLayout = (View) rootView.findViewById(id);
      if (inLayout == null) {
        break missingId;
      }
      // The included tree is wrapped right after it is found, before the remaining ids are
      // checked.
      IncludeTopBackBinding binding_inLayout = IncludeTopBackBinding.bind(inLayout);

      // If in_layout is present but ll_model_photo is not, the message names ll_model_photo and
      // later ids are skipped.
      id = R.id.ll_model_photo;
      LinearLayout llModelPhoto = (LinearLayout) rootView.findViewById(id);
      if (llModelPhoto == null) {
        break missingId;
      }

      id = R.id.ll_model_video;
      LinearLayout llModelVideo = (LinearLayout) rootView.findViewById(id);
      if (llModelVideo == null) {
        break missingId;
      }

      id = R.id.tv_model_photo;
      TextView tvModelPhoto = (TextView) rootView.findViewById(id);
      if (tvModelPhoto == null) {
        break missingId;
      }

      id = R.id.tv_model_photo_des;
      TextView tvModelPhotoDes = (TextView) rootView.findViewById(id);
      if (tvModelPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_model_video;
      TextView tvModelVideo = (TextView) rootView.findViewById(id);
      if (tvModelVideo == null) {
        break missingId;
      }

      id = R.id.tv_model_video_des;
      TextView tvModelVideoDes = (TextView) rootView.findViewById(id);
      if (tvModelVideoDes == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = (TextView) rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes only here, after every lookup succeeded.
      return new ActivitySmZoneSettingBinding((LinearLayout) rootView, binding_inLayout, llModelPhoto, llModelVideo, tvModelPhoto, tvModelPhotoDes, tvModelVideo, tvModelVideoDes, tvRelease);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler; a missing required view fails on first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
