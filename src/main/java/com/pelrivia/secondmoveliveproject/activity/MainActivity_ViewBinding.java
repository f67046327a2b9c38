/*
 * Wires MainActivity's tab bar, notification bar and pager. The constructor looks up each view
 * under the given root and writes it into the activity's fields, then attaches a debounced click
 * listener to eight tab containers; each listener calls the MainActivity method of the same name.
 * unbind undoes this: it nulls the activity's fields, then detaches and forgets each listener. The
 * views must exist when it is built, and it can be unbound only once.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.view.NoScrollViewPager;

/**
 * Binds MainActivity's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The eight views that hold click listeners, kept only so unbind can remove them.
   */
  private View ll_tab_circleView0;
  private View ll_specialView1;
  private View ll_tab1View2;
  private View ll_tab2View3;
  private View ll_video_wallView4;
  private View ll_tab_centerView5;
  private View ll_tab3View6;
  private View ll_tab4View7;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All field lookups come first, then the click wiring. The quoted descriptions appear only in
   * the error raised when an id is missing or its view has the wrong type.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_notify_avatar, "field 'ivAvatar'", ImageFilterView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.wuyuxx.xxul.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTabCircle = Utils.findRequiredViewAsType(source, R.id.iv_tab_circle, "field 'ivTabCircle'", ImageView.class);
    target.iv_special = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'iv_special'", ImageView.class);
    target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
    target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
    target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
    target.iv_tab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'iv_tab4'", ImageView.class);
    target.iv_tab_center = Utils.findRequiredViewAsType(source, R.id.iv_tab_center, "field 'iv_tab_center'", ImageView.class);
    target.iv_video_wall = Utils.findRequiredViewAsType(source, R.id.iv_video_wall, "field 'iv_video_wall'", ImageView.class);
    target.llTabCircle = Utils.findRequiredViewAsType(source, R.id.ll_tab_circle, "field 'llTabCircle'", LinearLayout.class);
    target.ll_video_wall = Utils.findRequiredViewAsType(source, R.id.ll_video_wall, "field 'll_video_wall'", LinearLayout.class);
    target.rlMainBg = Utils.findRequiredViewAsType(source, R.id.rl_main_bg, "field 'rlMainBg'", RelativeLayout.class);
    target.tvAllMessageTotal = Utils.findRequiredViewAsType(source, R.id.tv_all_message_total, "field 'tvAllMessageTotal'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_tab_live, "field 'tvLive'", TextView.class);
    target.tvTabCircle = Utils.findRequiredViewAsType(source, R.id.tv_tab_circle, "field 'tvTabCircle'", TextView.class);
    target.tv_MessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tv_MessageNum'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.tv_tab_four = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tab_four'", TextView.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_video_wall = Utils.findRequiredViewAsType(source, R.id.tv_tab_video_wall, "field 'tv_tab_video_wall'", TextView.class);
    // Cast to NoScrollViewPager, so the layout's view_pager must be that type or binding fails.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    // ll_tab_circle is looked up a second time here as a plain View; it is the same view as
    // llTabCircle, now given its click handler.
    view = Utils.findRequiredView(source, R.id.ll_tab_circle, "method 'll_tab_circle'");
    ll_tab_circleView0 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks after the first until the main thread
    // has run its queued reset. Its flag is shared by all such listeners, so a double tap calls
    // ll_tab_circle once, and a tap on another tab in the same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab_circle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_special, "method 'll_special'");
    ll_specialView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_special();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'll_tab1'");
    ll_tab1View2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'll_tab2'");
    ll_tab2View3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab2();
      }
    });
    // As with the circle tab, this is the same view already stored in ll_video_wall.
    view = Utils.findRequiredView(source, R.id.ll_video_wall, "method 'll_video_wall'");
    ll_video_wallView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video_wall();
      }
    });
    // The center tab, wired like the others; the handler only forwards to MainActivity.
    view = Utils.findRequiredView(source, R.id.ll_tab_center, "method 'll_tab_center'");
    ll_tab_centerView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab_center();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'll_tab3'");
    ll_tab3View6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab4, "method 'll_tab4'");
    ll_tab4View7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab4();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    MainActivity target = this.target;
    // A second call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so MainActivity code that touches them after unbind
    // meets null.
    target.llInfo = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivTabCircle = null;
    target.iv_special = null;
    target.iv_tab1 = null;
    target.iv_tab2 = null;
    target.iv_tab3 = null;
    target.iv_tab4 = null;
    target.iv_tab_center = null;
    target.iv_video_wall = null;
    target.llTabCircle = null;
    target.ll_video_wall = null;
    target.rlMainBg = null;
    target.tvAllMessageTotal = null;
    target.tvLive = null;
    target.tvTabCircle = null;
    target.tv_MessageNum = null;
    target.tv_special = null;
    target.tv_tab_four = null;
    target.tv_tab_one = null;
    target.tv_tab_three = null;
    target.tv_tab_two = null;
    target.tv_tab_video_wall = null;
    target.view_pager = null;

    // Removing each listener drops the views' references to the anonymous handlers, which hold
    // target.
    ll_tab_circleView0.setOnClickListener(null);
    ll_tab_circleView0 = null;
    ll_specialView1.setOnClickListener(null);
    ll_specialView1 = null;
    ll_tab1View2.setOnClickListener(null);
    ll_tab1View2 = null;
    ll_tab2View3.setOnClickListener(null);
    ll_tab2View3 = null;
    ll_video_wallView4.setOnClickListener(null);
    ll_video_wallView4 = null;
    ll_tab_centerView5.setOnClickListener(null);
    ll_tab_centerView5 = null;
    ll_tab3View6.setOnClickListener(null);
    ll_tab3View6 = null;
    ll_tab4View7.setOnClickListener(null);
    ll_tab4View7 = null;
  }
}
