/*
 * Binds the fragment_home_page_anchor layout to public final fields: the root, plus 34 children
 * found by id. inflate creates the tree and passes it to bind. bind checks each required id in a
 * fixed order, throws at the first absent one, and otherwise passes every view to the private
 * constructor in field order. Several fields use library widget types such as ImageFilterView,
 * MarqueeView, XTabLayout and XBanner, so the views under those ids must be of those classes.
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

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public final class FragmentHomePageAnchorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The root view itself, held a second time under this name; it is the same object getRoot
   * returns, so changes through either reference affect one view.
   */
  public final RelativeLayout allLinyout;

  public final ImageFilterView bbb;

  public final RelativeLayout btnSyatemGG;

  public final FrameLayout flContainer;

  public final FrameLayout flUnread;

  public final LinearLayout inHead;

  public final ImageView iv1;

  public final ImageView ivAnimAudio;

  public final ImageView ivAnimVideo;

  public final ImageFilterView ivAvatar;

  public final ImageView ivClose;

  public final ImageView ivCreationRoom;

  public final ImageFilterView ivHi;

  public final ImageView ivMatchIcon;

  public final ImageView ivMatchMore;

  public final ImageView ivRed;

  public final LinearLayout llAutoMatch;

  public final LinearLayout llCity;

  /**
   * Despite the ll prefix this field is an ImageFilterView, and llSearchUser below is an
   * ImageView; bind assigns both from findViewById with no type check, so the layout views under
   * those ids must match or binding fails with ClassCastException.
   */
  public final ImageFilterView llOnlineNotify;

  public final ImageView llSearchUser;

  public final LinearLayout llUnread;

  public final MarqueeView marqueeView;

  public final RelativeLayout rlSvgaLayout;

  public final RelativeLayout rlTab;

  public final RelativeLayout rlTop;

  public final RelativeLayout rlYao;

  public final RecyclerView rvMatchVideo;

  public final XTabLayout tabLayoutFriend;

  public final TextView tvAddress;

  public final TextView tvAutoMatch;

  public final TextView tvOnlineNum;

  public final TextView tvUnread;

  public final TextView tvUnreadName;

  public final ViewPager vpFriend;

  public final XBanner xBanner;

  /**
   * Parameters arrive in the order bind passes them, which is also the field order; many
   * neighbours share a type, such as the ImageView and RelativeLayout runs, so reordering one list
   * still compiles but silently swaps views.
   */
  private FragmentHomePageAnchorBinding(RelativeLayout rootView, RelativeLayout allLinyout,
      ImageFilterView bbb, RelativeLayout btnSyatemGG, FrameLayout flContainer,
      FrameLayout flUnread, LinearLayout inHead, ImageView iv1, ImageView ivAnimAudio,
      ImageView ivAnimVideo, ImageFilterView ivAvatar, ImageView ivClose,
      ImageView ivCreationRoom, ImageFilterView ivHi, ImageView ivMatchIcon, ImageView ivMatchMore,
      ImageView ivRed, LinearLayout llAutoMatch, LinearLayout llCity,
      ImageFilterView llOnlineNotify, ImageView llSearchUser, LinearLayout llUnread,
      MarqueeView marqueeView, RelativeLayout rlSvgaLayout, RelativeLayout rlTab,
      RelativeLayout rlTop, RelativeLayout rlYao, RecyclerView rvMatchVideo,
      XTabLayout tabLayoutFriend, TextView tvAddress, TextView tvAutoMatch, TextView tvOnlineNum,
      TextView tvUnread, TextView tvUnreadName, ViewPager vpFriend, XBanner xBanner) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.bbb = bbb;
    this.btnSyatemGG = btnSyatemGG;
    this.flContainer = flContainer;
    this.flUnread = flUnread;
    this.inHead = inHead;
    this.iv1 = iv1;
    this.ivAnimAudio = ivAnimAudio;
    this.ivAnimVideo = ivAnimVideo;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCreationRoom = ivCreationRoom;
    this.ivHi = ivHi;
    this.ivMatchIcon = ivMatchIcon;
    this.ivMatchMore = ivMatchMore;
    this.ivRed = ivRed;
    this.llAutoMatch = llAutoMatch;
    this.llCity = llCity;
    this.llOnlineNotify = llOnlineNotify;
    this.llSearchUser = llSearchUser;
    this.llUnread = llUnread;
    this.marqueeView = marqueeView;
    this.rlSvgaLayout = rlSvgaLayout;
    this.rlTab = rlTab;
    this.rlTop = rlTop;
    this.rlYao = rlYao;
    this.rvMatchVideo = rvMatchVideo;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAddress = tvAddress;
    this.tvAutoMatch = tvAutoMatch;
    this.tvOnlineNum = tvOnlineNum;
    this.tvUnread = tvUnread;
    this.tvUnreadName = tvUnreadName;
    this.vpFriend = vpFriend;
    this.xBanner = xBanner;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params until it is added somewhere.
   */
  public static FragmentHomePageAnchorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomePageAnchorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind; with true
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home_page_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomePageAnchorBinding bind(View rootView) {
    int id;
    missingId: {
      // Taken before any lookup and cast without a check, so a root that is not a RelativeLayout
      // fails here with ClassCastException, before any missing-id message.
      RelativeLayout allLinyout = (RelativeLayout) rootView;

      id = R.id.bbb;
      // findViewById searches the whole tree, root included, depth-first and returns the first
      // match, so if an id appears twice the first view in that traversal is bound.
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

      id = R.id.in_head;
      LinearLayout inHead = rootView.findViewById(id);
      if (inHead == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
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

      // Ids mix naming styles (ivClose, iv_creationRoom, iv_hi), so each lookup must use the exact
      // R.id name from the layout; a renamed id fails to compile here rather than at runtime.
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

      id = R.id.iv_match_icon;
      ImageView ivMatchIcon = rootView.findViewById(id);
      if (ivMatchIcon == null) {
        break missingId;
      }

      id = R.id.iv_match_more;
      ImageView ivMatchMore = rootView.findViewById(id);
      if (ivMatchMore == null) {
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

      id = R.id.rlYao;
      RelativeLayout rlYao = rootView.findViewById(id);
      if (rlYao == null) {
        break missingId;
      }

      id = R.id.rv_match_video;
      RecyclerView rvMatchVideo = rootView.findViewById(id);
      if (rvMatchVideo == null) {
        break missingId;
      }

      // Library widgets such as XTabLayout are cast from the plain View found under the id; a
      // different class under the same id throws ClassCastException here instead of the
      // missing-view exception.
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

      // Last check; control reaches the constructor only when all 34 lookups succeed, so a partly
      // filled binding is never returned.
      id = R.id.xBanner;
      XBanner xBanner = rootView.findViewById(id);
      if (xBanner == null) {
        break missingId;
      }

      return new FragmentHomePageAnchorBinding((RelativeLayout) rootView, allLinyout, bbb,
          btnSyatemGG, flContainer, flUnread, inHead, iv1, ivAnimAudio, ivAnimVideo, ivAvatar,
          ivClose, ivCreationRoom, ivHi, ivMatchIcon, ivMatchMore, ivRed, llAutoMatch, llCity,
          llOnlineNotify, llSearchUser, llUnread, marqueeView, rlSvgaLayout, rlTab, rlTop, rlYao,
          rvMatchVideo, tabLayoutFriend, tvAddress, tvAutoMatch, tvOnlineNum, tvUnread,
          tvUnreadName, vpFriend, xBanner);
    }
    // Example: if rl_tab is absent, the checks from bbb through rl_svgaLayout have passed and id
    // still holds R.id.rl_tab. The message then reads "Missing required view with ID:
    // <package>:id/rl_tab", and rlTop and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
