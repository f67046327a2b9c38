/*
 * Gives typed access to the single tag text view of item_travel_info_tag. inflate builds the tree
 * without attaching it, adds it to the parent only when asked, then calls bind. bind finds tv_tag
 * or throws a NullPointerException that names the missing resource. As a result, every instance
 * holds a non-null root and text view.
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
 * Holds the views of item_travel_info_tag, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemTravelInfoTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  private ItemTravelInfoTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater use the parent for layout params,
    // while the add below decides attachment.
    View root = inflater.inflate(R.layout.item_travel_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelInfoTagBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves this block with id still holding R.id.tv_tag; that value
    // feeds getResourceName for the error text.
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // fails with a ClassCastException.
      return new ItemTravelInfoTagBinding((LinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
