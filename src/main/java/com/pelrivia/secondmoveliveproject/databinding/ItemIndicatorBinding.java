/*
 * Binds the single v_point child of an item_indicator row to a final field. inflate builds the
 * tree from the layout and delegates to bind, which performs the only lookup and throws when it
 * finds nothing. A returned binding therefore always carries a non-null vPoint.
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

/**
 * Holds the views of item_indicator, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so no narrower cast is made and a view of any class with this ID is
   * accepted.
   */
  @NonNull
  public final View vPoint;

  private ItemIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View vPoint) {
    this.rootView = rootView;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout parameters; attaching happens below when requested
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the exception path can only name v_point.
      id = R.id.v_point;
      View vPoint = (View) rootView.findViewById(id);
      if (vPoint == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemIndicatorBinding((LinearLayout) rootView, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
