/*
 * Wraps an inflated fragment_home_dynamic view tree and exposes its search icon, tab row, tab
 * layout and pager as typed fields. Callers either call inflate, which inflates the layout and
 * passes its root to bind, or call bind on a tree they already have. bind looks up every required
 * child by id and builds the immutable binding only when all of them are found; otherwise it
 * throws, naming the first id that is missing.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.view.NoScrollViewPager;

/**
 * Holds the views of fragment_home_dynamic, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class FragmentHomeDynamicBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the four public fields are descendants found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final NoScrollViewPager vpCircle;

  private FragmentHomeDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch, @NonNull LinearLayout llTab, @NonNull XTabLayout tabLayoutFriend, @NonNull NoScrollViewPager vpCircle) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.tabLayoutFriend = tabLayoutFriend;
    this.vpCircle = vpCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_home_dynamic, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor; id is set before each lookup, so it always holds the id that failed.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tab_layout_friend;
      XTabLayout tabLayoutFriend = (XTabLayout) rootView.findViewById(id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.vp_circle;
      NoScrollViewPager vpCircle = (NoScrollViewPager) rootView.findViewById(id);
      if (vpCircle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentHomeDynamicBinding((LinearLayout) rootView, ivSearch, llTab, tabLayoutFriend, vpCircle);
    }
    // getResourceName gives the full package:type/entry name, so a missing ll_tab is reported as
    // its id entry name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
