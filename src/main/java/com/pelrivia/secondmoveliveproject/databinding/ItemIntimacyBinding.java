/*
 * Exposes the avatar image, name text and v_online view of one item_intimacy row as final fields.
 * The tree reaches bind either through an inflate overload or directly from a caller. bind
 * resolves the three children in order and builds the binding only when all are present; otherwise
 * it throws, naming the first absent one.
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
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_intimacy, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemIntimacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * A plain View with no widget-specific cast, so whatever view class carries v_online is
   * accepted.
   */
  @NonNull
  public final View vOnline;

  private ItemIntimacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull View vOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.vOnline = vOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent only shapes layout parameters, and attaching
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, name, then online. If only v_online is missing, both earlier checks pass
    // and id still holds v_online at the break.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_online;
      View vOnline = (View) rootView.findViewById(id);
      if (vOnline == null) {
        break missingId;
      }

      return new ItemIntimacyBinding((LinearLayout) rootView, ivAvatar, tvName, vOnline);
    }
    // The root view's resources supply the name printed for the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
