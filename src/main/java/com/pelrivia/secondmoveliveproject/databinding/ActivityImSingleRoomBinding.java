/*
 * Binds the activity_im_single_room layout, holding three image views, three LinearLayouts, a
 * plain View, a text view and two TXCloudVideoView surfaces from Tencent's real-time video
 * library. The inflate overloads turn the layout into a view tree and pass its root to bind. bind
 * checks the ten ids in field order and builds the binding only when every one resolves, so all
 * fields are non-null once an instance exists. Any unresolved id stops the lookups and throws an
 * exception carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of activity_im_single_room, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityImSingleRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHandsfree;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llHandsfree;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llMute;

  /**
   * Typed as plain View, so the layout may use any view class under this id without changing the
   * binding.
   */
  @NonNull
  public final View switchCamera;

  @NonNull
  public final TextView tvTime;

  /**
   * Two separate video views, one for the local stream and one for the remote stream. Both must be
   * present in the layout, or bind throws.
   */
  @NonNull
  public final TXCloudVideoView txMainLocal;

  @NonNull
  public final TXCloudVideoView txRemote;

  /**
   * Only bind calls this, after all ten lookups succeed. It stores each reference once; the fields
   * are final and never reassigned.
   */
  private ActivityImSingleRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHandsfree, @NonNull ImageView ivMute, @NonNull ImageView ivZoom, @NonNull LinearLayout llHandsfree, @NonNull LinearLayout llHangup, @NonNull LinearLayout llMute, @NonNull View switchCamera, @NonNull TextView tvTime, @NonNull TXCloudVideoView txMainLocal, @NonNull TXCloudVideoView txRemote) {
    this.rootView = rootView;
    this.ivHandsfree = ivHandsfree;
    this.ivMute = ivMute;
    this.ivZoom = ivZoom;
    this.llHandsfree = llHandsfree;
    this.llHangup = llHangup;
    this.llMute = llMute;
    this.switchCamera = switchCamera;
    this.tvTime = tvTime;
    this.txMainLocal = txMainLocal;
    this.txRemote = txRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImSingleRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImSingleRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; attaching is
    // handled separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_single_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImSingleRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id. A null result breaks out of the labeled block,
    // leaving id pointing at the missing view for the message after it.
    missingId: {
      id = R.id.iv_handsfree;
      ImageView ivHandsfree = (ImageView) rootView.findViewById(id);
      if (ivHandsfree == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = (ImageView) rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = (ImageView) rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.ll_handsfree;
      LinearLayout llHandsfree = (LinearLayout) rootView.findViewById(id);
      if (llHandsfree == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = (LinearLayout) rootView.findViewById(id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = (LinearLayout) rootView.findViewById(id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      // The cast to View always succeeds, so for this id only the null check can fail.
      View switchCamera = (View) rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tx_main_local;
      // Both video views go through the same null check, and their casts fail if the ids point at
      // views of another class.
      TXCloudVideoView txMainLocal = (TXCloudVideoView) rootView.findViewById(id);
      if (txMainLocal == null) {
        break missingId;
      }

      id = R.id.tx_remote;
      TXCloudVideoView txRemote = (TXCloudVideoView) rootView.findViewById(id);
      if (txRemote == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root is cast to
      // LinearLayout, which throws ClassCastException if the layout's top view is of another
      // class.
      return new ActivityImSingleRoomBinding((LinearLayout) rootView, ivHandsfree, ivMute, ivZoom, llHandsfree, llHangup, llMute, switchCamera, tvTime, txMainLocal, txRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
