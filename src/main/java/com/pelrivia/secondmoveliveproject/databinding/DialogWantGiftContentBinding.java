/*
 * Binds the dialog_want_gift_content layout to an EditText, an ImageView and two TextViews under a
 * LinearLayout root. inflate builds the tree and bind resolves et_content, iv_image, tv_share and
 * tv_title in that order. bind returns a binding of final references when all four exist.
 * Otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of dialog_want_gift_content, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogWantGiftContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so bind casts the et_content view to it and fails with a ClassCastException
   * if the layout uses a different class.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private DialogWantGiftContentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivImage, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImage = ivImage;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWantGiftContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWantGiftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The explicit add below happens when
    // attachToParent is true and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_want_gift_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWantGiftContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id still set to that view's ID. For example, if
    // et_content and iv_image are found but tv_share is missing, the error names tv_share and
    // tv_title is never searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWantGiftContentBinding((LinearLayout) rootView, etContent, ivImage, tvShare, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The block ends only by returning a binding or breaking, so this throw runs solely for a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
