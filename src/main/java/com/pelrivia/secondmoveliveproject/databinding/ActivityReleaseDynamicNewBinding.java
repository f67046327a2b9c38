/*
 * Gives typed access to every required view of one layout so callers avoid their own lookups. A
 * caller obtains it either through inflate, which builds the tree from the layout resource and
 * passes the root to bind, or by calling bind on a tree it already holds. bind checks twenty-five
 * ids in a fixed order and either returns an instance holding them all or throws on the first id
 * it cannot find. The instance keeps only final references, so it reflects the tree exactly as it
 * was at bind time.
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

/**
 * Holds the views of activity_release_dynamic_new, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ActivityReleaseDynamicNewBinding implements ViewBinding {
  /**
   * The bound tree's top view; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view under et_content must be an EditText or a subclass of it,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final ImageView ivMenuVideo;

  @NonNull
  public final ImageView ivMenuVoice;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Like every field here this view is required; a view hidden with visibility GONE is still found
   * by findViewById, so views should be hidden rather than removed from the layout.
   */
  @NonNull
  public final LinearLayout llAddVoice;

  @NonNull
  public final LinearLayout llCircle;

  /**
   * The image, video and voice entries are each bound as a LinearLayout, ImageView and TextView
   * that share an id suffix, so all nine of these views must exist.
   */
  @NonNull
  public final LinearLayout llMenuImage;

  @NonNull
  public final LinearLayout llMenuVideo;

  @NonNull
  public final LinearLayout llMenuVoice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVoiceLayout;

  @NonNull
  public final RelativeLayout rlVoice;

  /**
   * Bound from the id named rv as it stands; the view there must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMenuImage;

  @NonNull
  public final TextView tvMenuVideo;

  @NonNull
  public final TextView tvMenuVoice;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private so instances come only from bind, after every argument has passed its null check; each
   * is stored unchanged in the matching field.
   */
  private ActivityReleaseDynamicNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivCircleCover, @NonNull ImageView ivLoc, @NonNull ImageView ivMenuImage, @NonNull ImageView ivMenuVideo, @NonNull ImageView ivMenuVoice, @NonNull ImageView ivPlay, @NonNull LinearLayout llAddVoice, @NonNull LinearLayout llCircle, @NonNull LinearLayout llMenuImage, @NonNull LinearLayout llMenuVideo, @NonNull LinearLayout llMenuVoice, @NonNull LinearLayout llRoot, @NonNull LinearLayout llVoiceLayout, @NonNull RelativeLayout rlVoice, @NonNull RecyclerView rv, @NonNull TextView tvCircleName, @NonNull TextView tvCity, @NonNull TextView tvCount, @NonNull TextView tvMenuImage, @NonNull TextView tvMenuVideo, @NonNull TextView tvMenuVoice, @NonNull TextView tvRelease, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivCircleCover = ivCircleCover;
    this.ivLoc = ivLoc;
    this.ivMenuImage = ivMenuImage;
    this.ivMenuVideo = ivMenuVideo;
    this.ivMenuVoice = ivMenuVoice;
    this.ivPlay = ivPlay;
    this.llAddVoice = llAddVoice;
    this.llCircle = llCircle;
    this.llMenuImage = llMenuImage;
    this.llMenuVideo = llMenuVideo;
    this.llMenuVoice = llMenuVoice;
    this.llRoot = llRoot;
    this.llVoiceLayout = llVoiceLayout;
    this.rlVoice = rlVoice;
    this.rv = rv;
    this.tvCircleName = tvCircleName;
    this.tvCity = tvCity;
    this.tvCount = tvCount;
    this.tvMenuImage = tvMenuImage;
    this.tvMenuVideo = tvMenuVideo;
    this.tvMenuVoice = tvMenuVoice;
    this.tvRelease = tvRelease;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding
    // requires.
    return rootView;
  }

  @NonNull
  public static ActivityReleaseDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes get no parent
    // to build params from and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so the
    // inflater returns the inflated root, not the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.activity_release_dynamic_new, parent, false);
    // A true flag with a null parent throws on this addView call, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths hand the same inflated root to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseDynamicNewBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the throw below can name the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block; only finding all twenty-five views
    // reaches the return at its end.
    missingId: {
      id = R.id.et_content;
      // findViewById searches rootView itself and its descendants; a view of the wrong class here
      // throws ClassCastException rather than being reported as missing.
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = (ImageView) rootView.findViewById(id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = (ImageView) rootView.findViewById(id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_menu_image;
      ImageView ivMenuImage = (ImageView) rootView.findViewById(id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.iv_menu_video;
      ImageView ivMenuVideo = (ImageView) rootView.findViewById(id);
      if (ivMenuVideo == null) {
        break missingId;
      }

      id = R.id.iv_menu_voice;
      ImageView ivMenuVoice = (ImageView) rootView.findViewById(id);
      if (ivMenuVoice == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // Order matters for error reports: if every id up to iv_play is present but ll_add_voice is
      // missing, the message names ll_add_voice and no later id is checked.
      id = R.id.ll_add_voice;
      LinearLayout llAddVoice = (LinearLayout) rootView.findViewById(id);
      if (llAddVoice == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = (LinearLayout) rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_menu_image;
      LinearLayout llMenuImage = (LinearLayout) rootView.findViewById(id);
      if (llMenuImage == null) {
        break missingId;
      }

      id = R.id.ll_menu_video;
      LinearLayout llMenuVideo = (LinearLayout) rootView.findViewById(id);
      if (llMenuVideo == null) {
        break missingId;
      }

      id = R.id.ll_menu_voice;
      LinearLayout llMenuVoice = (LinearLayout) rootView.findViewById(id);
      if (llMenuVoice == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_voice_layout;
      LinearLayout llVoiceLayout = (LinearLayout) rootView.findViewById(id);
      if (llVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = (TextView) rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_menu_image;
      TextView tvMenuImage = (TextView) rootView.findViewById(id);
      if (tvMenuImage == null) {
        break missingId;
      }

      id = R.id.tv_menu_video;
      TextView tvMenuVideo = (TextView) rootView.findViewById(id);
      if (tvMenuVideo == null) {
        break missingId;
      }

      id = R.id.tv_menu_voice;
      TextView tvMenuVoice = (TextView) rootView.findViewById(id);
      if (tvMenuVoice == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = (TextView) rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds control falls through to the constructor call.
      id = R.id.tv_voice_time;
      TextView tvVoiceTime = (TextView) rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a LinearLayout, even after all
      // lookups succeeded.
      return new ActivityReleaseDynamicNewBinding((LinearLayout) rootView, etContent, ivBack, ivCircleCover, ivLoc, ivMenuImage, ivMenuVideo, ivMenuVoice, ivPlay, llAddVoice, llCircle, llMenuImage, llMenuVideo, llMenuVoice, llRoot, llVoiceLayout, rlVoice, rv, tvCircleName, tvCity, tvCount, tvMenuImage, tvMenuVideo, tvMenuVoice, tvRelease, tvVoiceTime);
    }
    // Converts the numeric id to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler; a layout lacking any required id fails the first time
    // it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
