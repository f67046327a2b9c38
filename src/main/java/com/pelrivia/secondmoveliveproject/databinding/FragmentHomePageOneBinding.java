/*
 * Gives typed, final references to the views of the fragment_home_page_one layout, built the same
 * way as the cssj binding. inflate creates the tree, then bind looks up each required child by id:
 * it throws on the first one absent, or passes them all to the private constructor. Here every id
 * comes from this app's R class. The set adds flContainer, iv1, ivClose, ivSeenMeAvatar,
 * llHeadQuickWrap, recyViewFans, rlSeenMe and rlYao, and drops the match, animation, tab and title
 * views of the other binding. As there, allLinyout and getRoot refer to the same RelativeLayout.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Built only through bind, since the constructor is private, and never changed afterwards because
 * every field is final.
 */
public final class FragmentHomePageOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allLinyout;

  @NonNull
  public final ImageFilterView bbb;

  @NonNull
  public final RelativeLayout btnSyatemGG;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flUnread;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCreationRoom;

  @NonNull
  public final ImageFilterView ivHi;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageFilterView ivSeenMeAvatar;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llHeadQuickWrap;

  @NonNull
  public final ImageFilterView llOnlineNotify;

  /**
   * Typed as ImageView, so the layout's element with ll_searchUser must be an ImageView or
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView llSearchUser;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * A RecyclerView reference only; no adapter or layout manager is set by this binding, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView recyViewFans;

  @NonNull
  public final RelativeLayout rlSeenMe;

  @NonNull
  public final RelativeLayout rlSvgaLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlYao;

  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadName;

  @NonNull
  public final ViewPager vpFriend;

  @NonNull
  public final XBanner xBanner;

  private FragmentHomePageOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLinyout, @NonNull ImageFilterView bbb,
      @NonNull RelativeLayout btnSyatemGG, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flUnread, @NonNull ImageView iv1, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivCreationRoom, @NonNull ImageFilterView ivHi,
      @NonNull ImageView ivRed, @NonNull ImageFilterView ivSeenMeAvatar,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llHeadQuickWrap,
      @NonNull ImageFilterView llOnlineNotify, @NonNull ImageView llSearchUser,
      @NonNull LinearLayout llUnread, @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView recyViewFans, @NonNull RelativeLayout rlSeenMe,
      @NonNull RelativeLayout rlSvgaLayout, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlYao, @NonNull XTabLayout tabLayoutFriend,
      @NonNull TextView tvAddress, @NonNull TextView tvOnlineNum, @NonNull TextView tvUnread,
      @NonNull TextView tvUnreadName, @NonNull ViewPager vpFriend, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.bbb = bbb;
    this.btnSyatemGG = btnSyatemGG;
    this.flContainer = flContainer;
    this.flUnread = flUnread;
    this.iv1 = iv1;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCreationRoom = ivCreationRoom;
    this.ivHi = ivHi;
    this.ivRed = ivRed;
    this.ivSeenMeAvatar = ivSeenMeAvatar;
    this.llCity = llCity;
    this.llHeadQuickWrap = llHeadQuickWrap;
    this.llOnlineNotify = llOnlineNotify;
    this.llSearchUser = llSearchUser;
    this.llUnread = llUnread;
    this.marqueeView = marqueeView;
    this.recyViewFans = recyViewFans;
    this.rlSeenMe = rlSeenMe;
    this.rlSvgaLayout = rlSvgaLayout;
    this.rlTop = rlTop;
    this.rlYao = rlYao;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAddress = tvAddress;
    this.tvOnlineNum = tvOnlineNum;
    this.tvUnread = tvUnread;
    this.tvUnreadName = tvUnreadName;
    this.vpFriend = vpFriend;
    this.xBanner = xBanner;
  }

  /**
   * Returns the RelativeLayout root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes get no LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static FragmentHomePageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That keeps the return value as the inflated root, which
    // bind needs, while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_page_one, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached before binding, so a failure in bind leaves it in parent.
    return bind(root);
  }

  /**
   * Checks children in declaration order and reports only the first missing one, even if several
   * are absent.
   */
  @NonNull
  public static FragmentHomePageOneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each null lookup jumps past the constructor call to the error path; successful completion
    // returns from inside the block.
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any id
      // lookup.
      RelativeLayout allLinyout = (RelativeLayout) rootView;

      id = R.id.bbb;
      // The generic findViewById result is cast to ImageFilterView on assignment. A view with id
      // bbb of an unrelated class throws ClassCastException rather than being reported as missing.
      ImageFilterView bbb = rootView.findViewById(id);
      if (bbb == null) {
        break missingId;
      }

      id = R.id.btn_syatemGG;
      RelativeLayout btnSyatemGG = rootView.findViewById(id);
      if (btnSyatemGG == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_unread;
      FrameLayout flUnread = rootView.findViewById(id);
      if (flUnread == null) {
        break missingId;
      }

      // For example, if iv1 is absent while the four views before it exist, id holds R.id.iv1 when
      // the block exits, and the message names that resource.
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_creationRoom;
      ImageView ivCreationRoom = rootView.findViewById(id);
      if (ivCreationRoom == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageFilterView ivHi = rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.ivRed;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_seen_me_avatar;
      ImageFilterView ivSeenMeAvatar = rootView.findViewById(id);
      if (ivSeenMeAvatar == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_head_quick_wrap;
      LinearLayout llHeadQuickWrap = rootView.findViewById(id);
      if (llHeadQuickWrap == null) {
        break missingId;
      }

      id = R.id.ll_online_notify;
      ImageFilterView llOnlineNotify = rootView.findViewById(id);
      if (llOnlineNotify == null) {
        break missingId;
      }

      id = R.id.ll_searchUser;
      ImageView llSearchUser = rootView.findViewById(id);
      if (llSearchUser == null) {
        break missingId;
      }

      id = R.id.ll_unread;
      LinearLayout llUnread = rootView.findViewById(id);
      if (llUnread == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      // Unlike the cssj binding, this layout also has to supply a RecyclerView with id
      // recy_viewFans, or bind fails.
      id = R.id.recy_viewFans;
      RecyclerView recyViewFans = rootView.findViewById(id);
      if (recyViewFans == null) {
        break missingId;
      }

      id = R.id.rl_seen_me;
      RelativeLayout rlSeenMe = rootView.findViewById(id);
      if (rlSeenMe == null) {
        break missingId;
      }

      id = R.id.rl_svgaLayout;
      RelativeLayout rlSvgaLayout = rootView.findViewById(id);
      if (rlSvgaLayout == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlYao;
      RelativeLayout rlYao = rootView.findViewById(id);
      if (rlYao == null) {
        break missingId;
      }

      id = R.id.tab_layout_friend;
      XTabLayout tabLayoutFriend = rootView.findViewById(id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread_name;
      TextView tvUnreadName = rootView.findViewById(id);
      if (tvUnreadName == null) {
        break missingId;
      }

      id = R.id.vp_friend;
      ViewPager vpFriend = rootView.findViewById(id);
      if (vpFriend == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = rootView.findViewById(id);
      if (xBanner == null) {
        break missingId;
      }

      // Runs once all 29 lookups have succeeded. The root is passed both as rootView and as
      // allLinyout.
      return new FragmentHomePageOneBinding((RelativeLayout) rootView, allLinyout, bbb, btnSyatemGG,
          flContainer, flUnread, iv1, ivAvatar, ivClose, ivCreationRoom, ivHi, ivRed,
          ivSeenMeAvatar, llCity, llHeadQuickWrap, llOnlineNotify, llSearchUser, llUnread,
          marqueeView, recyViewFans, rlSeenMe, rlSvgaLayout, rlTop, rlYao, tabLayoutFriend,
          tvAddress, tvOnlineNum, tvUnread, tvUnreadName, vpFriend, xBanner);
    }
    // Resolves the last attempted id to its package:type/entry name; this lookup happens only when
    // a view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the absence as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
