/*
 * Binds fragment_im_match_list, whose LinearLayout root holds a refresh layout and a list. inflate
 * produces the tree and delegates to bind, which finds both children by id and either builds the
 * binding or throws with the name of the first missing one.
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
 * Holds the views of fragment_im_match_list, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class FragmentImMatchListBinding implements ViewBinding {
  /**
   * The top-level view handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores the views found by bind; nothing here checks them, so the null checks in bind are what
   * keep the fields non-null.
   */
  private FragmentImMatchListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.srView = srView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back; attaching happens
    // separately when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_im_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImMatchListBinding bind(@NonNull View rootView) {
    int id;
    // sr_view is checked before rv_list; if both were missing, only sr_view would appear in the
    // exception.
    missingId: {
      id = R.id.sr_view;
      SmartRefreshLayout srView = (SmartRefreshLayout) rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Casting rootView requires the bound tree's top view to be a LinearLayout.
      return new FragmentImMatchListBinding((LinearLayout) rootView, srView, rvList);
    }
    // id still holds the lookup that failed, and it is turned into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
