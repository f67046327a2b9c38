/*
 * Binds the item_one_key_group layout, whose root is a LinearLayout, to typed fields for eight of
 * its child views: an image with type, play and select icons, a voice row with its time label, and
 * a content label. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated view straight to bind. The found views are kept in final fields and the root is
 * returned by getRoot, so each instance stays tied to one view tree.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemOneKeyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemOneKeyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivImage,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSelect, @NonNull ImageView ivType,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlImage, @NonNull TextView tvContent,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.llVoice = llVoice;
    this.rlImage = rlImage;
    this.tvContent = tvContent;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while handing false to the inflater lets the root get layout params built for
    // that parent without being added. Attaching is done by hand below, so bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.item_one_key_group, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageFilterView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The cast comes only after all eight lookups succeed, so a root that is not a LinearLayout
      // passes every ID check and then fails with a ClassCastException.
      return new ItemOneKeyGroupBinding((LinearLayout) rootView, ivImage, ivPlay, ivSelect, ivType,
          llVoice, rlImage, tvContent, tvVoiceTime);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before calling
    // findViewById. For example, if tv_content is absent, getResourceName gives its full
    // package:type/entry name ending in id/tv_content, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
