/*
 * Binds the activity_group_notice layout, exposing two text inputs, the back image, the inner
 * LinearLayout and the save text as final fields. inflate builds the view tree and bind fills the
 * fields by id lookup. Both paths give either a complete binding or a NullPointerException naming
 * the first id that bind could not find. Lookups follow the field order: et_content, et_title,
 * iv_back, ll_root, tv_save.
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
 * Holds the views of activity_group_notice, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that instances come only from bind, which guarantees none of these arguments is
   * null.
   */
  private ActivityGroupNoticeBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This is the form that suits a root
    // used as a whole screen, where there is no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // For example, with et_title absent, id becomes R.id.et_title, the lookup yields null and
    // control leaves the block. The exception text then ends with that id's resource name, and the
    // checks for iv_back, ll_root and tv_save are skipped.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityGroupNoticeBinding((LinearLayout) rootView, etContent, etTitle, ivBack, llRoot, tvSave);
    }
    // Only reached by a break, never by falling out of the block, because the block ends in a
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
