/*
 * Binds the activity_circle_search layout: an EditText, an included sub-layout, a back image, a
 * LinearLayout, a RecyclerView and a TextView. bind resolves the six ids in order. The included
 * view is not stored directly; it is wrapped by AllStatLayoutBinding.bind. Any absent id throws
 * before construction, with that id in the message.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of activity_circle_search, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityCircleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Holds the wrapper for the included view rather than the view itself, so callers reach that
   * layout's children through this field.
   */
  @NonNull
  public final AllStatLayoutBinding inNull;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearch;

  private ActivityCircleSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull AllStatLayoutBinding inNull, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull RecyclerView rv, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.inNull = inNull;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rv = rv;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.in_null;
      // The cast to View always succeeds, so this lookup fails only if in_null is absent.
      View inNull = (View) rootView.findViewById(id);
      if (inNull == null) {
        break missingId;
      }
      // Called only after the null check above. Errors raised inside this call do not pass through
      // the label, so the message below never names ids inside the included layout.
      AllStatLayoutBinding binding_inNull = AllStatLayoutBinding.bind(inNull);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Passes the wrapper, not the raw view, as the inNull argument.
      return new ActivityCircleSearchBinding((LinearLayout) rootView, etContent, binding_inNull, ivBack, llRoot, rv, tvSearch);
    }
    // Names the missing id, for example one ending in id/tv_search when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
