/*
 * Binds the item_one_key_voice layout, whose root is a ConstraintLayout, to a delete image, a play
 * icon, a count row, a voice row, and four labels for audit, response rate, send total and voice
 * time. Both inflate overloads create the tree and end in bind. bind resolves eight IDs in a fixed
 * order, stops at the first missing one with an exception naming it, and otherwise stores all
 * views in final fields of a new binding.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ItemOneKeyVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivDel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvResponseRate;

  @NonNull
  public final TextView tvSendTotal;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemOneKeyVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivDel, @NonNull ImageView ivPlay, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llVoice, @NonNull TextView tvAudit, @NonNull TextView tvResponseRate,
      @NonNull TextView tvSendTotal, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPlay = ivPlay;
    this.llCount = llCount;
    this.llVoice = llVoice;
    this.tvAudit = tvAudit;
    this.tvResponseRate = tvResponseRate;
    this.tvSendTotal = tvSendTotal;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and false for attaching, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.item_one_key_voice, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_del;
      ImageFilterView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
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

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another type passes every
      // ID check and then throws ClassCastException.
      return new ItemOneKeyVoiceBinding((ConstraintLayout) rootView, ivDel, ivPlay, llCount, llVoice,
          tvAudit, tvResponseRate, tvSendTotal, tvVoiceTime);
    }
    // For example, if only tv_voice_time is absent, the seven earlier lookups succeed, id equals
    // R.id.tv_voice_time, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
