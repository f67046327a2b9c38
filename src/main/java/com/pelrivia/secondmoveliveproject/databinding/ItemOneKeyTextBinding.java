/*
 * Binds the item_one_key_text layout, whose root is a ConstraintLayout, to a delete image, a count
 * row, and four labels for audit, content, response rate and send total. Either inflate overload
 * produces the view tree and passes it to bind. bind looks up six IDs in a fixed order and
 * constructs the binding only when all of them are found.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemOneKeyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The delete control is typed as ImageFilterView, so bind needs the view with this ID to be one
   * or the assignment fails with a cast error.
   */
  @NonNull
  public final ImageFilterView ivDel;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResponseRate;

  @NonNull
  public final TextView tvSendTotal;

  private ItemOneKeyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivDel, @NonNull LinearLayout llCount, @NonNull TextView tvAudit,
      @NonNull TextView tvContent, @NonNull TextView tvResponseRate,
      @NonNull TextView tvSendTotal) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llCount = llCount;
    this.tvAudit = tvAudit;
    this.tvContent = tvContent;
    this.tvResponseRate = tvResponseRate;
    this.tvSendTotal = tvSendTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; the inflater never attaches it
    // because false is passed.
    View root = inflater.inflate(R.layout.item_one_key_text, parent, false);
    // Manual attaching needs a non-null parent; a null parent with attachToParent true throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageFilterView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = rootView.findViewById(id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_response_rate;
      TextView tvResponseRate = rootView.findViewById(id);
      if (tvResponseRate == null) {
        break missingId;
      }

      id = R.id.tv_send_total;
      TextView tvSendTotal = rootView.findViewById(id);
      if (tvSendTotal == null) {
        break missingId;
      }

      // Cast to ConstraintLayout happens last, after all six IDs were found.
      return new ItemOneKeyTextBinding((ConstraintLayout) rootView, ivDel, llCount, tvAudit,
          tvContent, tvResponseRate, tvSendTotal);
    }
    // id is the ID assigned just before the failed lookup. For example, a missing ll_count stops
    // the search at the second step, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
