/*
 * Wraps the item_circle_black_recommend layout in a holder exposing its cover image, a selection
 * image and two text views. The inflate overloads build the tree from the layout resource and
 * delegate to bind. bind can also be called on its own with a view that was inflated elsewhere. It
 * looks up the four views by ID and constructs the holder only when all of them are present.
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
 * Holds the views of item_circle_black_recommend, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemCircleBlackRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  private ItemCircleBlackRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivSelect, @NonNull TextView tvPay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBlackRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBlackRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that parent
    // while still returning the item's own root for bind.
    View root = inflater.inflate(R.layout.item_circle_black_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBlackRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If iv_select is missing, iv_cover has already been found,
    // tv_pay and tv_title are never searched, and the thrown message names iv_select.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCircleBlackRecommendBinding((LinearLayout) rootView, ivCover, ivSelect, tvPay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
