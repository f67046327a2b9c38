/*
 * Binds the activity_certification_audit layout: inflate creates the views and bind checks that
 * iv_back and ll_root exist, then wraps them with the LinearLayout root. A missing id ends in a
 * NullPointerException naming it, so both fields are non-null on any returned instance.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of activity_certification_audit, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCertificationAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityCertificationAuditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so no parent's layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_audit, parent, false);
    if (attachToParent) {
      // addView is only reached when attachToParent is true, and it needs parent to be non-null
      // then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationAuditBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on the id that was not found and jumps past the return to the
    // error path.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCertificationAuditBinding((LinearLayout) rootView, ivBack, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
