/*
 * Binds one item_guard_layout row, a LinearLayout holding nine views. These are a Fresco
 * SimpleDraweeView, three image views, a RelativeLayout and four text views. Both inflate
 * overloads create the tree and pass it to bind, which looks up every child by ID before building
 * the object. A missing ID stops construction with an exception, so any instance has all nine
 * references set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrivia.secondmoveliveproject.R;

public final class ItemGuardLayoutBinding implements ViewBinding {
  /**
   * The row root, kept private and handed out by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a SimpleDraweeView or a subclass, because the typed findViewById result is cast to
   * this class and a plain ImageView under image_heard would throw.
   */
  @NonNull
  public final SimpleDraweeView imageHeard;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSexFJ;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlSexBg;

  @NonNull
  public final TextView tvGuardRank;

  @NonNull
  public final TextView tvQmd;

  @NonNull
  public final TextView tvTextAccount;

  @NonNull
  public final TextView tvXinxiAge;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private ItemGuardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageHeard, @NonNull ImageView ivRank, @NonNull ImageView ivSexFJ,
      @NonNull ImageView ivVip, @NonNull RelativeLayout rlSexBg, @NonNull TextView tvGuardRank,
      @NonNull TextView tvQmd, @NonNull TextView tvTextAccount, @NonNull TextView tvXinxiAge) {
    this.rootView = rootView;
    this.imageHeard = imageHeard;
    this.ivRank = ivRank;
    this.ivSexFJ = ivSexFJ;
    this.ivVip = ivVip;
    this.rlSexBg = rlSexBg;
    this.tvGuardRank = tvGuardRank;
    this.tvQmd = tvQmd;
    this.tvTextAccount = tvTextAccount;
    this.tvXinxiAge = tvXinxiAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the row detached and without parent layout params; the caller
    // adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attach is forced to false.
    // Pass attachToParent true only with a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_guard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, from image_heard to tv_Xinxi_age. Only the first missing
    // ID is reported, even if later ones are missing too.
    missingId: {
      id = R.id.image_heard;
      SimpleDraweeView imageHeard = rootView.findViewById(id);
      if (imageHeard == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_sexFJ;
      ImageView ivSexFJ = rootView.findViewById(id);
      if (ivSexFJ == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rlSexBg;
      RelativeLayout rlSexBg = rootView.findViewById(id);
      if (rlSexBg == null) {
        break missingId;
      }

      id = R.id.tvGuardRank;
      TextView tvGuardRank = rootView.findViewById(id);
      if (tvGuardRank == null) {
        break missingId;
      }

      id = R.id.tvQmd;
      TextView tvQmd = rootView.findViewById(id);
      if (tvQmd == null) {
        break missingId;
      }

      id = R.id.tv_text_account;
      TextView tvTextAccount = rootView.findViewById(id);
      if (tvTextAccount == null) {
        break missingId;
      }

      id = R.id.tv_Xinxi_age;
      TextView tvXinxiAge = rootView.findViewById(id);
      if (tvXinxiAge == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. Casting the root to LinearLayout fails with
      // ClassCastException if the layout's top view is of another type.
      return new ItemGuardLayoutBinding((LinearLayout) rootView, imageHeard, ivRank, ivSexFJ,
          ivVip, rlSexBg, tvGuardRank, tvQmd, tvTextAccount, tvXinxiAge);
    }
    // getResourceName gives the package:type/name form of the ID that failed, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
