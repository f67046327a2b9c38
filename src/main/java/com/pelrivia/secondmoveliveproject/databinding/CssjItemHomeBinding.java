/*
 * Exposes the views of an inflated cssj_item_home tree, including a nested RecyclerView, as typed
 * fields. inflate builds the tree, optionally adds it to a parent, and passes its root to bind;
 * bind resolves the four children once in a fixed order and throws at the first one it cannot
 * find, so a returned holder carries no null field.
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

/**
 * Holds the views of cssj_item_home, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class CssjItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private CssjItemHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull RecyclerView rvImage, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvImage = rvImage;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssjItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssjItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root take layout params made for that container even
    // when it is not attached.
    View root = inflater.inflate(R.layout.cssj_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssjItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avatar, image list, info, name; with rv_image and tv_name both missing, id is
    // rv_image when the break happens, so that name is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Each cast assumes the layout gives these ids the matching widget types; a different type,
      // or a root that is not a LinearLayout, throws ClassCastException.
      return new CssjItemHomeBinding((LinearLayout) rootView, ivAvatar, rvImage, tvInfo, tvName);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
