/*
 * Binds the fragment_three layout to eight typed child-view fields under a LinearLayout root.
 * inflate creates the view tree, adds it to a parent if asked, and hands it to bind. bind searches
 * the tree for each ID in a fixed order and constructs the holder only once all eight are found.
 * The fields are final, so a binding always refers to the single view tree it was built from.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;

public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiSayHi;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final LinearLayout llAutoHi;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final TextView tvAutoHi;

  @NonNull
  public final TextView tvDisturbStatus;

  @NonNull
  public final ViewPager vpFriend;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private FragmentThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAiSayHi,
      @NonNull ImageView ivDisturb, @NonNull LinearLayout llAutoHi,
      @NonNull LinearLayout llDisturb, @NonNull XTabLayout tabLayoutFriend,
      @NonNull TextView tvAutoHi, @NonNull TextView tvDisturbStatus,
      @NonNull ViewPager vpFriend) {
    this.rootView = rootView;
    this.ivAiSayHi = ivAiSayHi;
    this.ivDisturb = ivDisturb;
    this.llAutoHi = llAutoHi;
    this.llDisturb = llDisturb;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAutoHi = tvAutoHi;
    this.tvDisturbStatus = tvDisturbStatus;
    this.vpFriend = vpFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, LayoutInflater returns the layout root itself rather than parent, so bind
    // below receives the view whose children it must find.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup leaves id holding the ID just searched and breaks out of this labeled
    // block, skipping the return. The code after the block therefore reports exactly that ID. For
    // example, if tab_layout_friend is absent, tv_auto_hi and the later IDs are never searched,
    // and the message ends with the full resource name of tab_layout_friend.
    missingId: {
      id = R.id.ivAiSayHi;
      ImageView ivAiSayHi = rootView.findViewById(id);
      if (ivAiSayHi == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = rootView.findViewById(id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.ll_auto_hi;
      LinearLayout llAutoHi = rootView.findViewById(id);
      if (llAutoHi == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = rootView.findViewById(id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.tab_layout_friend;
      XTabLayout tabLayoutFriend = rootView.findViewById(id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.tv_auto_hi;
      TextView tvAutoHi = rootView.findViewById(id);
      if (tvAutoHi == null) {
        break missingId;
      }

      id = R.id.tv_disturb_status;
      TextView tvDisturbStatus = rootView.findViewById(id);
      if (tvDisturbStatus == null) {
        break missingId;
      }

      id = R.id.vp_friend;
      ViewPager vpFriend = rootView.findViewById(id);
      if (vpFriend == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, but only after all eight lookups have succeeded.
      return new FragmentThreeBinding((LinearLayout) rootView, ivAiSayHi, ivDisturb, llAutoHi,
          llDisturb, tabLayoutFriend, tvAutoHi, tvDisturbStatus, vpFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
