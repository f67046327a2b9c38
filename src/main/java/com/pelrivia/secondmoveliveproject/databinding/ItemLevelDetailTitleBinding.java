/*
 * Binds the item_level_detail_title layout to typed fields: a ConstraintLayout with a line image,
 * an indicator image and a title. inflate builds the tree from the layout and passes the root to
 * bind. bind looks up each child in order and throws with the name of the first one missing.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemLevelDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivLine;

  @NonNull
  public final ImageView ivNow;

  @NonNull
  public final TextView tvTitle;

  private ItemLevelDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivLine, @NonNull ImageView ivNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivNow = ivNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes the root's layout params. The addView below attaches
    // the view when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelDetailTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message below.
    int id;
    // Every null lookup breaks out of this block with id naming the absent view. For example, a
    // missing iv_now leaves id at R.id.iv_now for the message below.
    missingId: {
      id = R.id.iv_line;
      ImageFilterView ivLine = (ImageFilterView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_now;
      ImageView ivNow = (ImageView) rootView.findViewById(id);
      if (ivNow == null) {
        break missingId;
      }

      // tv_title is taken from another package's R class, unlike iv_line and iv_now, so the layout
      // must carry that id value.
      id = com.wuyuxx.xxul.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLevelDetailTitleBinding((ConstraintLayout) rootView, ivLine, ivNow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
