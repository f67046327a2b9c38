/*
 * Binds include_recharge, a LinearLayout holding two lists, recyclerview and rv_type. inflate
 * builds the tree and calls bind, which looks up recyclerview first and then rv_type, and returns
 * the binding only if both are found; otherwise it throws naming the first missing id.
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
 * Holds the views of include_recharge, with a LinearLayout as root (written by hand in the shape of the generated ones). 
 */
public final class IncludeRechargeBinding implements ViewBinding {
  /**
   * The include's root view; both lists are found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Reached only after bind has confirmed both lists exist; the two parameters share a type, so
   * their order must match bind's call.
   */
  private IncludeRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; the manual addView that follows
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerview is resolved before rv_type, so it is the one named when both are missing.
      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = (RecyclerView) rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      // The include's top view must be a LinearLayout, or this cast throws.
      return new IncludeRechargeBinding((LinearLayout) rootView, recyclerview, rvType);
    }
    // The failing lookup's id is turned into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
