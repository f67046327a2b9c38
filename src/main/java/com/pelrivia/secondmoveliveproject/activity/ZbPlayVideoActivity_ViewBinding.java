/*
 * Binds ZbPlayVideoActivity's views to its fields by resource id, and routes taps on the close
 * view and the replay view to the activity's onViewClicked. The constructor looks up each required
 * view under a root view, casts it to its field's type, and attaches Butterknife debouncing click
 * listeners to the two clickable views. unbind reverses this by clearing the fields, detaching
 * both listeners and dropping the target, and it can succeed only once.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;

public class ZbPlayVideoActivity_ViewBinding implements Unbinder {
  private ZbPlayVideoActivity target;

  /**
   * Holds the close view after binding, so unbind can remove its click listener.
   */
  private View view7f09048d;

  /**
   * Holds the replay view for the same reason.
   */
  private View view7f0909a1;

  public ZbPlayVideoActivity_ViewBinding(ZbPlayVideoActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ZbPlayVideoActivity_ViewBinding(final ZbPlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is absent, rather
    // than leaving the field null.
    target.mTextureIew = Utils.findRequiredViewAsType(source, R.id.m_texture_iew, "field 'mTextureIew'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f09048d = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so one
    // gesture yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivVideoFirst = Utils.findRequiredViewAsType(source, R.id.iv_video_first, "field 'ivVideoFirst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_replay_view, "field 'rlReplayView' and method 'onViewClicked'");
    target.rlReplayView = Utils.castView(view, R.id.rl_replay_view, "field 'rlReplayView'", RelativeLayout.class);
    view7f0909a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZbPlayVideoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureIew = null;
    target.ivClose = null;
    target.tvLoading = null;
    target.ivVideoFirst = null;
    target.rlReplayView = null;

    // The anonymous listeners capture the activity, so they are detached here and the activity is
    // no longer reachable through the views.
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
    view7f0909a1.setOnClickListener(null);
    view7f0909a1 = null;
  }
}
