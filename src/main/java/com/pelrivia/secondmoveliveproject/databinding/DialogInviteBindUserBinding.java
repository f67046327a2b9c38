/*
 * Exposes the seven required children of an inflated dialog_invite_bind_user tree, two EditTexts,
 * a RecyclerView, an ImageView and three TextViews, through typed fields. inflate creates the tree
 * and optionally attaches it, then bind looks up every child once in declaration order and either
 * builds the holder or throws with the first missing id, so a caller never receives a half-filled
 * binding.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of dialog_invite_bind_user, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogInviteBindUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvBindingRecord;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogInviteBindUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etId, @NonNull EditText etPhone, @NonNull ImageView ivClose, @NonNull RecyclerView rvImg, @NonNull TextView tvBindingRecord, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etId = etId;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.rvImg = rvImg;
    this.tvBindingRecord = tvBindingRecord;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBindUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the root is set up for the container whether or
    // not it is attached below.
    View root = inflater.inflate(R.layout.dialog_invite_bind_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBindUserBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the same order as the fields; id holds the current one, so the thrown
    // message names the earliest absent view, e.g. rv_img when rv_img and tv_cancel are both
    // missing.
    missingId: {
      id = R.id.et_id;
      EditText etId = (EditText) rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_img;
      // This class only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rvImg = (RecyclerView) rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_binding_record;
      TextView tvBindingRecord = (TextView) rootView.findViewById(id);
      if (tvBindingRecord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Every local is non-null on reaching this line, since each failed lookup leaves the block
      // early.
      return new DialogInviteBindUserBinding((LinearLayout) rootView, etId, etPhone, ivClose, rvImg, tvBindingRecord, tvCancel, tvConfirm);
    }
    // The name comes from the resources of the root's context, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
