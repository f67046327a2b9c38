/*
 * Exposes the four container views of item_video_tt_short as typed fields on one binding. inflate
 * creates the tree, attaches it to the parent only when the caller asks, and hands the root to
 * bind. bind looks the views up in a fixed order and stops at the first one that is missing. It
 * then throws an exception that names that view's resource, so a partial binding is never
 * returned.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_video_tt_short, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemVideoTtShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llVideo;

  private ItemVideoTtShortBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVideo, @NonNull LinearLayout llHi, @NonNull LinearLayout llOnline, @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.llHi = llHi;
    this.llOnline = llOnline;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTtShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTtShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_tt_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTtShortBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and any null result breaks out of the block. For example, if
    // fl_video is found but ll_hi is not, id still equals R.id.ll_hi, and the exception names
    // ll_hi without checking ll_online or ll_video.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = (FrameLayout) rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = (LinearLayout) rootView.findViewById(id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = (LinearLayout) rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = (LinearLayout) rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // The constructor is reached only after all four lookups succeed, and the root cast requires
      // the layout's top element to be a LinearLayout.
      return new ItemVideoTtShortBinding((LinearLayout) rootView, flVideo, llHi, llOnline, llVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
