/*
 * Binds the activity_one_key_hi_group_set layout. Its root LinearLayout holds a back image, three
 * image views and three RecyclerViews paired as image, text and voice, an llEmpty container, and
 * four text views. inflate builds the layout from resources and calls bind on the result; bind can
 * also be called directly on a root inflated elsewhere. bind checks twelve children by ID in a
 * fixed order and either returns a binding holding all of them or throws for the first one
 * missing.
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

public final class ActivityOneKeyHiGroupSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Bound like every other field: bind only requires that this view exists in the tree, not that
   * it is visible.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  /**
   * bind is the only caller, so each field is set once and is non-null from then on.
   */
  private ActivityOneKeyHiGroupSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivImage, @NonNull ImageView ivText,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvText, @NonNull RecyclerView rvVoice,
      @NonNull TextView tvAdd, @NonNull TextView tvJump, @NonNull TextView tvLast,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivText = ivText;
    this.ivVoice = ivVoice;
    this.llEmpty = llEmpty;
    this.llRoot = llRoot;
    this.rvImage = rvImage;
    this.rvText = rvText;
    this.rvVoice = rvVoice;
    this.tvAdd = tvAdd;
    this.tvJump = tvJump;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHiGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHiGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. With true, the inflater would
    // return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.activity_one_key_hi_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHiGroupSetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // The back button's ID comes from another package's R class; every other ID in this method
      // comes from the app's own R.
      id = com.wuyuxx.xxul.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a LinearLayout throws ClassCastException here,
      // before the RecyclerView lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_text;
      RecyclerView rvText = rootView.findViewById(id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.rv_voice;
      RecyclerView rvVoice = rootView.findViewById(id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_next is missing, id still holds R.id.tv_next when the
      // block exits, so the message names that ID.
      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // llRoot and rootView are the same object, so getRoot() and llRoot return one view.
      return new ActivityOneKeyHiGroupSetBinding((LinearLayout) rootView, ivBack, ivImage, ivText,
          ivVoice, llEmpty, llRoot, rvImage, rvText, rvVoice, tvAdd, tvJump, tvLast, tvNext);
    }
    // getResourceName turns the failed integer ID into its full package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
