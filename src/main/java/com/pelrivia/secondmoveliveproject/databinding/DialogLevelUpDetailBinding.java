/*
 * Inflates the dialog_level_up_detail layout, or binds an existing view of it, and holds nine
 * child views, including a RecyclerView, with the ConstraintLayout root. Creation always flows
 * from inflate into bind, which checks ids one after another and constructs the binding only when
 * every view is present. On the first absent view it throws, naming that view's resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class DialogLevelUpDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevelNow;

  @NonNull
  public final ImageView ivLevelToday;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Typed as the androidx RecyclerView, so the view at R.id.rv must be that class or the cast in
   * bind throws.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvKnow;

  private DialogLevelUpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLevelNow, @NonNull ImageView ivLevelToday, @NonNull ImageView ivTitle2,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llTab, @NonNull RecyclerView rv,
      @NonNull TextView tvDetail, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLevelNow = ivLevelNow;
    this.ivLevelToday = ivLevelToday;
    this.ivTitle2 = ivTitle2;
    this.llLayout = llLayout;
    this.llTab = llTab;
    this.rv = rv;
    this.tvDetail = tvDetail;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_level_up_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every id here comes from the app's R, and the search order matches the field order.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level_now;
      ImageView ivLevelNow = (ImageView) rootView.findViewById(id);
      if (ivLevelNow == null) {
        break missingId;
      }

      id = R.id.iv_level_today;
      ImageView ivLevelToday = (ImageView) rootView.findViewById(id);
      if (ivLevelToday == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = (ImageView) rootView.findViewById(id);
      if (ivTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = (TextView) rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which requires the layout's top view to be that
      // type.
      return new DialogLevelUpDetailBinding((ConstraintLayout) rootView, ivClose, ivLevelNow,
          ivLevelToday, ivTitle2, llLayout, llTab, rv, tvDetail, tvKnow);
    }
    // If iv_title2 is absent, three lookups succeed, the fourth breaks, and the message names
    // iv_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
