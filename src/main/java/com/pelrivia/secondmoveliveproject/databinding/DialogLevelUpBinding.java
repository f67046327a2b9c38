/*
 * Inflates the dialog_level_up layout, or binds a view built from it, and keeps ten child views
 * together with the ConstraintLayout root. The two inflate overloads delegate in turn, the
 * one-argument form passing a null parent and no attach, and both finish in bind. bind searches
 * the root for each id in a fixed order and builds the binding only after all ten are found. If
 * one is absent, it stops at the first such view and throws with that id's resource name, so
 * callers get either a complete binding or an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class DialogLevelUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNextRight;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvLevelCurrent;

  @NonNull
  public final TextView tvLevelCurrentContent;

  @NonNull
  public final TextView tvLevelNext;

  @NonNull
  public final TextView tvLevelNextContent;

  @NonNull
  public final View vLine;

  private DialogLevelUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNextRight, @NonNull LinearLayout llLevel, @NonNull LinearLayout llNext,
      @NonNull TextView tvKnow, @NonNull TextView tvLevelCurrent,
      @NonNull TextView tvLevelCurrentContent, @NonNull TextView tvLevelNext,
      @NonNull TextView tvLevelNextContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNextRight = ivNextRight;
    this.llLevel = llLevel;
    this.llNext = llNext;
    this.tvKnow = tvKnow;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvLevelCurrentContent = tvLevelCurrentContent;
    this.tvLevelNext = tvLevelNext;
    this.tvLevelNextContent = tvLevelNextContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root itself instead of parent.
    View root = inflater.inflate(R.layout.dialog_level_up, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on a break it identifies exactly the view that was
    // not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next_right;
      ImageView ivNextRight = (ImageView) rootView.findViewById(id);
      if (ivNextRight == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = (LinearLayout) rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = (LinearLayout) rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = (TextView) rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_level_current;
      TextView tvLevelCurrent = (TextView) rootView.findViewById(id);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tv_level_current_content;
      TextView tvLevelCurrentContent = (TextView) rootView.findViewById(id);
      if (tvLevelCurrentContent == null) {
        break missingId;
      }

      id = R.id.tv_level_next;
      TextView tvLevelNext = (TextView) rootView.findViewById(id);
      if (tvLevelNext == null) {
        break missingId;
      }

      id = R.id.tv_level_next_content;
      TextView tvLevelNextContent = (TextView) rootView.findViewById(id);
      if (tvLevelNextContent == null) {
        break missingId;
      }

      // Only this id comes from com.wuyuxx.xxul.R; the other nine come from the app's R.
      id = com.wuyuxx.xxul.R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogLevelUpBinding((ConstraintLayout) rootView, ivClose, ivNextRight, llLevel,
          llNext, tvKnow, tvLevelCurrent, tvLevelCurrentContent, tvLevelNext, tvLevelNextContent,
          vLine);
    }
    // If tv_level_next is missing, the six lookups before it succeed, the seventh breaks, and the
    // message ends with tv_level_next's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
