/*
 * Collects the five views of yz_beauty_activity into one typed binding. Among them are a FaceUnity
 * beauty panel and a Tencent TXCloudVideoView, which appears to be the surface for the pusher
 * preview. inflate builds the tree, attaches it only on request and passes the root to bind. bind
 * resolves fu_view, iv_back, loading_text, loading_view and pusher_tx_cloud_view in that order. At
 * the first id that is absent it throws a NullPointerException naming that resource, so every
 * field of a returned binding is non-null.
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
import com.faceunity.nama.ui.FaceUnityView;
import com.pelrivia.secondmoveliveproject.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of yz_beauty_activity, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class YzBeautyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FaceUnityView fuView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TXCloudVideoView pusherTxCloudView;

  private YzBeautyActivityBinding(@NonNull LinearLayout rootView, @NonNull FaceUnityView fuView, @NonNull ImageView ivBack, @NonNull TextView loadingText, @NonNull View loadingView, @NonNull TXCloudVideoView pusherTxCloudView) {
    this.rootView = rootView;
    this.fuView = fuView;
    this.ivBack = ivBack;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.pusherTxCloudView = pusherTxCloudView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzBeautyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YzBeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means attachToParent must come with a
    // non-null parent.
    View root = inflater.inflate(R.layout.yz_beauty_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzBeautyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so a break carries the exact failing id. If
    // loading_view is missing, for example, the lookup of pusher_tx_cloud_view never runs and the
    // error names loading_view.
    missingId: {
      id = R.id.fu_view;
      // These casts trust the layout's view types; a view with the right id but a different class
      // fails with a ClassCastException instead of the missing-view error.
      FaceUnityView fuView = (FaceUnityView) rootView.findViewById(id);
      if (fuView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = (TextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = (View) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pusher_tx_cloud_view;
      TXCloudVideoView pusherTxCloudView = (TXCloudVideoView) rootView.findViewById(id);
      if (pusherTxCloudView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the root must be a LinearLayout.
      return new YzBeautyActivityBinding((LinearLayout) rootView, fuView, ivBack, loadingText, loadingView, pusherTxCloudView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
