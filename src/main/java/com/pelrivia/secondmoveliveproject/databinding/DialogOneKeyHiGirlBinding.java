/*
 * Binds the dialog_one_key_hi_girl layout: two ImageViews and a RecyclerView inside a LinearLayout
 * root. The inflate overloads create the tree, and bind resolves every required ID from it, in the
 * order iv_close, iv_confirm, rv_user. If all three are present, the views are wrapped in an
 * immutable binding. Otherwise a NullPointerException names the first absent ID.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of dialog_one_key_hi_girl, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogOneKeyHiGirlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView rvUser;

  private DialogOneKeyHiGirlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivConfirm, @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneKeyHiGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneKeyHiGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the add below happens only when attachToParent is true. A
    // null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.dialog_one_key_hi_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneKeyHiGirlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView and its descendants. A break skips the constructor, and id
    // then names the view that was null. For example, if only rv_user is missing, the message
    // carries the resource name of R.id.rv_user.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = (RecyclerView) rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      return new DialogOneKeyHiGirlBinding((LinearLayout) rootView, ivClose, ivConfirm, rvUser);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message shows which layout entry is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
