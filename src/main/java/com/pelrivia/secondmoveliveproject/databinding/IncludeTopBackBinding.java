/*
 * Binds include_top_back, a LinearLayout wrapping one back icon, iv_top_back. inflate builds the
 * tree and delegates to bind, which either finds the icon and returns the binding or throws naming
 * iv_top_back.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import android.widget.ImageView;

/**
 * Holds the views of include_top_back, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class IncludeTopBackBinding implements ViewBinding {
  /**
   * Root of the include, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  /**
   * Only bind calls this, once the icon has been found.
   */
  private IncludeTopBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBack) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the returned view is the include's root; attaching is done
    // afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_top_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopBackBinding bind(@NonNull View rootView) {
    int id;
    // Single lookup: the throw is reached only when iv_top_back is missing.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = (ImageView) rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for the cast to succeed.
      return new IncludeTopBackBinding((LinearLayout) rootView, ivTopBack);
    }
    // The message carries the resource name of the missing icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
