/*
 * Wires SpecialCrowdHomeFragment's view fields and two click handlers from a root view, and undoes
 * this in unbind. The constructor assigns each field by id with a type check. It then attaches
 * debounced listeners on iv_dog and iv_enter, both forwarding to target.click, which can tell them
 * apart by the view passed in. unbind works once: it nulls the fields and detaches the listeners
 * so the fragment keeps no views after its view is gone, and a second call throws.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.view.barrageview.BarrageView;
import com.pelrivia.secondmoveliveproject.view.galaxy.GalaxyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds SpecialCrowdHomeFragment's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class SpecialCrowdHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding already cleared.
   */
  private SpecialCrowdHomeFragment target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View clickView0;
  private View clickView1;

  public SpecialCrowdHomeFragment_ViewBinding(final SpecialCrowdHomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error thrown when the id is missing or the
    // view has another type; such an error stops binding at that lookup.
    target.bvScreen = Utils.findRequiredViewAsType(source, R.id.bv_screen, "field 'bvScreen'", BarrageView.class);
    target.ivDog = Utils.findRequiredViewAsType(source, R.id.iv_dog, "field 'ivDog'", ImageView.class);
    target.tvContributions = Utils.findRequiredViewAsType(source, R.id.tv_contributions, "field 'tvContributions'", TextView.class);
    target.tvTotalArticle = Utils.findRequiredViewAsType(source, R.id.tv_total_article, "field 'tvTotalArticle'", TextView.class);
    target.srView = Utils.findRequiredViewAsType(source, R.id.sr_view, "field 'srView'", SmartRefreshLayout.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.cd_layout = Utils.findRequiredViewAsType(source, R.id.cd_layout, "field 'cd_layout'", CoordinatorLayout.class);
    target.v_placeholder = Utils.findRequiredViewAsType(source, R.id.v_placeholder, "field 'v_placeholder'", View.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.galaxyView = Utils.findRequiredViewAsType(source, R.id.galaxyView, "field 'galaxyView'", GalaxyView.class);
    target.group_main = Utils.findRequiredViewAsType(source, R.id.group_main, "field 'group_main'", Group.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tvMessageNum'", TextView.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.getCodeTv, "field 'getCodeTv'", MNPasswordEditText.class);
    target.llSearchId = Utils.findRequiredViewAsType(source, R.id.ll_search_id, "field 'llSearchId'", LinearLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.llGroupName = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rvGroupMsg = Utils.findRequiredViewAsType(source, R.id.rv_group_msg, "field 'rvGroupMsg'", RecyclerView.class);
    // iv_dog is looked up again as a plain View for its click handler, so it is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_dog, "method 'click'");
    clickView0 = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables it, so a
    // rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_enter has no field here; it is bound only for its clicks.
    view = Utils.findRequiredView(source, R.id.iv_enter, "method 'click'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the fields can still be cleared after this.target is reset.
    SpecialCrowdHomeFragment target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment itself
    // lives on; code reading them after unbind sees null.
    target.bvScreen = null;
    target.ivDog = null;
    target.tvContributions = null;
    target.tvTotalArticle = null;
    target.srView = null;
    target.nsView = null;
    target.cd_layout = null;
    target.v_placeholder = null;
    target.xBanner = null;
    target.appBarLayout = null;
    target.galaxyView = null;
    target.group_main = null;
    target.tvMessageNum = null;
    target.ll_msg = null;
    target.getCodeTv = null;
    target.llSearchId = null;
    target.rlGroup = null;
    target.llGroupName = null;
    target.tvGroupName = null;
    target.rvGroupMsg = null;

    // Detaching the listeners drops the views' references to the target held through the anonymous
    // listeners.
    clickView0.setOnClickListener(null);
    clickView0 = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
  }
}
