/*
 * Binds an item_home_modle row, a LinearLayout root holding one image view and one text view,
 * through the usual inflate-then-bind path.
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
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemHomeModleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imangr;

  @NonNull
  public final TextView textContent;

  private ItemHomeModleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imangr,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.imangr = imangr;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so root is the row itself. A true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_home_modle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModleBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked first, so if both IDs are missing the message names imangr.
    missingId: {
      id = R.id.imangr;
      ImageView imangr = rootView.findViewById(id);
      if (imangr == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHomeModleBinding((LinearLayout) rootView, imangr, textContent);
    }
    // Names the ID that failed so the exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
