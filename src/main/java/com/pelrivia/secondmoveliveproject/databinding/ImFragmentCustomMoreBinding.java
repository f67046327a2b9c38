/*
 * Binds im_fragment_custom_more: a LinearLayout root holding one list, rv_more. inflate turns the
 * layout into a view tree and hands its root to bind, which resolves rv_more or throws naming it.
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
 * Holds the views of im_fragment_custom_more, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ImFragmentCustomMoreBinding implements ViewBinding {
  /**
   * Top view of the tree passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMore;

  /**
   * Private; bind supplies both views after its null check.
   */
  private ImFragmentCustomMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMore) {
    this.rootView = rootView;
    this.rvMore = rvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentCustomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentCustomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root; a non-null parent is
    // needed when attachToParent is true, because it is added by hand afterwards.
    View root = inflater.inflate(R.layout.im_fragment_custom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentCustomMoreBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; a miss breaks straight to the throw with id set to rv_more.
    missingId: {
      id = R.id.rv_more;
      RecyclerView rvMore = (RecyclerView) rootView.findViewById(id);
      if (rvMore == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the bound tree's top view is not a LinearLayout.
      return new ImFragmentCustomMoreBinding((LinearLayout) rootView, rvMore);
    }
    // Resolves the missing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
