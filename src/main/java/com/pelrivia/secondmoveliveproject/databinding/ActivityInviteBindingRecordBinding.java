/*
 * Binds the activity_invite_binding_record layout: an included title bar bound as an
 * IncludeTitleBinding, an inner LinearLayout, a SmartRefreshLayout and a RecyclerView. inflate
 * creates the view tree and hands the root to bind. bind resolves each id in order, binds the
 * included title bar from the view it finds, and constructs the object only when all four are
 * present. Otherwise bind throws with the resource name of the first missing id.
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
 * Holds the views of activity_invite_binding_record, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityInviteBindingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout, created in bind from the view found under
   * R.id.ic_view.
   */
  @NonNull
  public final IncludeTitleBinding icView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final SmartRefreshLayout srView;

  @NonNull
  public final RecyclerView rcList;

  private ActivityInviteBindingRecordBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding icView, @NonNull LinearLayout llLayout, @NonNull SmartRefreshLayout srView, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.icView = icView;
    this.llLayout = llLayout;
    this.srView = srView;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBindingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBindingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; adding the root to it happens below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_binding_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBindingRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_view;
      // The view carrying the include's id is checked for null before being passed to
      // IncludeTitleBinding.bind, so a missing include is reported as R.id.ic_view, like any other
      // missing view.
      View icViewRoot = rootView.findViewById(id);
      if (icViewRoot == null) {
        break missingId;
      }
      IncludeTitleBinding icView = IncludeTitleBinding.bind(icViewRoot);

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SmartRefreshLayout srView = (SmartRefreshLayout) rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      return new ActivityInviteBindingRecordBinding((LinearLayout) rootView, icView, llLayout, srView, rcList);
    }
    // For example, if sr_view is absent, id still holds R.id.sr_view from the failed step, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
