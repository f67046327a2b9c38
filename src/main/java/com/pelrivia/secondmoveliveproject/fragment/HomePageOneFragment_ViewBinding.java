/*
 * Connects HomePageOneFragment to its inflated views. The constructor looks up each id in the
 * source view, writes typed views into the fragment's fields, and attaches click listeners that
 * forward to the fragment's handler methods. Each clickable view is also kept in a field of its
 * own so unbind can detach its listener. unbind must run at most once; afterwards the fragment's
 * view fields are null and the listeners are gone.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binds HomePageOneFragment's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class HomePageOneFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as cleared.
   */
  private HomePageOneFragment target;

  /**
   * One field per click binding, holding the view whose listener unbind must remove. Some are the
   * same views also written into the fragment's fields, such as rl_OnlineVideo and ll_searchUser.
   */
  private View iv_creationRoomView0;
  private View rl_OnlineVideoView1;
  private View ll_online_notifyView2;
  private View rl_signinView3;
  private View ll_searchUserView4;
  private View onClickView5;
  private View onClickView6;
  private View onClickView7;
  private View onClickView8;
  private View onClickView9;

  public HomePageOneFragment_ViewBinding(final HomePageOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so each class given here must match the view's
    // type in the layout or binding fails. The quoted text only names the field in that failure's
    // message.
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.fl_unread = Utils.findRequiredViewAsType(source, R.id.fl_unread, "field 'fl_unread'", FrameLayout.class);
    target.ll_unread = Utils.findRequiredViewAsType(source, R.id.ll_unread, "field 'll_unread'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageFilterView.class);
    target.iv_hi = Utils.findRequiredViewAsType(source, R.id.iv_hi, "field 'iv_hi'", ImageFilterView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv_unread_name = Utils.findRequiredViewAsType(source, R.id.tv_unread_name, "field 'tv_unread_name'", TextView.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivRealVideo = Utils.findRequiredViewAsType(source, R.id.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
    target.ivVoiceMatch = Utils.findRequiredViewAsType(source, R.id.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
    target.rlYao = Utils.findRequiredViewAsType(source, R.id.rlYao, "field 'rlYao'", RelativeLayout.class);
    target.rlSeenMe = Utils.findRequiredViewAsType(source, R.id.rl_seen_me, "field 'rlSeenMe'", RelativeLayout.class);
    target.ivSeenMeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_seen_me_avatar, "field 'ivSeenMeAvatar'", ImageFilterView.class);
    target.llModule2 = Utils.findRequiredViewAsType(source, R.id.llModule2, "field 'llModule2'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rl_OnlineVideo = Utils.findRequiredViewAsType(source, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo'", RelativeLayout.class);
    // ll_searchUser is cast to ImageView here, so the layout view with this id must be an
    // ImageView or a subclass of it.
    target.ll_searchUser = Utils.findRequiredViewAsType(source, R.id.ll_searchUser, "field 'll_searchUser'", ImageView.class);
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_online_notify = Utils.findRequiredViewAsType(source, R.id.ll_online_notify, "field 'll_online_notify'", ImageFilterView.class);
    // Click bindings start here. The view variable is reused for each lookup, and its value is
    // saved into the matching field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_creationRoom, "method 'iv_creationRoom'");
    iv_creationRoomView0 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass. A second tap on this view, or on any other bound view, within
    // that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_creationRoom();
      }
    });
    // rl_OnlineVideo was already bound as a field above; both lookups return the same view, which
    // receives this listener.
    view = Utils.findRequiredView(source, R.id.rl_OnlineVideo, "method 'rl_OnlineVideo'");
    rl_OnlineVideoView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_OnlineVideo();
      }
    });
    // ll_online_notify likewise serves both as a fragment field and as a click view.
    view = Utils.findRequiredView(source, R.id.ll_online_notify, "method 'll_online_notify'");
    ll_online_notifyView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_online_notify();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signin, "method 'rl_signin'");
    rl_signinView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_signin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "method 'll_searchUser'");
    ll_searchUserView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_searchUser();
      }
    });
    // The next five bindings share the fragment's onClick handler. The first four pass the clicked
    // view, so the handler can tell rl_dataing, rl_RealVideo, rl_locdataing and rl_seen_me apart.
    view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
    onClickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RealVideo, "method 'onClick'");
    onClickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locdataing, "method 'onClick'");
    onClickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same view as the rlSeenMe field bound above.
    view = Utils.findRequiredView(source, R.id.rl_seen_me, "method 'onClick'");
    onClickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_welfare, "method 'onClick'");
    onClickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // img_welfare calls the no-argument onClick overload, so that handler receives no view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call finds null and throws instead of
    // clearing the fields twice.
    HomePageOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding these views after they are unbound.
    target.tab_layout_friend = null;
    target.vp_friend = null;
    target.xBanner = null;
    target.marqueeView = null;
    target.fl_unread = null;
    target.ll_unread = null;
    target.iv_avatar = null;
    target.iv_hi = null;
    target.tv_unread = null;
    target.tv_unread_name = null;
    target.rlSvgaLayout = null;
    target.iv1 = null;
    target.ivClose = null;
    target.ivRealVideo = null;
    target.ivVoiceMatch = null;
    target.rlYao = null;
    target.rlSeenMe = null;
    target.ivSeenMeAvatar = null;
    target.llModule2 = null;
    target.flContainer = null;
    target.rl_OnlineVideo = null;
    target.ll_searchUser = null;
    target.tv_online_num = null;
    target.tv_address = null;
    target.ll_online_notify = null;

    // Removing each listener detaches the anonymous listeners, which hold the target, from the
    // views before the fields are cleared.
    iv_creationRoomView0.setOnClickListener(null);
    iv_creationRoomView0 = null;
    rl_OnlineVideoView1.setOnClickListener(null);
    rl_OnlineVideoView1 = null;
    ll_online_notifyView2.setOnClickListener(null);
    ll_online_notifyView2 = null;
    rl_signinView3.setOnClickListener(null);
    rl_signinView3 = null;
    ll_searchUserView4.setOnClickListener(null);
    ll_searchUserView4 = null;
    onClickView5.setOnClickListener(null);
    onClickView5 = null;
    onClickView6.setOnClickListener(null);
    onClickView6 = null;
    onClickView7.setOnClickListener(null);
    onClickView7 = null;
    onClickView8.setOnClickListener(null);
    onClickView8 = null;
    onClickView9.setOnClickListener(null);
    onClickView9 = null;
  }
}
