/*
 * Holds direct references to the views of one item_gsr row: a ConstraintLayout root, one icon and
 * four text views. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each child by ID and is the only place the private constructor is called. Callers keep the
 * returned object so they can reach the views later without searching again.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemGsrBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as the ConstraintLayout it
   * was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvType;

  private ItemGsrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvSubtitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, and the
    // view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself and not the
    // parent. Attaching is done by hand below, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_gsr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block while id still holds the ID
    // that failed. The error below therefore names the first missing view in lookup order.
    missingId: {
      id = com.wuyuxx.xxul.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the given view to be the layout's ConstraintLayout root; a view of any
      // other type throws ClassCastException.
      return new ItemGsrBinding((ConstraintLayout) rootView, ivIcon, tvCategory, tvContent,
          tvSubtitle, tvType);
    }
    // Turns the failing int ID into its full resource name. For example, a missing tv_content
    // gives a message ending in "id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
