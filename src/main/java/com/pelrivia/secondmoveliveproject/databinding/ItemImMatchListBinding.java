/*
 * Gives typed access to the three image views and two text views of one item_im_match_list row.
 * The view tree comes either from inflate, which builds it from the layout and passes it straight
 * to bind, or from a caller that already has it and calls bind itself. bind looks up the five
 * children in a fixed order and either returns a fully populated instance or throws, so no partly
 * filled binding is produced. Fields are final and set once in the private constructor.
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
 * Holds the views of item_im_match_list, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemImMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private ItemImMatchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivBtn, @NonNull ImageView ivOrder, @NonNull TextView tvFee, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBtn = ivBtn;
    this.ivOrder = ivOrder;
    this.tvFee = tvFee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the row is neither attached nor given
    // container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; attachToParent is honored only by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_im_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMatchListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, a layout
    // missing only tv_fee passes three checks, breaks at the fourth, and reports tv_fee.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = (ImageView) rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = (TextView) rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemImMatchListBinding((LinearLayout) rootView, ivAvatar, ivBtn, ivOrder, tvFee, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
