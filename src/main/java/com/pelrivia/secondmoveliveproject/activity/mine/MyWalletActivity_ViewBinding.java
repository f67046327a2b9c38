/*
 * Binds MyWalletActivity's views and click handlers. The constructor finds each required view by
 * id under the source view and assigns the activity's fields. For each clickable view it attaches
 * a listener that calls the matching activity method. Each clickable view is also kept in a
 * private field so unbind can detach its listener. unbind clears the activity's fields and these
 * listeners, and it may run only once.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These private fields hold the clickable views only so unbind can remove their listeners; they
   * are never read anywhere else.
   */
  private View view7f09046b;

  private View view7f090583;

  private View view7f090132;

  private View view7f090136;

  private View view7f0900bc;

  private View view7f09011d;

  private View view7f090109;

  private View view7f090465;

  private View view7f0902e1;

  private View view7f09049a;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // inflated into the window, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found untyped, cast separately, and then
    // kept. The description string names both the field and the method in the error raised when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
    target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
    view7f09046b = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens the target screen
    // once. The anonymous class captures the final target parameter, which keeps the activity
    // reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tilt_right_tv();
      }
    });
    // Display-only views are found and typed in one call and are not kept privately, because they
    // have no listener to detach.
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_meilizhi = Utils.findRequiredViewAsType(source, R.id.tv_meilizhi, "field 'tv_meilizhi'", TextView.class);
    target.tv_ketixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_ketixianMoney, "field 'tv_ketixianMoney'", TextView.class);
    target.tv_mianfeiTime = Utils.findRequiredViewAsType(source, R.id.tv_mianfeiTime, "field 'tv_mianfeiTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'exchange'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    view7f090583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange();
      }
    });
    target.tvGoddessValue = Utils.findRequiredViewAsType(source, R.id.tv_goddess_value, "field 'tvGoddessValue'", TextView.class);
    target.rlCoin = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'rlCoin'", RelativeLayout.class);
    // Click-only views have no field in the activity; the private field is the only reference
    // kept, and it is used only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'tv_chongzhi'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'tv_tixian'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tixian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'tv_duihuan'");
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_duihuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuanshimingX, "method 'll_zuanshimingX'");
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuanshimingX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinbiXQ, "method 'll_jinbiXQ'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_jinbiXQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itemMeLZ, "method 'll_itemMeLZ'");
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_itemMeLZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_bag, "method 'llCardBabClick'");
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCardBabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goddess, "method 'llGoddess'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llGoddess();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws
    // IllegalStateException instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind call hits the guard above even though the
    // local copy is still in use here.
    this.target = null;

    // Nulling the activity's view fields means the activity no longer references the views after
    // unbinding.
    target.tilt_right_tv = null;
    target.tv_zhuanshi = null;
    target.tv_jinbi = null;
    target.tv_meilizhi = null;
    target.tv_ketixianMoney = null;
    target.tv_mianfeiTime = null;
    target.tvExchange = null;
    target.tvGoddessValue = null;
    target.rlCoin = null;

    // Removing each listener drops the captured activity reference held by the view, and nulling
    // the field releases the view itself.
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f090583.setOnClickListener(null);
    view7f090583 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
