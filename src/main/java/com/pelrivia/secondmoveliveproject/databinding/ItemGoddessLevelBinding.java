/*
 * Wraps one inflated item_goddess_level row so callers reach its image and two text views through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, or a caller with an existing tree calls bind directly. bind resolves each child by
 * ID once and fails on the first absent one. After construction the instance holds no mutable
 * state.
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

/**
 * Holds the views of item_goddess_level, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemGoddessLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLevel;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemGoddessLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGd, @NonNull TextView tvContent, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivGd = ivGd;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoddessLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoddessLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a non-null parent only lets the inflater build
    // matching layout parameters. Attaching happens separately below, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goddess_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoddessLevelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing ID. For
    // example, if iv_gd resolves but tv_content does not, the exception names tv_content and
    // tv_level is never looked up.
    missingId: {
      id = R.id.iv_gd;
      ImageView ivGd = (ImageView) rootView.findViewById(id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemGoddessLevelBinding((LinearLayout) rootView, ivGd, tvContent, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
