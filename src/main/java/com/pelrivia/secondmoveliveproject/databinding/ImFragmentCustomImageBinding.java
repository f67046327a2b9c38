/*
 * Binds im_fragment_custom_image, whose LinearLayout root holds one image list. inflate creates
 * the tree and calls bind, which finds rv_image and either wraps it with the root or throws naming
 * rv_image.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of im_fragment_custom_image, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ImFragmentCustomImageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Called only from bind, once rv_image has been found.
   */
  private ImFragmentCustomImageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; attaching happens by hand only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.im_fragment_custom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentCustomImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below can only be reached when rv_image is absent, and the
    // message always names rv_image.
    missingId: {
      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ImFragmentCustomImageBinding((LinearLayout) rootView, rvImage);
    }
    // Builds the exception message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
