/*
 * Binds the fragment_video_list layout, with its ConstraintLayout root, to a SmartRefreshLayout
 * and a ViewPager2 found by ID. The inflate overloads build the tree and pass it to bind. bind
 * checks both views in order and builds the holder only when both exist; otherwise it throws
 * naming the first absent ID.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srView;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout srView, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.srView = srView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ConstraintLayout root instead of parent. Attaching, when asked, is done on
    // the next lines with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the current lookup. For example, if sr_view is absent, vp2 is never searched and
    // the exception names sr_view.
    missingId: {
      id = R.id.sr_view;
      SmartRefreshLayout srView = rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and is reached only after both
      // lookups succeed.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, srView, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
