/*
 * Binds fragment_one_key_text, holding a text list and an add control under a LinearLayout root.
 * inflate builds the tree and forwards its root to bind, which looks up rv_text then tv_add and
 * throws on the first that is missing, so any returned instance has both fields non-null.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of fragment_one_key_text, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class FragmentOneKeyTextBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final TextView tvAdd;

  private FragmentOneKeyTextBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvText, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rvText = rvText;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneKeyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneKeyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is the layout root; if attachToParent is
    // true, the root is added to parent afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_one_key_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneKeyTextBinding bind(@NonNull View rootView) {
    int id;
    // rv_text is resolved first, so it is the id reported if both children are missing.
    missingId: {
      id = R.id.rv_text;
      RecyclerView rvText = (RecyclerView) rootView.findViewById(id);
      if (rvText == null) {
        break missingId;
      }

      // tv_add is also the id used in the image and voice one-key layouts; findViewById searches
      // only this root's subtree, so the shared id resolves to this layout's own view.
      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws a ClassCastException.
      return new FragmentOneKeyTextBinding((LinearLayout) rootView, rvText, tvAdd);
    }
    // Reached only by a break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
