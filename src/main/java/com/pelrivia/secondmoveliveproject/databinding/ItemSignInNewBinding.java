/*
 * Binds one item_sign_in_new row: its gift image, the rl_bg RelativeLayout inside the root, and
 * the day and money text views. inflate builds the tree from the layout and forwards it to bind.
 * bind looks up the four children in order and returns a fully populated binding or throws at the
 * first absent one.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_sign_in_new, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemSignInNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * The lookup result is cast to RelativeLayout, so a view of another class carrying rl_bg makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMoney;

  private ItemSignInNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift, @NonNull RelativeLayout rlBg, @NonNull TextView tvDay, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.rlBg = rlBg;
    this.tvDay = tvDay;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is left to addView below, which fails
    // on a null parent.
    View root = inflater.inflate(R.layout.item_sign_in_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If rl_bg is missing, the gift check passes, the second check
    // breaks, and the message names rl_bg.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = (RelativeLayout) rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was not given a LinearLayout.
      return new ItemSignInNewBinding((LinearLayout) rootView, ivGift, rlBg, tvDay, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
