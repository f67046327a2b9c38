/*
 * Gives typed, direct access to every required view of one layout so callers need no lookups of
 * their own. A caller gets an instance either from one of the two inflate methods, which build the
 * view tree and pass its root to bind, or by calling bind on a tree inflated elsewhere. bind finds
 * each required view by id in a fixed order. It either returns an instance holding all of them or
 * throws on the first one that is absent. After construction an instance only holds final
 * references and does no further work.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_new_invite, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityNewInviteBinding implements ViewBinding {
  /**
   * The top view of the bound tree; bind casts it to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivRule;

  /**
   * Found by ll_root under the root; findViewById also tests the root view itself, so if the root
   * carries that id this field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBinding;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Typed as the SmartRefresh library's SmartRefreshLayout, so the view at sr_view must be that
   * class or a subclass or the cast in bind throws.
   */
  @NonNull
  public final SmartRefreshLayout srView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvAwardMan;

  @NonNull
  public final TextView tvAwardWoman;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvNowCoinCount;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Private so instances come only from bind, which has already rejected every null; each argument
   * is stored unchanged in the field of the same name.
   */
  private ActivityNewInviteBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivBtn, @NonNull ImageView ivRule, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlBinding, @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight, @NonNull SmartRefreshLayout srView, @NonNull RecyclerView rvUser, @NonNull TextView tvAwardMan, @NonNull TextView tvAwardWoman, @NonNull TextView tvCoinCount, @NonNull TextView tvNowCoinCount, @NonNull TextView tvQrcode, @NonNull TextView tvRecord, @NonNull TextView tvSearch, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivBtn = ivBtn;
    this.ivRule = ivRule;
    this.llRoot = llRoot;
    this.rlBinding = rlBinding;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.srView = srView;
    this.rvUser = rvUser;
    this.tvAwardMan = tvAwardMan;
    this.tvAwardWoman = tvAwardWoman;
    this.tvCoinCount = tvCoinCount;
    this.tvNowCoinCount = tvNowCoinCount;
    this.tvQrcode = tvQrcode;
    this.tvRecord = tvRecord;
    this.tvSearch = tvSearch;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the root in its real
    // type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_ attributes get no parent to build params from, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // stays false so the inflater returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_new_invite, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and unattached paths both reach bind with the same root view.
    return bind(root);
  }

  @NonNull
  public static ActivityNewInviteBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when the block is left early it still names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // at its end means all nineteen views were found.
    missingId: {
      id = R.id.et_search;
      // A view of the wrong class under this id throws ClassCastException here instead of being
      // reported as missing.
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first gap: if et_search and iv_back exist
      // but iv_btn does not, the exception names iv_btn and the later ids are never checked.
      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = (ImageView) rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_binding;
      RelativeLayout rlBinding = (RelativeLayout) rootView.findViewById(id);
      if (rlBinding == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SmartRefreshLayout srView = (SmartRefreshLayout) rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = (RecyclerView) rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_award_man;
      TextView tvAwardMan = (TextView) rootView.findViewById(id);
      if (tvAwardMan == null) {
        break missingId;
      }

      id = R.id.tv_award_woman;
      TextView tvAwardWoman = (TextView) rootView.findViewById(id);
      if (tvAwardWoman == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = (TextView) rootView.findViewById(id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_now_coin_count;
      TextView tvNowCoinCount = (TextView) rootView.findViewById(id);
      if (tvNowCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = (TextView) rootView.findViewById(id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = (View) rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = (View) rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each constructor argument is known
      // to be present.
      return new ActivityNewInviteBinding((LinearLayout) rootView, etSearch, ivBack, ivBtn, ivRule, llRoot, rlBinding, rlLeft, rlRight, srView, rvUser, tvAwardMan, tvAwardWoman, tvCoinCount, tvNowCoinCount, tvQrcode, tvRecord, tvSearch, vLeft, vRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as one ending in id/iv_btn rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout missing any
    // required view fails on first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
