/*
 * Binds an inflated dialog_invite_bind_email tree, exposing its email input, close icon and
 * confirm text as fields. The inflate overloads lead to bind, which walks the required ids one by
 * one and throws on the first gap; otherwise it wraps them with the root in an immutable holder.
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
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of dialog_invite_bind_email, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class DialogInviteBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  private DialogInviteBindEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail, @NonNull ImageView ivClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate that leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the attach happens once, through addView, after inflation;
    // a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_invite_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBindEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is et_email, iv_close, tv_confirm; if et_email and tv_confirm are both missing, the
      // error names et_email because checking stops at the first break.
      id = R.id.et_email;
      EditText etEmail = (EditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout root; any other root type throws
      // ClassCastException.
      return new DialogInviteBindEmailBinding((LinearLayout) rootView, etEmail, ivClose, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
