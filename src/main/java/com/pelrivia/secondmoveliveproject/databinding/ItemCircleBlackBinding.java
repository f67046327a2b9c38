/*
 * Wraps the item_circle_black layout in a holder with typed references to its cover image, the
 * llCreate container, the title text, a plain view called vUpdate and the groupMain Group. inflate
 * creates the tree from the layout resource and always delegates to bind. bind checks the five IDs
 * in order and constructs the holder only when all of them are found. The root must be a
 * LinearLayout, because bind casts it before calling the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_circle_black, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemCircleBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so whatever widget class the layout uses for v_update is accepted without
   * a cast failure, but callers get only View methods.
   */
  @NonNull
  public final View vUpdate;

  @NonNull
  public final Group groupMain;

  private ItemCircleBlackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull LinearLayout llCreate, @NonNull TextView tvTitle, @NonNull View vUpdate, @NonNull Group groupMain) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llCreate = llCreate;
    this.tvTitle = tvTitle;
    this.vUpdate = vUpdate;
    this.groupMain = groupMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that bind receives the inflated item rather
    // than the parent, which inflate would return if it were asked to attach.
    View root = inflater.inflate(R.layout.item_circle_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = (LinearLayout) rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_update;
      View vUpdate = (View) rootView.findViewById(id);
      if (vUpdate == null) {
        break missingId;
      }

      id = R.id.group_main;
      Group groupMain = (Group) rootView.findViewById(id);
      if (groupMain == null) {
        break missingId;
      }

      return new ItemCircleBlackBinding((LinearLayout) rootView, ivCover, llCreate, tvTitle, vUpdate, groupMain);
    }
    // getResourceName yields the package-qualified name, such as a string ending in id/v_update
    // when that lookup failed, so the exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
