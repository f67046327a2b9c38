/*
 * Binds the dialog_shutup_layout layout to seven TextViews under a LinearLayout root: tv_cancel,
 * tv_content, tv_h1, tv_h2, tv_m1, tv_m2 and tv_service. inflate builds the tree and hands it to
 * bind, which requires all seven IDs. The lookups follow that fixed order, so the reported ID is
 * always the earliest missing one in the sequence. The resulting binding keeps final references
 * and exposes the root through getRoot.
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
 * Holds the views of dialog_shutup_layout, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogShutupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvH1;

  @NonNull
  public final TextView tvH2;

  @NonNull
  public final TextView tvM1;

  @NonNull
  public final TextView tvM2;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so a binding can only come from bind, which guarantees that every argument is
   * non-null.
   */
  private DialogShutupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvH1, @NonNull TextView tvH2, @NonNull TextView tvM1, @NonNull TextView tvM2, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShutupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShutupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params, but attaching is done separately below. That
    // addView would throw if parent were null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shutup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShutupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so a break leaves the failing ID in it. For
    // example, if tv_h1 through tv_m1 are present but tv_m2 is not, id equals R.id.tv_m2 and
    // tv_service is skipped.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_h1;
      TextView tvH1 = (TextView) rootView.findViewById(id);
      if (tvH1 == null) {
        break missingId;
      }

      id = R.id.tv_h2;
      TextView tvH2 = (TextView) rootView.findViewById(id);
      if (tvH2 == null) {
        break missingId;
      }

      id = R.id.tv_m1;
      TextView tvM1 = (TextView) rootView.findViewById(id);
      if (tvM1 == null) {
        break missingId;
      }

      id = R.id.tv_m2;
      TextView tvM2 = (TextView) rootView.findViewById(id);
      if (tvM2 == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = (TextView) rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      return new DialogShutupLayoutBinding((LinearLayout) rootView, tvCancel, tvContent, tvH1, tvH2, tvM1, tvM2, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block's sole other exit is the return of a complete
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
