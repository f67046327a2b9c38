/*
 * Assigns ThreeFragmentCS's view fields from a root view by id and clears them in unbind. Unlike
 * the binder of SpecialCrowdHomeFragment, it attaches no click listeners and keeps no clicked
 * views, so unbind only resets fields, and any clicks must be wired by the fragment's own code. An
 * instance is single-use: the constructor binds, the first unbind clears, and any later unbind
 * throws.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Binds ThreeFragmentCS's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class ThreeFragmentCS_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; that null is the guard against unbinding
   * twice.
   */
  private ThreeFragmentCS target;


  public ThreeFragmentCS_ViewBinding(final ThreeFragmentCS target, View source) {
    this.target = target;

    // Declared but never assigned, since no click handler is bound here.
    View view;
    // The view with each id must be an instance of the given class; otherwise binding throws with
    // the quoted field name, and the fields after that lookup stay unassigned.
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    target.tv_disturb_status = Utils.findRequiredViewAsType(source, R.id.tv_disturb_status, "field 'tv_disturb_status'", TextView.class);
    target.llSide = Utils.findRequiredViewAsType(source, R.id.ll_side, "field 'llSide'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.animViewZoom = Utils.findRequiredViewAsType(source, R.id.anim_view_zoom, "field 'animViewZoom'", LottieAnimationView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", DrawerLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.ivAiSayHi = Utils.findRequiredViewAsType(source, R.id.ivAiSayHi, "field 'ivAiSayHi'", ImageView.class);
    target.tv_auto_hi = Utils.findRequiredViewAsType(source, R.id.tv_auto_hi, "field 'tv_auto_hi'", TextView.class);
    target.ll_auto_hi = Utils.findRequiredViewAsType(source, R.id.ll_auto_hi, "field 'll_auto_hi'", LinearLayout.class);
    // The match-section views are bound like the rest, so a layout without any one of them fails
    // the whole binding.
    target.clMatchLayout = Utils.findRequiredViewAsType(source, R.id.cl_match_layout, "field 'clMatchLayout'", ConstraintLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.ivVideoMatch = Utils.findRequiredViewAsType(source, R.id.iv_video_match, "field 'ivVideoMatch'", ImageView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
    target.ivMatchSide = Utils.findRequiredViewAsType(source, R.id.iv_match_side, "field 'ivMatchSide'", ImageView.class);
    target.rlMatchZoom = Utils.findRequiredViewAsType(source, R.id.rl_match_zoom, "field 'rlMatchZoom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy so the fields can still be cleared after this.target is reset.
    ThreeFragmentCS target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields so any later call hits the guard above.
    this.target = null;

    // Fields go back to null so the fragment keeps no reference to the destroyed views; its code
    // reading them after unbind sees null.
    target.vp_friend = null;
    target.tab_layout_friend = null;
    target.llDisturb = null;
    target.ivDisturb = null;
    target.tv_disturb_status = null;
    target.llSide = null;
    target.ivClose = null;
    target.animViewZoom = null;
    target.ivRefresh = null;
    target.ivFilter = null;
    target.rvType = null;
    target.tvSave = null;
    target.drawerView = null;
    target.ll_right = null;
    target.ivAiSayHi = null;
    target.tv_auto_hi = null;
    target.ll_auto_hi = null;
    target.clMatchLayout = null;
    target.animationView = null;
    target.llRecommend = null;
    target.ivVideoMatch = null;
    target.ivFree = null;
    target.ivMatchSide = null;
    target.rlMatchZoom = null;

  }
}
