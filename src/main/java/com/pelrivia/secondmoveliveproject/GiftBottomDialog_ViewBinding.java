/*
 * Butter Knife Unbinder for GiftBottomDialog. The constructor looks up each view by id, stores it
 * in the dialog's fields and wires six clickable views to dialog methods through debouncing
 * listeners. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind reverses all of this and may be called only once.
 */
package com.pelrivia.secondmoveliveproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds GiftBottomDialog's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class GiftBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private GiftBottomDialog target;

  /**
   * Held only so that unbind can remove the click listeners these views carry.
   */
  private View ll_chongzhiView0;
  private View ll_SendGiftNumView1;
  private View tv_GiftTypeOneView2;
  private View tv_GiftTypeTwoView3;
  private View tv_GiftTypeThreeView4;
  private View tv_sendGiftView5;

  public GiftBottomDialog_ViewBinding(final GiftBottomDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing or the view has
    // another type.
    target.mGiftPanelViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_Gift, "field 'mGiftPanelViewPager'", ViewPager.class);
    target.llPageIndicator = Utils.findRequiredViewAsType(source, R.id.ll_page_indicator, "field 'llPageIndicator'", LinearLayout.class);
    target.tv_jinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbiNum, "field 'tv_jinbiNum'", TextView.class);
    target.tv_UserYE = Utils.findRequiredViewAsType(source, R.id.tv_UserYE, "field 'tv_UserYE'", TextView.class);
    // This id is looked up again below as a click target; both lookups return the same view.
    target.ll_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.ll_SendGiftNum, "field 'll_SendGiftNum'", LinearLayout.class);
    target.tv_SendGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_SendGiftNum, "field 'tv_SendGiftNum'", TextView.class);
    target.tvMoreArrow = Utils.findRequiredViewAsType(source, R.id.tv_more_arrow, "field 'tvMoreArrow'", TextView.class);
    // The three type tabs are both fields and click targets, each looked up twice by the same id.
    target.tv_GiftTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_GiftTypeOne, "field 'tv_GiftTypeOne'", TextView.class);
    target.tv_GiftTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_GiftTypeTwo, "field 'tv_GiftTypeTwo'", TextView.class);
    target.tv_GiftTypeThree = Utils.findRequiredViewAsType(source, R.id.tv_GiftTypeThree, "field 'tv_GiftTypeThree'", TextView.class);
    target.iv_imageKong = Utils.findRequiredViewAsType(source, R.id.iv_imageKong, "field 'iv_imageKong'", ImageView.class);
    target.ivDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'ivDiamond'", ImageView.class);
    target.ivGlamour = Utils.findRequiredViewAsType(source, R.id.iv_glamour, "field 'ivGlamour'", ImageView.class);
    target.tvGlamnour = Utils.findRequiredViewAsType(source, R.id.tv_glamour, "field 'tvGlamnour'", TextView.class);
    target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
    target.llGlamour = Utils.findRequiredViewAsType(source, R.id.ll_glamour, "field 'llGlamour'", LinearLayout.class);
    // findRequiredView throws if the id is absent, so a layout without it fails here, not on the
    // first click.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'll_chongzhi'");
    ll_chongzhiView0 = view;
    // DebouncingOnClickListener drops further clicks until the current frame passes, so a rapid
    // double tap calls the dialog method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SendGiftNum, "method 'll_SendGiftNum'");
    ll_SendGiftNumView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SendGiftNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeOne, "method 'tv_GiftTypeOne'");
    tv_GiftTypeOneView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeTwo, "method 'tv_GiftTypeTwo'");
    tv_GiftTypeTwoView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_GiftTypeThree, "method 'tv_GiftTypeThree'");
    tv_GiftTypeThreeView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_GiftTypeThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendGift, "method 'tv_sendGift'");
    tv_sendGiftView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendGift();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local variable because the field is cleared next, before the dialog's fields
    // are reset.
    GiftBottomDialog target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails immediately.
    this.target = null;

    // Resetting the dialog's view fields lets the views be collected even if the dialog object
    // lives on.
    target.mGiftPanelViewPager = null;
    target.llPageIndicator = null;
    target.tv_jinbiNum = null;
    target.tv_UserYE = null;
    target.ll_SendGiftNum = null;
    target.tv_SendGiftNum = null;
    target.tvMoreArrow = null;
    target.tv_GiftTypeOne = null;
    target.tv_GiftTypeTwo = null;
    target.tv_GiftTypeThree = null;
    target.iv_imageKong = null;
    target.ivDiamond = null;
    target.ivGlamour = null;
    target.tvGlamnour = null;
    target.llDiamond = null;
    target.llGlamour = null;

    // Removing each listener drops its reference to the dialog before the view reference here is
    // cleared.
    ll_chongzhiView0.setOnClickListener(null);
    ll_chongzhiView0 = null;
    ll_SendGiftNumView1.setOnClickListener(null);
    ll_SendGiftNumView1 = null;
    tv_GiftTypeOneView2.setOnClickListener(null);
    tv_GiftTypeOneView2 = null;
    tv_GiftTypeTwoView3.setOnClickListener(null);
    tv_GiftTypeTwoView3 = null;
    tv_GiftTypeThreeView4.setOnClickListener(null);
    tv_GiftTypeThreeView4 = null;
    tv_sendGiftView5.setOnClickListener(null);
    tv_sendGiftView5 = null;
  }
}
