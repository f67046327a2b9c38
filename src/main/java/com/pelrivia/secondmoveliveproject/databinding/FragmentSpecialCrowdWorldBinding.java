/*
 * Inflates or wraps the fragment_special_crowd_world layout and exposes its RecyclerView and its
 * root SwipeRefreshLayout as typed fields. Both inflate overloads end in bind. bind looks up the
 * one required child, casts the root, and then either builds the holder or throws with the name of
 * the absent ID.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class FragmentSpecialCrowdWorldBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyHotView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this ID.
   */
  @NonNull
  public final SwipeRefreshLayout srView2;

  private FragmentSpecialCrowdWorldBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyHotView, @NonNull SwipeRefreshLayout srView2) {
    this.rootView = rootView;
    this.recyHotView = recyHotView;
    this.srView2 = srView2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialCrowdWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialCrowdWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while
    // parent still supplies the layout params. Attaching is done separately so that bind always
    // receives that root.
    View root = inflater.inflate(R.layout.fragment_special_crowd_world, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialCrowdWorldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recy_hotView;
      RecyclerView recyHotView = rootView.findViewById(id);
      if (recyHotView == null) {
        break missingId;
      }

      SwipeRefreshLayout srView2 = (SwipeRefreshLayout) rootView;

      return new FragmentSpecialCrowdWorldBinding((SwipeRefreshLayout) rootView, recyHotView,
          srView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
