/*
 * Binds the item_invite_binding_img layout to typed fields: a RelativeLayout root holding an
 * image, a delete icon and a nested RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind resolves the children by id, reuses the root itself as rlLayout, and throws naming
 * the first id that is absent.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemInviteBindingImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlTemp;

  private ItemInviteBindingImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView img, @NonNull ImageView ivDelete, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlTemp) {
    this.rootView = rootView;
    this.img = img;
    this.ivDelete = ivDelete;
    this.rlLayout = rlLayout;
    this.rlTemp = rlTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBindingImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBindingImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_binding_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBindingImgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    // Each failed lookup breaks out with id still set to the missing view, so the exception names
    // it. For example, a missing iv_delete gives a message ending in id/iv_delete.
    missingId: {
      id = R.id.img;
      ImageFilterView img = (ImageFilterView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // rlLayout is not looked up: it is the root cast to RelativeLayout, so rlLayout and rootView
      // are the same object and no id check applies to it.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.rl_temp;
      RelativeLayout rlTemp = (RelativeLayout) rootView.findViewById(id);
      if (rlTemp == null) {
        break missingId;
      }

      return new ItemInviteBindingImgBinding((RelativeLayout) rootView, img, ivDelete, rlLayout,
          rlTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
