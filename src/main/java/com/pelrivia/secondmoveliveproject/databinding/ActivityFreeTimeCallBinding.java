/*
 * Binds the activity_free_time_call layout: an included layout wrapped in its own
 * AllStatLayoutBinding, an inner LinearLayout, a SmartRefreshLayout and a RecyclerView. inflate
 * produces the root and passes it to bind, which finds each child by id in order and only then
 * constructs the binding. The included part is bound through AllStatLayoutBinding.bind on the view
 * that carries the include's id, so this binding holds a nested binding rather than the raw view.
 * A missing child ends in an exception naming its id.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_free_time_call, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityFreeTimeCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout, built in bind from the view found under
   * R.id.include_layout.
   */
  @NonNull
  public final AllStatLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final RecyclerView recyviewBlackList;

  private ActivityFreeTimeCallBinding(@NonNull LinearLayout rootView, @NonNull AllStatLayoutBinding includeLayout, @NonNull LinearLayout llRoot, @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull RecyclerView recyviewBlackList) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.llRoot = llRoot;
    this.smartrefreshlayout = smartrefreshlayout;
    this.recyviewBlackList = recyviewBlackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTimeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTimeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent only informing layout params; with attachToParent true the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_free_time_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTimeCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_layout;
      // Found by the include tag's id, which refers to the root of the included layout. That view
      // is passed to AllStatLayoutBinding.bind before ll_root is checked, so that call runs before
      // any of the later lookups below.
      View includeLayoutRoot = rootView.findViewById(id);
      if (includeLayoutRoot == null) {
        break missingId;
      }
      AllStatLayoutBinding includeLayout = AllStatLayoutBinding.bind(includeLayoutRoot);

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.recyview_black_list;
      RecyclerView recyviewBlackList = (RecyclerView) rootView.findViewById(id);
      if (recyviewBlackList == null) {
        break missingId;
      }

      // Reached only when all four children were found; the outer root is cast to LinearLayout and
      // stored as the value getRoot returns.
      return new ActivityFreeTimeCallBinding((LinearLayout) rootView, includeLayout, llRoot, smartrefreshlayout, recyviewBlackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
