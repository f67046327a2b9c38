/*
 * Pairs the label image and the tvBiaoqian text view of one item_mine_label row with the row's
 * root. Both inflate overloads end in bind, which also serves callers reusing an existing tree.
 * bind finds the two children or throws, so no field of a returned binding is null.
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
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_mine_label, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemMineLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvBiaoqian;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private ItemMineLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel, @NonNull TextView tvBiaoqian) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvBiaoqian = tvBiaoqian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout parameters. Attaching is a separate addView step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineLabelBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup so the exception can name it. A missing iv_label stops
    // at the first check, and tv_biaoqian is never looked up.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = (ImageView) rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_biaoqian;
      TextView tvBiaoqian = (TextView) rootView.findViewById(id);
      if (tvBiaoqian == null) {
        break missingId;
      }

      return new ItemMineLabelBinding((LinearLayout) rootView, ivLabel, tvBiaoqian);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
