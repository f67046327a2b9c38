/*
 * Binds the activity_couple_list layout and gives typed access to its back image,
 * SmartRefreshLayout and RecyclerView. Either inflate overload inflates the layout and passes the
 * root to bind, and bind can also be called directly on a view that is already inflated. bind
 * returns an instance only when all three children are found, and throws otherwise.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_couple_list, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCoupleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout sfLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityCoupleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout sfLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.sfLayout = sfLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards, so parent may be null only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_couple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupleListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if sf_layout is missing, the iv_back check passes and id is set to
    // R.id.sf_layout. That lookup returns null, and the break jumps to the throw with that id
    // still set, so rv_list is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sf_layout;
      SmartRefreshLayout sfLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (sfLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a LinearLayout fails with a
      // ClassCastException instead of the missing-view error.
      return new ActivityCoupleListBinding((LinearLayout) rootView, ivBack, sfLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
