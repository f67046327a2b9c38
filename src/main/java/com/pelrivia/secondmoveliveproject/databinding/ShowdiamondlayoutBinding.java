/*
 * Binds showdiamondlayout: a nested recharge binding, the diamond count text and a placeholder
 * view. inflate creates the tree, attaches it on request and passes the root to bind. bind
 * resolves in_recharge first and hands that found view to IncludeRechargeBinding.bind, which
 * yields the nested binding. It then resolves the two direct views and throws, naming the
 * resource, on the first id it cannot find.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of showdiamondlayout, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ShowdiamondlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRechargeBinding inRecharge;

  @NonNull
  public final TextView tvDiamandNum;

  @NonNull
  public final View viewPlaceHolder;

  private ShowdiamondlayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeRechargeBinding inRecharge, @NonNull TextView tvDiamandNum, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.inRecharge = inRecharge;
    this.tvDiamandNum = tvDiamandNum;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowdiamondlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowdiamondlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is added to the parent by hand, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.showdiamondlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowdiamondlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_recharge;
      // in_recharge is looked up as a plain View because it is the root of an included layout.
      // Only the nested binding, not this view, is stored.
      View inRechargeRoot = rootView.findViewById(id);
      if (inRechargeRoot == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so whatever it throws for its own
      // missing views comes before any check on tv_diamand_num.
      IncludeRechargeBinding inRecharge = IncludeRechargeBinding.bind(inRechargeRoot);

      id = R.id.tv_diamand_num;
      TextView tvDiamandNum = (TextView) rootView.findViewById(id);
      if (tvDiamandNum == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      // No check beyond null is needed here, since the field's type is plain View.
      View viewPlaceHolder = (View) rootView.findViewById(id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point; the root cast requires a LinearLayout as
      // the layout's top element.
      return new ShowdiamondlayoutBinding((LinearLayout) rootView, inRecharge, tvDiamandNum, viewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
