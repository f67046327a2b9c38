/*
 * Binds the fragment_live layout to typed references for thirteen child views, including a
 * SmartRefreshLayout, a ViewPager and an XBanner. inflate builds the view tree from
 * R.layout.fragment_live, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up each child by id and passes them with the root to the private constructor. Construction
 * only succeeds when every view was found, so each final field is set once and is never null. A
 * missing view aborts with an exception naming its resource id.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentLiveBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before construction; getRoot
   * returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKaishiLive;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final XBanner xBanner;

  /**
   * Private, so bind is the only caller, and it has already ruled out null for every argument
   * before any assignment here runs.
   */
  private FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivKaishiLive,
      @NonNull LinearLayout llHot, @NonNull LinearLayout llVideo, @NonNull LinearLayout llVoice,
      @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull TextView tvHot,
      @NonNull TextView tvVideo, @NonNull TextView tvVoice, @NonNull View viewLineOne,
      @NonNull View viewLineThree, @NonNull View viewLineTwo, @NonNull ViewPager viewpager,
      @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.ivKaishiLive = ivKaishiLive;
    this.llHot = llHot;
    this.llVideo = llVideo;
    this.llVoice = llVoice;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvHot = tvHot;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
    this.viewpager = viewpager;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element gets no layout params from a container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params; the
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first absent one; e.g. if llVoice is
   * missing, id still holds R.id.llVoice when the block is left, so the exception names that id
   * and the later lookups are skipped.
   */
  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_kaishiLive;
      ImageView ivKaishiLive = rootView.findViewById(id);
      if (ivKaishiLive == null) {
        break missingId;
      }

      id = R.id.llHot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      // This id is read from the com.wuyuxx.xxul R class, not this package's R; findViewById
      // matches it against whatever id the layout gave the view.
      id = com.wuyuxx.xxul.R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = rootView.findViewById(id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = rootView.findViewById(id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_three;
      View viewLineThree = rootView.findViewById(id);
      if (viewLineThree == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = rootView.findViewById(id);
      if (viewLineTwo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = rootView.findViewById(id);
      if (xBanner == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentLiveBinding((LinearLayout) rootView, ivKaishiLive, llHot, llVideo, llVoice,
          smartrefreshlayout, tvHot, tvVideo, tvVoice, viewLineOne, viewLineThree, viewLineTwo,
          viewpager, xBanner);
    }
    // The label and this local share the name missingId without conflict, since Java keeps labels
    // and variables apart; getResourceName throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
