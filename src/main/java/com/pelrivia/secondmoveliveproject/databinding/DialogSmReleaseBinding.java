/*
 * Binds the dialog_sm_release layout, the largest here, with thirteen required views under a
 * LinearLayout root. These are an EditText, five ImageViews, three LinearLayouts and four
 * TextViews. inflate creates the tree and bind resolves every ID in a fixed order, from et_content
 * to tv_total. bind returns a binding only when all thirteen are present and of the cast type. The
 * first null lookup ends the search and becomes the ID named in the thrown exception.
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
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of dialog_sm_release, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogSmReleaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from the three nested LinearLayout fields, which are
   * children found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to EditText in bind, so a view with ID et_content of another class causes a
   * ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageUpload;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, reachable only through bind once all thirteen lookups have returned non-null views,
   * so every field is non-null.
   */
  private DialogSmReleaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivCircleCover, @NonNull ImageView ivImage, @NonNull ImageView ivImageUpload, @NonNull ImageView ivSync, @NonNull ImageView ivVoice, @NonNull LinearLayout llCircle, @NonNull LinearLayout llSync, @NonNull LinearLayout llVoice, @NonNull TextView tvCircleName, @NonNull TextView tvDuration, @NonNull TextView tvSave, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCircleCover = ivCircleCover;
    this.ivImage = ivImage;
    this.ivImageUpload = ivImageUpload;
    this.ivSync = ivSync;
    this.ivVoice = ivVoice;
    this.llCircle = llCircle;
    this.llSync = llSync;
    this.llVoice = llVoice;
    this.tvCircleName = tvCircleName;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only by the addView below, which throws if parent is null while it
    // is true.
    View root = inflater.inflate(R.layout.dialog_sm_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmReleaseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break leaves it on the failing view. For example, with
    // et_content and all five ImageViews found but ll_circle absent, id is R.id.ll_circle and the
    // remaining seven lookups never run.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = (ImageView) rootView.findViewById(id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_upload;
      ImageView ivImageUpload = (ImageView) rootView.findViewById(id);
      if (ivImageUpload == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = (ImageView) rootView.findViewById(id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // The three LinearLayout lookups follow the ImageViews. A failure here means all six earlier
      // views were found.
      id = R.id.ll_circle;
      LinearLayout llCircle = (LinearLayout) rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = (LinearLayout) rootView.findViewById(id);
      if (llSync == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = (TextView) rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control reaches the return and the throw below is skipped.
      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new DialogSmReleaseBinding((LinearLayout) rootView, etContent, ivCircleCover, ivImage, ivImageUpload, ivSync, ivVoice, llCircle, llSync, llVoice, tvCircleName, tvDuration, tvSave, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the full resource name, so the offending entry can
    // be located in the layout resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
