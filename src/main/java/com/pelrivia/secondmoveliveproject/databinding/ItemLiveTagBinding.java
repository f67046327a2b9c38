/*
 * Binds the item_live_tag layout to typed fields; its root is a CheckableLayout holding one text
 * view. bind takes the root itself as rootLayout and finds only tvText by id. If tvText is absent,
 * it throws a NullPointerException naming that id.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.view.CheckableLayout;

public final class ItemLiveTagBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  /**
   * The same object as rootView, exposed publicly so callers can use the checkable root directly.
   */
  @NonNull
  public final CheckableLayout rootLayout;

  @NonNull
  public final TextView tvText;

  private ItemLiveTagBinding(@NonNull CheckableLayout rootView, @NonNull CheckableLayout rootLayout,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTagBinding bind(@NonNull View rootView) {
    // The root is used as is, without an id lookup. A root that is not a CheckableLayout throws
    // ClassCastException here, before tvText is looked up.
    CheckableLayout rootLayout = (CheckableLayout) rootView;

    int id = R.id.tvText;
    TextView tvText = (TextView) rootView.findViewById(id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLiveTagBinding((CheckableLayout) rootView, rootLayout, tvText);
  }
}
