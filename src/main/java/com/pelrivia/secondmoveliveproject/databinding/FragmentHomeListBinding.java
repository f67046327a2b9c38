/*
 * Binds the views of the fragment_home_list layout to typed fields, so callers reach them without
 * repeated lookups. Callers either call inflate, which builds the tree and passes it to bind, or
 * call bind on an existing tree. In both cases each field is set once in the constructor. The
 * in_null child is wrapped in its own AllStatLayoutBinding, and its views are reached through that
 * object.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Nested binding over the in_null subtree, built by AllStatLayoutBinding.bind rather than
   * holding the raw view.
   */
  public final AllStatLayoutBinding inNull;

  public final LinearLayout llOneKeySend;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlView;

  public final TextView tvSend;

  public final TextView tvSendEdit;

  private FragmentHomeListBinding(RelativeLayout rootView, AllStatLayoutBinding inNull,
      LinearLayout llOneKeySend, RecyclerView rvList, SmartRefreshLayout srlView,
      TextView tvSend, TextView tvSendEdit) {
    this.rootView = rootView;
    this.inNull = inNull;
    this.llOneKeySend = llOneKeySend;
    this.rvList = rvList;
    this.srlView = srlView;
    this.tvSend = tvSend;
    this.tvSendEdit = tvSendEdit;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * by hand when asked; attachToParent true with a null parent fails in addView.
   */
  public static FragmentHomeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeListBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view and
    // later ids are never searched; the nested bind runs before the remaining checks.
    missingId: {
      View inNull;
      id = R.id.in_null;
      inNull = rootView.findViewById(id);
      if (inNull == null) {
        break missingId;
      }
      AllStatLayoutBinding binding_inNull = AllStatLayoutBinding.bind(inNull);

      id = R.id.ll_one_key_send;
      LinearLayout llOneKeySend = rootView.findViewById(id);
      if (llOneKeySend == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_view;
      SmartRefreshLayout srlView = rootView.findViewById(id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_edit;
      TextView tvSendEdit = rootView.findViewById(id);
      if (tvSendEdit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even when
      // every child was found.
      return new FragmentHomeListBinding((RelativeLayout) rootView, binding_inNull, llOneKeySend,
          rvList, srlView, tvSend, tvSendEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
