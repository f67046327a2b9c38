/*
 * Binds the fragment_dr_dynamic_vp layout: a LinearLayout root holding a nested LinearLayout,
 * three TextViews and a ViewPager2. inflate creates the tree and passes it to bind. bind resolves
 * ll_head, tv_all, tv_dr, tv_zl and v_pager2 in that order. All five are required, and the first
 * missing one is named in the thrown exception. The binding gives the caller typed access to these
 * views and returns the root through getRoot.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of fragment_dr_dynamic_vp, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class FragmentDrDynamicVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDr;

  @NonNull
  public final TextView tvZl;

  /**
   * Cast to ViewPager2 from the v_pager2 lookup, so the layout must declare that class, or a
   * subclass of it, under this ID.
   */
  @NonNull
  public final ViewPager2 vPager2;

  private FragmentDrDynamicVpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead, @NonNull TextView tvAll, @NonNull TextView tvDr, @NonNull TextView tvZl, @NonNull ViewPager2 vPager2) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvAll = tvAll;
    this.tvDr = tvDr;
    this.tvZl = tvZl;
    this.vPager2 = vPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrDynamicVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrDynamicVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. It happens only through the addView below, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dr_dynamic_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrDynamicVpBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds the missing ID. For example,
    // if ll_head and tv_all exist but tv_dr does not, id is R.id.tv_dr and tv_zl and v_pager2 are
    // not searched.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = (LinearLayout) rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_dr;
      TextView tvDr = (TextView) rootView.findViewById(id);
      if (tvDr == null) {
        break missingId;
      }

      id = R.id.tv_zl;
      TextView tvZl = (TextView) rootView.findViewById(id);
      if (tvZl == null) {
        break missingId;
      }

      id = R.id.v_pager2;
      ViewPager2 vPager2 = (ViewPager2) rootView.findViewById(id);
      if (vPager2 == null) {
        break missingId;
      }

      return new FragmentDrDynamicVpBinding((LinearLayout) rootView, llHead, tvAll, tvDr, tvZl, vPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as a NullPointerException carrying the resource name, so no
    // partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
