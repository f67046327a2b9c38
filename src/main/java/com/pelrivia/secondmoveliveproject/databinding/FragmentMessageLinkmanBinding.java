/*
 * Binds the fragment_message_linkman layout, rooted at a RelativeLayout, to five child views: a
 * FrameLayout, two TextViews, a plain View and a ViewPager2. inflate builds the tree and delegates
 * to bind, which fetches each child by id in turn. The binding is constructed only when all five
 * are found; otherwise bind throws an exception naming the first id that is absent.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrivia.secondmoveliveproject.R;

public final class FragmentMessageLinkmanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout llTab;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View vTabIndicator;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, after checking every argument for null, so the public fields are never
   * null.
   */
  private FragmentMessageLinkmanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout llTab, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull View vTabIndicator, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vTabIndicator = vTabIndicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageLinkmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageLinkmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent for layout params; attaching,
    // if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_linkman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageLinkmanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // Example: if tv_2 is absent, id holds R.id.tv_2 when the break runs, so v_tab_indicator and
    // vp are never looked up and the message names tv_2.
    missingId: {
      id = R.id.ll_tab;
      FrameLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.v_tab_indicator;
      View vTabIndicator = rootView.findViewById(id);
      if (vTabIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentMessageLinkmanBinding((RelativeLayout) rootView, llTab, tv1, tv2,
          vTabIndicator, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
