/*
 * Wraps the activity_circle_greeting layout so callers get each of its six required child views as
 * a typed final field instead of searching for them. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up the ids in a fixed order and either returns a complete
 * instance or throws at the first id it cannot find. An instance only holds references into that
 * one tree and keeps no other state.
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
 * Holds the views of activity_circle_greeting, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCircleGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSave;

  private ActivityCircleGreetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull ImageView ivImage, @NonNull LinearLayout llHead, @NonNull RecyclerView rv, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.llHead = llHead;
    this.rv = rv;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params that suit it, while false
    // stops it attaching; attaching happens below. With attachToParent true and a null parent,
    // addView is called on null and throws.
    View root = inflater.inflate(R.layout.activity_circle_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleGreetingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Each step stores its id before
    // searching, so after a break, id still holds the absent view's id. If both iv_back and
    // tv_save are missing, only iv_back is reported, since it is checked first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = (LinearLayout) rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityCircleGreetingBinding((LinearLayout) rootView, ivBack, ivDel, ivImage, llHead, rv, tvSave);
    }
    // getResourceName gives the full package:type/entry name, here ending in id/ plus the missing
    // entry. It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
