/*
 * Binds the dialog_share_new layout, in which the root and all four required children are
 * LinearLayouts. The children are ll_copy_link, ll_create_iamge, ll_wx and ll_wx_circle. inflate
 * produces the tree and bind resolves those IDs in order, returning a binding only if every one is
 * found. Each found view is cast to LinearLayout, so a view with a matching ID but another class
 * fails with a ClassCastException rather than the missing-ID error.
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
 * Holds the views of dialog_share_new, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogShareNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopyLink;

  /**
   * The field and ID spelling iamge must match the layout entry ll_create_iamge exactly, or bind
   * reports it as missing.
   */
  @NonNull
  public final LinearLayout llCreateIamge;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxCircle;

  private DialogShareNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llCreateIamge, @NonNull LinearLayout llWx, @NonNull LinearLayout llWxCircle) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llCreateIamge = llCreateIamge;
    this.llWx = llWx;
    this.llWxCircle = llWxCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The view joins the parent solely through the
    // addView call that follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, with ll_wx absent,
    // id is R.id.ll_wx at the break and ll_wx_circle is never searched.
    missingId: {
      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = (LinearLayout) rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_create_iamge;
      LinearLayout llCreateIamge = (LinearLayout) rootView.findViewById(id);
      if (llCreateIamge == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_wx_circle;
      LinearLayout llWxCircle = (LinearLayout) rootView.findViewById(id);
      if (llWxCircle == null) {
        break missingId;
      }

      return new DialogShareNewBinding((LinearLayout) rootView, llCopyLink, llCreateIamge, llWx, llWxCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
