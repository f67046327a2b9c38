/*
 * Binds the dialog_one_key_hi layout to typed fields: two ImageViews, two RecyclerViews and one
 * TextView under a LinearLayout root. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each required ID in a fixed order. It either returns a binding that holds
 * all five views or throws, naming the first ID it could not find. The fields are final, so each
 * binding stays tied to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of dialog_one_key_hi, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogOneKeyHiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvConfirm;

  private DialogOneKeyHiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvUser, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.rvContent = rvContent;
    this.rvUser = rvUser;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneKeyHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneKeyHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching stays false, so the inflater can build layout params
    // from the parent without adding the view. The add happens below only on request, which means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_one_key_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneKeyHiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of this block leaves it on the
    // missing view. For example, if iv_close and iv_more are found but rv_content is absent, id is
    // R.id.rv_content when the exception below is built.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = (RecyclerView) rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogOneKeyHiBinding((LinearLayout) rootView, ivClose, ivMore, rvContent, rvUser, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
