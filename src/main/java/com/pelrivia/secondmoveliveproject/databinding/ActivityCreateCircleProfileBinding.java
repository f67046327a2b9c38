/*
 * Binds the activity_create_circle_profile layout, exposing one text input, four image views, the
 * inner LinearLayout and three text views as final fields. The inflate overloads only produce the
 * root view and hand it to bind. bind runs nine lookups in declaration order, and it either passes
 * all nine results to the private constructor or throws on the first view it cannot find. Fields
 * are assigned once and never changed, so a binding stays tied to the view tree it was built from.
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
 * Holds the views of activity_create_circle_profile, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCreateCircleProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgBig;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all nine lookups have succeeded, so every field is non-null for
   * the life of the object.
   */
  private ActivityCreateCircleProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBgBig, @NonNull ImageView ivCover, @NonNull LinearLayout llRoot, @NonNull TextView tvName, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBgBig = ivBgBig;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCircleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root therefore gets no layout params
    // from a container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCircleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This keeps the returned view equal to the layout's own
    // root, which bind then casts to LinearLayout; attaching, when requested, is done by addView
    // just below.
    View root = inflater.inflate(R.layout.activity_create_circle_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCircleProfileBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. A view found at any depth passes, but
    // the cast on each line fails if the id belongs to a view of another class.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_big;
      ImageView ivBgBig = (ImageView) rootView.findViewById(id);
      if (ivBgBig == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order; the types alone would
      // not catch a swap between the two TextView arguments or among the ImageView arguments.
      return new ActivityCreateCircleProfileBinding((LinearLayout) rootView, etContent, ivAvatar, ivBack, ivBgBig, ivCover, llRoot, tvName, tvNext, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name form for the message. This
    // line is reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
