/*
 * Holds direct references to the views of the fragment_home_page_cssj layout, so callers can use
 * them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by id and throws on the first one that is absent; if all
 * are found, it builds the immutable binding through the private constructor. The root
 * RelativeLayout is held twice: as rootView, returned by getRoot, and as the public allLinyout
 * field. Callers may also call bind directly on a tree they inflated themselves, as long as its
 * root is a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Instances come only from bind, because the constructor is private, and every view field is final
 * and set once there.
 */
public final class FragmentHomePageCssjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allLinyout;

  @NonNull
  public final ImageFilterView bbb;

  @NonNull
  public final RelativeLayout btnSyatemGG;

  @NonNull
  public final FrameLayout flUnread;

  @NonNull
  public final ImageView ivAnimAudio;

  @NonNull
  public final ImageView ivAnimVideo;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivCreationRoom;

  @NonNull
  public final ImageFilterView ivHi;

  @NonNull
  public final ImageView ivMatchIcon;

  @NonNull
  public final ImageView ivRealVideo;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout llAutoMatch;

  @NonNull
  public final LinearLayout llCity;

  /**
   * Declared as ImageFilterView, so the view carrying ll_online_notify in the layout must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView llOnlineNotify;

  /**
   * Declared as ImageView; the layout element with ll_searchUser must match this type for bind to
   * succeed.
   */
  @NonNull
  public final ImageView llSearchUser;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView rlDataing;

  @NonNull
  public final ImageView rlGetDiamon;

  @NonNull
  public final RelativeLayout rlSvgaLayout;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAutoMatch;

  @NonNull
  public final TextView tvOnlineNum;

  /**
   * Filled from an id in the com.wuyuxx.xxul R class rather than this app's R; see bind.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadName;

  @NonNull
  public final ViewPager vpFriend;

  @NonNull
  public final XBanner xBanner;

  private FragmentHomePageCssjBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLinyout, @NonNull ImageFilterView bbb,
      @NonNull RelativeLayout btnSyatemGG, @NonNull FrameLayout flUnread,
      @NonNull ImageView ivAnimAudio, @NonNull ImageView ivAnimVideo,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivCreationRoom,
      @NonNull ImageFilterView ivHi, @NonNull ImageView ivMatchIcon,
      @NonNull ImageView ivRealVideo, @NonNull ImageView ivRed, @NonNull LinearLayout llAutoMatch,
      @NonNull LinearLayout llCity, @NonNull ImageFilterView llOnlineNotify,
      @NonNull ImageView llSearchUser, @NonNull LinearLayout llUnread,
      @NonNull MarqueeView marqueeView, @NonNull ImageView rlDataing, @NonNull ImageView rlGetDiamon,
      @NonNull RelativeLayout rlSvgaLayout, @NonNull RelativeLayout rlTab,
      @NonNull RelativeLayout rlTop, @NonNull XTabLayout tabLayoutFriend,
      @NonNull TextView tvAddress, @NonNull TextView tvAutoMatch, @NonNull TextView tvOnlineNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUnread, @NonNull TextView tvUnreadName,
      @NonNull ViewPager vpFriend, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.bbb = bbb;
    this.btnSyatemGG = btnSyatemGG;
    this.flUnread = flUnread;
    this.ivAnimAudio = ivAnimAudio;
    this.ivAnimVideo = ivAnimVideo;
    this.ivAvatar = ivAvatar;
    this.ivCreationRoom = ivCreationRoom;
    this.ivHi = ivHi;
    this.ivMatchIcon = ivMatchIcon;
    this.ivRealVideo = ivRealVideo;
    this.ivRed = ivRed;
    this.llAutoMatch = llAutoMatch;
    this.llCity = llCity;
    this.llOnlineNotify = llOnlineNotify;
    this.llSearchUser = llSearchUser;
    this.llUnread = llUnread;
    this.marqueeView = marqueeView;
    this.rlDataing = rlDataing;
    this.rlGetDiamon = rlGetDiamon;
    this.rlSvgaLayout = rlSvgaLayout;
    this.rlTab = rlTab;
    this.rlTop = rlTop;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAddress = tvAddress;
    this.tvAutoMatch = tvAutoMatch;
    this.tvOnlineNum = tvOnlineNum;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
    this.tvUnreadName = tvUnreadName;
    this.vpFriend = vpFriend;
    this.xBanner = xBanner;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the layout
   * root's layout_ attributes take effect only when a caller later adds the view somewhere.
   */
  @NonNull
  public static FragmentHomePageCssjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageCssjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so parent is used only to create LayoutParams for the root.
    // With true, inflate would return parent instead of the new root, and bind would then run on
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_page_cssj, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is added, so if a required view is missing, the root stays
    // attached to parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order. When several ids are absent, that order decides which one
   * is reported.
   */
  @NonNull
  public static FragmentHomePageCssjBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it; the block
    // itself can only end by returning the binding.
    missingId: {
      // The root is cast, not looked up, so a rootView that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout allLinyout = (RelativeLayout) rootView;

      id = R.id.bbb;
      // findViewById searches rootView and its descendants, and its result is cast to the
      // variable's type. A view with this id but of another class therefore throws
      // ClassCastException instead of reaching the null check.
      ImageFilterView bbb = rootView.findViewById(id);
      if (bbb == null) {
        break missingId;
      }

      id = R.id.btn_syatemGG;
      RelativeLayout btnSyatemGG = rootView.findViewById(id);
      if (btnSyatemGG == null) {
        break missingId;
      }

      // For example, if bbb and btn_syatemGG exist but fl_unread does not, the block is left with
      // id still equal to R.id.fl_unread, and that resource name ends up in the exception message.
      id = R.id.fl_unread;
      FrameLayout flUnread = rootView.findViewById(id);
      if (flUnread == null) {
        break missingId;
      }

      id = R.id.iv_anim_audio;
      ImageView ivAnimAudio = rootView.findViewById(id);
      if (ivAnimAudio == null) {
        break missingId;
      }

      id = R.id.iv_anim_video;
      ImageView ivAnimVideo = rootView.findViewById(id);
      if (ivAnimVideo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.iv_match_icon;
      ImageView ivMatchIcon = rootView.findViewById(id);
      if (ivMatchIcon == null) {
        break missingId;
      }

      id = R.id.ivRealVideo;
      ImageView ivRealVideo = rootView.findViewById(id);
      if (ivRealVideo == null) {
        break missingId;
      }

      id = R.id.ivRed;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.ll_auto_match;
      LinearLayout llAutoMatch = rootView.findViewById(id);
      if (llAutoMatch == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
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

      id = R.id.rl_dataing;
      ImageView rlDataing = rootView.findViewById(id);
      if (rlDataing == null) {
        break missingId;
      }

      id = R.id.rl_GetDiamon;
      ImageView rlGetDiamon = rootView.findViewById(id);
      if (rlGetDiamon == null) {
        break missingId;
      }

      id = R.id.rl_svgaLayout;
      RelativeLayout rlSvgaLayout = rootView.findViewById(id);
      if (rlSvgaLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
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

      id = R.id.tv_auto_match;
      TextView tvAutoMatch = rootView.findViewById(id);
      if (tvAutoMatch == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the inflated layout must contain a
      // TextView carrying that library's tv_title id.
      id = com.wuyuxx.xxul.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // Reached only when every lookup above found a view. rootView is cast again and passed
      // twice, once as the root and once as allLinyout.
      return new FragmentHomePageCssjBinding((RelativeLayout) rootView, allLinyout, bbb,
          btnSyatemGG, flUnread, ivAnimAudio, ivAnimVideo, ivAvatar, ivCreationRoom, ivHi,
          ivMatchIcon, ivRealVideo, ivRed, llAutoMatch, llCity, llOnlineNotify, llSearchUser,
          llUnread, marqueeView, rlDataing, rlGetDiamon, rlSvgaLayout, rlTab, rlTop, tabLayoutFriend,
          tvAddress, tvAutoMatch, tvOnlineNum, tvTitle, tvUnread, tvUnreadName, vpFriend, xBanner);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the missing id's name is the only failure this method
    // reports for an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
