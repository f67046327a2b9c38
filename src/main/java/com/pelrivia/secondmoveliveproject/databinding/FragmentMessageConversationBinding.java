/*
 * Binds the fragment_message_conversation layout, whose root is a LinearLayout, to its one
 * required child, the ViewPager with id vp_friend. inflate builds the tree and calls bind, which
 * looks the pager up and either wraps it with the root or throws, naming the missing id.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrivia.secondmoveliveproject.R;

public final class FragmentMessageConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpFriend;

  private FragmentMessageConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpFriend) {
    this.rootView = rootView;
    this.vpFriend = vpFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent only shapes the layout params;
    // any attaching is left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageConversationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.vp_friend;
      ViewPager vpFriend = rootView.findViewById(id);
      if (vpFriend == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new FragmentMessageConversationBinding((LinearLayout) rootView, vpFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
