/*
 * Binds a VipActivity to its layout in the ButterKnife style. The constructor looks up each
 * required view by id and stores typed references in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity's handler methods. Every clickable view
 * is also kept in this object's own fields so that unbind can detach its listener. unbind then
 * clears the activity's view fields and these references, and it may be called only once per
 * binding.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the activity and the clickable views between construction and unbind. The activity's
 * fields are written from outside, so their names must match the activity's declarations.
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared and makes any later unbind
   * call fail.
   */
  private VipActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener. They are
   * assigned only in the two-argument constructor.
   */
  private View tvOpenView;

  private View tvSubmitPriceView;

  private View ivSubmitPriceView;

  private View tvYonghuView;

  private View tvYinsiView;

  private View llPtView;

  private View llGjView;

  private View rlBackView;

  private View rlBack1View;

  private View tvVip1View;

  private View tvVip2View;

  private View tvVip3View;

  private View tvVip4View;

  private View tvVip5View;

  private View tvVip6View;

  public VipActivity_ViewBinding(VipActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be in its
    // window when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists under source or it is not of
    // the given class. The quoted text only names the field in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recyclerPrice, "field 'recyclerPrice'", RecyclerView.class);
    // A view that is both a field and a click target is found once. It is then cast for the field,
    // and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, which
    // passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.tvGj = Utils.findRequiredViewAsType(source, R.id.tv_gj, "field 'tvGj'", TextView.class);
    target.ivGjLine = Utils.findRequiredViewAsType(source, R.id.iv_gj_line, "field 'ivGjLine'", ImageFilterView.class);
    target.ivPtLine = Utils.findRequiredViewAsType(source, R.id.iv_pt_line, "field 'ivPtLine'", ImageFilterView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageFilterView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price_symbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tv_price_symbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_price, "field 'tv_submit_price' and method 'tvSubmitPrice'");
    target.tv_submit_price = Utils.castView(view, R.id.tv_submit_price, "field 'tv_submit_price'", TextView.class);
    tvSubmitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSubmitPrice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit_price, "field 'iv_submit_price' and method 'ivSubmitPrice'");
    target.iv_submit_price = Utils.castView(view, R.id.iv_submit_price, "field 'iv_submit_price'", ImageFilterView.class);
    ivSubmitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSubmitPrice(v);
      }
    });
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    // The tv_yonghu and tv_yinsi handlers take no arguments, so unlike onClick they do not receive
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'tv_yonghu'");
    target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_yonghu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'tv_yinsi'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_yinsi();
      }
    });
    // ll_pt and ll_gj have no field in the activity; only their listeners are set. Both call
    // onClickTab, which receives the view and so can tell the two tabs apart.
    view = Utils.findRequiredView(source, R.id.ll_pt, "method 'onClickTab'");
    llPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gj, "method 'onClickTab'");
    llGjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
    // This id is resolved through the com.wuyuxx.xxul R class rather than the app's own R. The
    // view must still be found under source, or the lookup throws.
    view = Utils.findRequiredView(source, com.wuyuxx.xxul.R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_back1 and all six tvVip views share onClick with tvOpen and rl_back. onClick therefore
    // tells them apart by the view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.rl_back1, "method 'onClick'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip1, "method 'onClick'");
    tvVip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip2, "method 'onClick'");
    tvVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip3, "method 'onClick'");
    tvVip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip4, "method 'onClick'");
    tvVip4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip5, "method 'onClick'");
    tvVip5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip6, "method 'onClick'");
    tvVip6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be cleared first; the activity's fields are then
    // nulled through the local.
    VipActivity target = this.target;
    // A second unbind, or one after the first has cleared target, throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor assigned on the activity. The list must stay in
    // step with the constructor, or the activity keeps references to the old views.
    target.ivHead = null;
    target.tvNickName = null;
    target.vipLogo = null;
    target.llNick = null;
    target.tvVipStatus = null;
    target.recyclerPrice = null;
    target.tvOpen = null;
    target.tvPt = null;
    target.tvGj = null;
    target.ivGjLine = null;
    target.ivPtLine = null;
    target.ivBg = null;
    target.llPrice = null;
    target.tvPrice = null;
    target.tv_time = null;
    target.tv_price_symbol = null;
    target.tv_submit_price = null;
    target.iv_submit_price = null;
    target.chckBox = null;
    target.tv_yonghu = null;
    target.tv_yinsi = null;

    // Each listener is an inner class that holds the activity through the captured target.
    // Removing it first ensures a click on a view that stays alive no longer reaches the activity.
    // The field is nulled only after its listener is removed, since the removal needs the
    // reference.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvSubmitPriceView.setOnClickListener(null);
    tvSubmitPriceView = null;
    ivSubmitPriceView.setOnClickListener(null);
    ivSubmitPriceView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    // The tab, back and tvVip views have no activity field, so they are only reached through these
    // stored references. They are cleared like the others.
    llPtView.setOnClickListener(null);
    llPtView = null;
    llGjView.setOnClickListener(null);
    llGjView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    tvVip1View.setOnClickListener(null);
    tvVip1View = null;
    tvVip2View.setOnClickListener(null);
    tvVip2View = null;
    tvVip3View.setOnClickListener(null);
    tvVip3View = null;
    tvVip4View.setOnClickListener(null);
    tvVip4View = null;
    tvVip5View.setOnClickListener(null);
    tvVip5View = null;
    // This is the last of the fifteen stored views. After this line the binding holds no
    // references, and a further unbind throws at the target check.
    tvVip6View.setOnClickListener(null);
    tvVip6View = null;
  }
}
