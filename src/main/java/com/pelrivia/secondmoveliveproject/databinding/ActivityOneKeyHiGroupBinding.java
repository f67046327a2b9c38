/*
 * Binds the activity_one_key_hi_group layout: a LinearLayout root with a back image, a
 * RecyclerView, a StateLayout from the app's utils package, and two text views. inflate creates
 * the layout and forwards its root to bind. bind resolves each child by ID in turn, stopping at
 * the first one that is absent and reporting its resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;

public final class ActivityOneKeyHiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * The lookup result is cast to StateLayout, so a view with this ID of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSet;

  private ActivityOneKeyHiGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvGroup,
      @NonNull StateLayout stateLayout, @NonNull TextView tvConfirm, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rvGroup = rvGroup;
    this.stateLayout = stateLayout;
    this.tvConfirm = tvConfirm;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand below, so this call returns the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_one_key_hi_group, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHiGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // Looked up through another package's R class, unlike the rest of this method's IDs.
      id = com.wuyuxx.xxul.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // llRoot is the root view cast rather than a lookup, so it can never trigger the missing-ID
      // branch.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_group;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      return new ActivityOneKeyHiGroupBinding((LinearLayout) rootView, ivBack, llRoot, rvGroup,
          stateLayout, tvConfirm, tvSet);
    }
    // Runs only after a break. id then holds the first ID whose lookup returned null, and the
    // thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
