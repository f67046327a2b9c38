/*
 * Wraps an inflated all_stat_layout tree and exposes its single StateLayout child as a typed
 * field. inflate creates the view tree and bind checks that the child exists before the holder is
 * built, so the field is never null once an instance is returned.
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
import com.pelrivia.secondmoveliveproject.utils.StateLayout;

/**
 * Holds the views of all_stat_layout, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class AllStatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  private AllStatLayoutBinding(@NonNull LinearLayout rootView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller passes; the caller's flag is honoured by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.all_stat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllStatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      // A missing state_layout breaks out of the labeled block to the error path instead of
      // returning a holder with a null field.
      if (stateLayout == null) {
        break missingId;
      }

      return new AllStatLayoutBinding((LinearLayout) rootView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
