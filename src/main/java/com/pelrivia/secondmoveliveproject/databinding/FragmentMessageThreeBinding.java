/*
 * Binds the fragment_message_three layout to eighteen typed child views, among them a
 * ConversationLayout, a RecyclerView, a SmartRefreshLayout and several LinearLayouts,
 * RelativeLayouts and TextViews. inflate turns R.layout.fragment_message_three into a view tree,
 * optionally adds it to a parent, and passes its root to bind. bind resolves each child by id in
 * the order the fields are declared and stops at the first one not found, throwing with that id's
 * resource name. Otherwise it feeds all of them, with the root cast to LinearLayout, into the
 * private constructor, where every final field is set once.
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

public final class FragmentMessageThreeBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; getRoot exposes it with the
   * same type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public final fields let callers reach each view directly; none can be null, since bind
   * rejects a missing view before construction.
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
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final RelativeLayout userLinyout;

  /**
   * Private and reached only from bind, so the argument order must match the call there; adjacent
   * parameters of the same type, such as the TextViews, would swap silently if they were reordered
   * in only one place.
   */
  private FragmentMessageThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull ImageFilterView ivIntimacy,
      @NonNull ImageView ivXiaoxiZW, @NonNull LinearLayout llService,
      @NonNull LinearLayout llSystemMessage, @NonNull LinearLayout llTerrace,
      @NonNull LinearLayout llTract, @NonNull RelativeLayout rlClearMessage,
      @NonNull RecyclerView rvIntimacy, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull TextView tvDongtaiHot, @NonNull TextView tvPingtaiHD,
      @NonNull TextView tvPingtaiTitle, @NonNull TextView tvService,
      @NonNull TextView tvServiceContent, @NonNull TextView tvSystemTime,
      @NonNull TextView tvSystemTitle, @NonNull RelativeLayout userLinyout) {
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
    this.tvService = tvService;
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
   * Inflates without a parent, so no container supplies layout params for the root element.
   */
  @NonNull
  public static FragmentMessageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; with attachToParent true it must be non-null,
    // since addView is invoked on it directly.
    View root = inflater.inflate(R.layout.fragment_message_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id first, so a failed lookup leaves its own id behind; e.g. a layout
   * lacking rv_intimacy exits with id equal to R.id.rv_intimacy, and the nine later lookups never
   * run.
   */
  @NonNull
  public static FragmentMessageThreeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id, which is what the null checks rely on.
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

      // Unlike the other lookups, which use this package's R, this id comes from the
      // com.wuyuxx.xxul R class.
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

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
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

      // Reached only after all eighteen views are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMessageThreeBinding((LinearLayout) rootView, conversationLayout,
          ivIntimacy, ivXiaoxiZW, llService, llSystemMessage, llTerrace, llTract, rlClearMessage,
          rvIntimacy, smartrefreshlayout, tvDongtaiHot, tvPingtaiHD, tvPingtaiTitle, tvService,
          tvServiceContent, tvSystemTime, tvSystemTitle, userLinyout);
    }
    // The String local reuses the label's name, which Java allows because labels have their own
    // namespace; getResourceName throws Resources.NotFoundException for an id with no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
