/*
 * Binds include_title, a LinearLayout containing a back area, rl_back, and a title label,
 * tv_title. The inflate overloads create the tree and pass it to bind, which finds rl_back then
 * tv_title and builds the binding only when both are present, throwing otherwise with the missing
 * id's name.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of include_title, with a LinearLayout as root (written by hand in the shape of the generated ones). 
 */
public final class IncludeTitleBinding implements ViewBinding {
  /**
   * The include's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only with views that passed its null checks.
   */
  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; when attachToParent
    // is true, the root is added to parent by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    // rl_back is checked first; a miss there ends the block before tv_title is looked up.
    missingId: {
      id = R.id.rl_back;
      // A view with the rl_back id that is not a RelativeLayout fails this cast with a
      // ClassCastException.
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the top view to be a LinearLayout.
      return new IncludeTitleBinding((LinearLayout) rootView, rlBack, tvTitle);
    }
    // id names the unresolved view; its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
