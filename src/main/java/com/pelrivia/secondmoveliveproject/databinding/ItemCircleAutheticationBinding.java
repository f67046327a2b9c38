/*
 * Wraps the item_circle_authetication layout in a holder with typed references to its cover image,
 * delete image and llCreate container. Both inflate overloads end in bind, which looks up each
 * view by ID and only then calls the private constructor, so an instance never holds a null view.
 * If a view is missing, binding stops with a NullPointerException that names the missing resource.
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
 * Holds the views of item_circle_authetication, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemCircleAutheticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llCreate;

  private ItemCircleAutheticationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivDel, @NonNull LinearLayout llCreate) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDel = ivDel;
    this.llCreate = llCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleAutheticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleAutheticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the returned view the item's own root,
    // because inflating with attach true returns the parent instead; the parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_circle_authetication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleAutheticationBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the message below names the first
    // missing view. For example, a tree without iv_del gives a message ending in the
    // package-qualified name of id/iv_del.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = (LinearLayout) rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      return new ItemCircleAutheticationBinding((LinearLayout) rootView, ivCover, ivDel, llCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
