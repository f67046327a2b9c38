/*
 * Binds the item_one_key_image layout to typed fields: the ConstraintLayout root, a delete icon,
 * an image with a type icon, and three labels for audit, response rate and send total. The inflate
 * overloads create the view tree and hand it to bind, which resolves every child by ID before
 * building the binding. The root is exposed twice, through getRoot and as the public clLayout
 * field, and both refer to the same object.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemOneKeyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root itself into it instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvResponseRate;

  @NonNull
  public final TextView tvSendTotal;

  private ItemOneKeyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivDel,
      @NonNull ImageFilterView ivImage, @NonNull ImageView ivType, @NonNull TextView tvAudit,
      @NonNull TextView tvResponseRate, @NonNull TextView tvSendTotal) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivType = ivType;
    this.tvAudit = tvAudit;
    this.tvResponseRate = tvResponseRate;
    this.tvSendTotal = tvSendTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets layout params. Attaching,
    // when asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_one_key_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check is reached.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageFilterView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = rootView.findViewById(id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_response_rate;
      TextView tvResponseRate = rootView.findViewById(id);
      if (tvResponseRate == null) {
        break missingId;
      }

      id = R.id.tv_send_total;
      TextView tvSendTotal = rootView.findViewById(id);
      if (tvSendTotal == null) {
        break missingId;
      }

      return new ItemOneKeyImageBinding((ConstraintLayout) rootView, clLayout, ivDel, ivImage,
          ivType, tvAudit, tvResponseRate, tvSendTotal);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
