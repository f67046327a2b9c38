/*
 * Binds the dialog_sm layout to four TextViews, tv_cancel, tv_dom, tv_sub and tv_title, inside a
 * LinearLayout root. Either inflate overload creates the tree and calls bind. bind requires each
 * ID in that order and returns a binding holding all four. If any is absent, it throws a
 * NullPointerException naming the first one not found.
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
 * Holds the views of dialog_sm, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogSmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDom;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private DialogSmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvDom, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDom = tvDom;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps one code path for both cases. The
    // caller must pass a real parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. For example, if tv_cancel, tv_dom and
    // tv_sub are found but tv_title is not, id holds R.id.tv_title and the shared throw below
    // reports it.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dom;
      TextView tvDom = (TextView) rootView.findViewById(id);
      if (tvDom == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = (TextView) rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSmBinding((LinearLayout) rootView, tvCancel, tvDom, tvSub, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the root's Resources, so it resolves against the same resources
    // the layout was inflated from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
