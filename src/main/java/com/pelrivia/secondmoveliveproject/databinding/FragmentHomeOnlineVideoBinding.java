/*
 * Binds the fragment_home_online_video layout, whose only looked-up child is the recy_hotView
 * list. The root RelativeLayout is exposed twice, through getRoot and as rlAlllayout. inflate
 * builds the tree and hands it to bind, which throws if the list is absent.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class FragmentHomeOnlineVideoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyHotView;

  /**
   * Same object as rootView, not a separate child view.
   */
  public final RelativeLayout rlAlllayout;

  private FragmentHomeOnlineVideoBinding(RelativeLayout rootView, RecyclerView recyHotView,
      RelativeLayout rlAlllayout) {
    this.rootView = rootView;
    this.recyHotView = recyHotView;
    this.rlAlllayout = rlAlllayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeOnlineVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView.
   */
  public static FragmentHomeOnlineVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_online_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeOnlineVideoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recy_hotView;
      RecyclerView recyHotView = rootView.findViewById(id);
      if (recyHotView == null) {
        break missingId;
      }

      RelativeLayout rlAlllayout = (RelativeLayout) rootView;

      return new FragmentHomeOnlineVideoBinding((RelativeLayout) rootView, recyHotView,
          rlAlllayout);
    }
    // Reached only when recy_hotView is missing; getResourceName gives the full name, such as
    // "<package>:id/recy_hotView", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
