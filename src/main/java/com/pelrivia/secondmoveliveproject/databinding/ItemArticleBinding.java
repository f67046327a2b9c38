/*
 * Binds item_article, holding an inner ConstraintLayout, a cover image, a like icon and seven text
 * views for day, description, time, title, and like, reply and scan counts. inflate creates the
 * tree, optionally attaches it, and passes its root to bind. bind resolves all ten children in a
 * fixed order and builds the immutable binding only when each one exists; the first miss aborts
 * with a NullPointerException naming that id. The outer LinearLayout root and clArticleItemRoot
 * are two separate views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Holds the views of item_article, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class ItemArticleBinding implements ViewBinding {
  /**
   * The outer LinearLayout; clArticleItemRoot is a different view nested inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id inside the tree; despite its name, it is not the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clArticleItemRoot;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final ImageView ivArticleLike;

  @NonNull
  public final TextView tvArticleDay;

  @NonNull
  public final TextView tvArticleDesc;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvScanNum;

  /**
   * Seven of these parameters are TextViews, so swapping two of them in the call from bind would
   * still compile but would bind the wrong labels.
   */
  private ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clArticleItemRoot, @NonNull ImageView ivArticleCover, @NonNull ImageView ivArticleLike, @NonNull TextView tvArticleDay, @NonNull TextView tvArticleDesc, @NonNull TextView tvArticleTime, @NonNull TextView tvArticleTitle, @NonNull TextView tvLikeNum, @NonNull TextView tvReplyNum, @NonNull TextView tvScanNum) {
    this.rootView = rootView;
    this.clArticleItemRoot = clArticleItemRoot;
    this.ivArticleCover = ivArticleCover;
    this.ivArticleLike = ivArticleLike;
    this.tvArticleDay = tvArticleDay;
    this.tvArticleDesc = tvArticleDesc;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tvScanNum = tvScanNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root; parent still supplies
    // layout params, which matters when the item is placed in a list container.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      // Attaching by hand requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_article_item_root to tv_scan_num; if tv_article_desc and tv_like_num
    // were both absent, id would be tv_article_desc at the break, since it comes first.
    missingId: {
      id = R.id.cl_article_item_root;
      // A view with the cl_article_item_root id but a different type fails this cast rather than
      // the null check.
      ConstraintLayout clArticleItemRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clArticleItemRoot == null) {
        break missingId;
      }

      id = R.id.iv_article_cover;
      ImageView ivArticleCover = (ImageView) rootView.findViewById(id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.iv_article_like;
      ImageView ivArticleLike = (ImageView) rootView.findViewById(id);
      if (ivArticleLike == null) {
        break missingId;
      }

      id = R.id.tv_article_day;
      TextView tvArticleDay = (TextView) rootView.findViewById(id);
      if (tvArticleDay == null) {
        break missingId;
      }

      id = R.id.tv_article_desc;
      TextView tvArticleDesc = (TextView) rootView.findViewById(id);
      if (tvArticleDesc == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView tvArticleTime = (TextView) rootView.findViewById(id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = (TextView) rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = (TextView) rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = (TextView) rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_scan_num;
      TextView tvScanNum = (TextView) rootView.findViewById(id);
      if (tvScanNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout for the cast.
      return new ItemArticleBinding((LinearLayout) rootView, clArticleItemRoot, ivArticleCover, ivArticleLike, tvArticleDay, tvArticleDesc, tvArticleTime, tvArticleTitle, tvLikeNum, tvReplyNum, tvScanNum);
    }
    // id still holds the lookup that failed, and its resource name is reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
