/*
 * Binds the views of the activity_one_key_hi_edit layout. The layout has a LinearLayout root
 * holding a back image, three menu entries (image, text, voice) and a ViewPager2, and each menu
 * entry is a container, an indicator view and a label. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up every child once and stores it in a final field, so later access needs no further
 * findViewById calls.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelrivia.secondmoveliveproject.R;

public final class ActivityOneKeyHiEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and llRoot refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a plain View, like ivMenuText and ivMenuVoice, so callers needing a subtype must
   * cast; bind only checks that a view with this ID exists.
   */
  @NonNull
  public final View ivMenuImage;

  @NonNull
  public final View ivMenuText;

  @NonNull
  public final View ivMenuVoice;

  @NonNull
  public final LinearLayout llMenuImage;

  @NonNull
  public final LinearLayout llMenuText;

  @NonNull
  public final LinearLayout llMenuVoice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMenuImage;

  @NonNull
  public final TextView tvMenuText;

  @NonNull
  public final TextView tvMenuVoice;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityOneKeyHiEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull View ivMenuImage, @NonNull View ivMenuText, @NonNull View ivMenuVoice,
      @NonNull LinearLayout llMenuImage, @NonNull LinearLayout llMenuText,
      @NonNull LinearLayout llMenuVoice, @NonNull LinearLayout llRoot,
      @NonNull TextView tvMenuImage, @NonNull TextView tvMenuText, @NonNull TextView tvMenuVoice,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenuImage = ivMenuImage;
    this.ivMenuText = ivMenuText;
    this.ivMenuVoice = ivMenuVoice;
    this.llMenuImage = llMenuImage;
    this.llMenuText = llMenuText;
    this.llMenuVoice = llMenuVoice;
    this.llRoot = llRoot;
    this.tvMenuImage = tvMenuImage;
    this.tvMenuText = tvMenuText;
    this.tvMenuVoice = tvMenuVoice;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With false, the call returns the layout's
    // own root, which bind needs, while a non-null parent still supplies layout params. Adding the
    // view afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.activity_one_key_hi_edit, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHiEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // This ID is read from a different package's R class than the other IDs here, so the lookup
      // matches only if the layout uses that ID.
      id = com.wuyuxx.xxul.R.id.iv_back;
      // findViewById searches rootView and all of its descendants and returns the first match, so
      // an ID reused deeper in the tree resolves to the first view found.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu_image;
      View ivMenuImage = rootView.findViewById(id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.iv_menu_text;
      View ivMenuText = rootView.findViewById(id);
      if (ivMenuText == null) {
        break missingId;
      }

      id = R.id.iv_menu_voice;
      View ivMenuVoice = rootView.findViewById(id);
      if (ivMenuVoice == null) {
        break missingId;
      }

      id = R.id.ll_menu_image;
      LinearLayout llMenuImage = rootView.findViewById(id);
      if (llMenuImage == null) {
        break missingId;
      }

      id = R.id.ll_menu_text;
      LinearLayout llMenuText = rootView.findViewById(id);
      if (llMenuText == null) {
        break missingId;
      }

      id = R.id.ll_menu_voice;
      LinearLayout llMenuVoice = rootView.findViewById(id);
      if (llMenuVoice == null) {
        break missingId;
      }

      // There is no lookup for the root: llRoot is rootView itself. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_menu_image;
      TextView tvMenuImage = rootView.findViewById(id);
      if (tvMenuImage == null) {
        break missingId;
      }

      id = R.id.tv_menu_text;
      TextView tvMenuText = rootView.findViewById(id);
      if (tvMenuText == null) {
        break missingId;
      }

      id = R.id.tv_menu_voice;
      TextView tvMenuVoice = rootView.findViewById(id);
      if (tvMenuVoice == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityOneKeyHiEditBinding((LinearLayout) rootView, ivBack, ivMenuImage,
          ivMenuText, ivMenuVoice, llMenuImage, llMenuText, llMenuVoice, llRoot, tvMenuImage,
          tvMenuText, tvMenuVoice, vp2);
    }
    // id still holds the ID whose lookup returned null. For example, a missing vp2 yields a
    // message ending in its full package:id/vp2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
