/*
 * Looks up RechargeActivity's views under a source view, writes ten of them into the activity's
 * fields and attaches five click listeners that call the activity's handler methods. Each
 * clickable view is also kept in a field of this binding, so unbind can detach its listener later.
 * Call unbind at most once: it clears the target first and throws on a second call. The listeners
 * are butterknife's debouncing ones, which drop a rapid repeat click.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Binds RechargeActivity's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the record that bindings were already
   * cleared.
   */
  private RechargeActivity target;

  /**
   * These five views are kept only so unbind can take their listeners off.
   */
  private View rl_backView0;
  private View tv_acceptView1;
  private View ll_weixinView2;
  private View ll_zhifubaoView3;
  private View tv_quedingView4;

  /**
   * Searches from the window's decor view, so each id may sit anywhere in the activity's content.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // tv_title's id comes from com.wuyuxx.xxul.R rather than the app's own R, and it must still be
    // present in the inflated layout.
    target.tv_title = Utils.findRequiredViewAsType(source, com.wuyuxx.xxul.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
    // The cast is to TextView, so any TextView subclass such as an EditText passes.
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", TextView.class);
    target.iv_zhifubaozhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifubaozhifu, "field 'iv_zhifubaozhifu'", ImageView.class);
    target.iv_weixinzhifu = Utils.findRequiredViewAsType(source, R.id.iv_weixinzhifu, "field 'iv_weixinzhifu'", ImageView.class);
    target.tv_zhuanshiAll = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshiAll, "field 'tv_zhuanshiAll'", TextView.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.tv_chongzhiBL = Utils.findRequiredViewAsType(source, R.id.tv_chongzhiBL, "field 'tv_chongzhiBL'", TextView.class);
    // ll_zhifubao and ll_weixin are stored here as fields and are looked up again below to get
    // click listeners, so the same view is found twice.
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llAliPay'", LinearLayout.class);
    target.llWChatPay = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWChatPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rl_backView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'tv_accept'");
    tv_acceptView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'll_weixin'");
    ll_weixinView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'll_zhifubao'");
    ll_zhifubaoView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tv_quedingView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind fails here instead of dereferencing the views below, which were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it holds no views after unbinding.
    target.tv_title = null;
    target.recy_money_view = null;
    target.et_money_shuru = null;
    target.iv_zhifubaozhifu = null;
    target.iv_weixinzhifu = null;
    target.tv_zhuanshiAll = null;
    target.tv_zhuanshi = null;
    target.tv_chongzhiBL = null;
    target.llAliPay = null;
    target.llWChatPay = null;

    // Removing each listener drops the view's reference to the listener and, through it, to the
    // target activity.
    rl_backView0.setOnClickListener(null);
    rl_backView0 = null;
    tv_acceptView1.setOnClickListener(null);
    tv_acceptView1 = null;
    ll_weixinView2.setOnClickListener(null);
    ll_weixinView2 = null;
    ll_zhifubaoView3.setOnClickListener(null);
    ll_zhifubaoView3 = null;
    tv_quedingView4.setOnClickListener(null);
    tv_quedingView4 = null;
  }
}
