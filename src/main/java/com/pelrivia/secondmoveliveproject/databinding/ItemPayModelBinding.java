/*
 * Binds the item_pay_model layout, rooted in a ConstraintLayout, to a check image, an icon image,
 * name and description labels and a plain View used as a line. inflate loads the layout through
 * the app's own R.layout.item_pay_model, while bind resolves child IDs through a different R
 * class. bind checks five IDs in order and builds the binding only when all are found.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemPayModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCheck;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vLine;

  private ItemPayModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCheck, @NonNull ImageFilterView ivIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_pay_model, parent, false);
    // parent must be non-null here when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayModelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    // The view IDs of this layout come from the com.wuyuxx.xxul resource class.
    int id;
    missingId: {
      id = com.wuyuxx.xxul.R.id.iv_check;
      ImageFilterView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = com.wuyuxx.xxul.R.id.iv_icon;
      ImageFilterView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.wuyuxx.xxul.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.wuyuxx.xxul.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.wuyuxx.xxul.R.id.v_line;
      // The type is inferred as View, so any view class carrying this ID satisfies the lookup.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a wrong root type fails only after all five IDs
      // were found.
      return new ItemPayModelBinding((ConstraintLayout) rootView, ivCheck, ivIcon, tvDesc, tvName,
          vLine);
    }
    // getResourceName resolves id through the root's Resources. For example, a missing tv_name
    // produces a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
