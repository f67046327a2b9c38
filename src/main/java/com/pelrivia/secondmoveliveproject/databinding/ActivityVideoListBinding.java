/*
 * Gives typed access to the refresh container and the pager inside an inflated activity_video_list
 * tree. inflate builds the tree and hands it to bind, which looks up each required child by id and
 * fails fast rather than return a holder with a null field.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_video_list, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srView;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityVideoListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srView, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.srView = srView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if sr_view and vp2 are both missing, the exception names
      // sr_view.
      id = R.id.sr_view;
      SmartRefreshLayout srView = (SmartRefreshLayout) rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      return new ActivityVideoListBinding((LinearLayout) rootView, srView, vp2);
    }
    // Reached only through a break; id then holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
