/*
 * Binds the fragment_message_three_cs layout to seventeen typed child views, including a
 * ConversationLayout, an ImageFilterView, a RecyclerView, a SmartRefreshLayout, and groups of
 * LinearLayouts, RelativeLayouts and TextViews. inflate creates the tree from
 * R.layout.fragment_message_three_cs and hands its root to bind. bind fetches the children one by
 * one in field order and builds the binding once all are present. The first absent child ends the
 * lookup with an exception that names its resource id.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public final class FragmentMessageThreeCsBinding implements ViewBinding {
  /**
   * getRoot hands back this reference; it is a LinearLayout because bind casts the inflated root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null, because bind only
   * constructs after every lookup found a view.
   */
  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final ImageFilterView ivIntimacy;

  @NonNull
  public final ImageView ivXiaoxiZW;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSystemMessage;

  @NonNull
  public final LinearLayout llTerrace;

  @NonNull
  public final LinearLayout llTract;

  @NonNull
  public final RelativeLayout rlClearMessage;

  @NonNull
  public final RecyclerView rvIntimacy;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvDongtaiHot;

  @NonNull
  public final TextView tvPingtaiHD;

  @NonNull
  public final TextView tvPingtaiTitle;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final RelativeLayout userLinyout;

  /**
   * Only bind invokes this constructor, and it relies on positional arguments; several
   * neighbouring parameters share a type, so changing their order here without matching the call
   * in bind would bind views to the wrong fields without any error.
   */
  private FragmentMessageThreeCsBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull ImageFilterView ivIntimacy,
      @NonNull ImageView ivXiaoxiZW, @NonNull LinearLayout llService,
      @NonNull LinearLayout llSystemMessage, @NonNull LinearLayout llTerrace,
      @NonNull LinearLayout llTract, @NonNull RelativeLayout rlClearMessage,
      @NonNull RecyclerView rvIntimacy, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull TextView tvDongtaiHot, @NonNull TextView tvPingtaiHD,
      @NonNull TextView tvPingtaiTitle, @NonNull TextView tvServiceContent,
      @NonNull TextView tvSystemTime, @NonNull TextView tvSystemTitle,
      @NonNull RelativeLayout userLinyout) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.ivIntimacy = ivIntimacy;
    this.ivXiaoxiZW = ivXiaoxiZW;
    this.llService = llService;
    this.llSystemMessage = llSystemMessage;
    this.llTerrace = llTerrace;
    this.llTract = llTract;
    this.rlClearMessage = rlClearMessage;
    this.rvIntimacy = rvIntimacy;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvDongtaiHot = tvDongtaiHot;
    this.tvPingtaiHD = tvPingtaiHD;
    this.tvPingtaiTitle = tvPingtaiTitle;
    this.tvServiceContent = tvServiceContent;
    this.tvSystemTime = tvSystemTime;
    this.tvSystemTitle = tvSystemTitle;
    this.userLinyout = userLinyout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root element's layout params are not resolved against any container,
   * and the view is left detached.
   */
  @NonNull
  public static FragmentMessageThreeCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageThreeCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params, as attachToRoot is false; the
    // attaching is done by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_message_three_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is set before each findViewById, the value left at the break is the first id whose
   * view is missing; e.g. without tv_pingtaiTitle, id ends as R.id.tv_pingtaiTitle, and the four
   * lookups after it are skipped.
   */
  @NonNull
  public static FragmentMessageThreeCsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      // findViewById covers rootView itself and all its descendants and yields null for an unknown
      // id, which each check below treats as a missing view.
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.iv_intimacy;
      ImageFilterView ivIntimacy = rootView.findViewById(id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = R.id.iv_xiaoxiZW;
      ImageView ivXiaoxiZW = rootView.findViewById(id);
      if (ivXiaoxiZW == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_systemMessage;
      LinearLayout llSystemMessage = rootView.findViewById(id);
      if (llSystemMessage == null) {
        break missingId;
      }

      id = R.id.ll_Terrace;
      LinearLayout llTerrace = rootView.findViewById(id);
      if (llTerrace == null) {
        break missingId;
      }

      id = R.id.ll_tract;
      LinearLayout llTract = rootView.findViewById(id);
      if (llTract == null) {
        break missingId;
      }

      id = R.id.rl_clearMessage;
      RelativeLayout rlClearMessage = rootView.findViewById(id);
      if (rlClearMessage == null) {
        break missingId;
      }

      id = R.id.rv_intimacy;
      RecyclerView rvIntimacy = rootView.findViewById(id);
      if (rvIntimacy == null) {
        break missingId;
      }

      // This lookup takes its id from the com.wuyuxx.xxul R class instead of this package's R.
      id = com.wuyuxx.xxul.R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = rootView.findViewById(id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_dongtai_hot;
      TextView tvDongtaiHot = rootView.findViewById(id);
      if (tvDongtaiHot == null) {
        break missingId;
      }

      id = R.id.tv_pingtaiHD;
      TextView tvPingtaiHD = rootView.findViewById(id);
      if (tvPingtaiHD == null) {
        break missingId;
      }

      id = R.id.tv_pingtaiTitle;
      TextView tvPingtaiTitle = rootView.findViewById(id);
      if (tvPingtaiTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = rootView.findViewById(id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_systemTime;
      TextView tvSystemTime = rootView.findViewById(id);
      if (tvSystemTime == null) {
        break missingId;
      }

      id = R.id.tv_systemTitle;
      TextView tvSystemTitle = rootView.findViewById(id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      id = R.id.user_linyout;
      RelativeLayout userLinyout = rootView.findViewById(id);
      if (userLinyout == null) {
        break missingId;
      }

      // Runs only when all seventeen views were found; the LinearLayout cast throws
      // ClassCastException for a root of any other type.
      return new FragmentMessageThreeCsBinding((LinearLayout) rootView, conversationLayout,
          ivIntimacy, ivXiaoxiZW, llService, llSystemMessage, llTerrace, llTract, rlClearMessage,
          rvIntimacy, smartrefreshlayout, tvDongtaiHot, tvPingtaiHD, tvPingtaiTitle, tvServiceContent,
          tvSystemTime, tvSystemTitle, userLinyout);
    }
    // Java keeps labels apart from variables, so this local can share the name missingId;
    // getResourceName throws Resources.NotFoundException if the id maps to no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
