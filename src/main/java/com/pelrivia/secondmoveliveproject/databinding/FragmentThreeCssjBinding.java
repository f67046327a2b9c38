/*
 * Binds the fragment_three_cssj layout, whose root is a DrawerLayout, to fifteen public view
 * fields. The inflate overloads create the tree and delegate to bind. bind casts the root for
 * drawerView, looks up the other fourteen views by ID in a fixed order, and throws on the first
 * one it cannot find. The holder and getRoot share that one DrawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrivia.secondmoveliveproject.R;

public final class FragmentThreeCssjBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same instance as rootView, taken from the root by a cast rather than found by ID.
   */
  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final ImageView ivAiSayHi;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llAutoHi;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSide;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final TextView tvAutoHi;

  @NonNull
  public final TextView tvDisturbStatus;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager vpFriend;

  /**
   * The call in bind passes arguments in this exact order. Neighbouring parameters of the same
   * type, such as the four ImageViews or four LinearLayouts, would accept a swapped view without a
   * compile error.
   */
  private FragmentThreeCssjBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerView, @NonNull ImageView ivAiSayHi, @NonNull ImageView ivDisturb,
      @NonNull ImageView ivFilter, @NonNull ImageView ivRefresh, @NonNull LinearLayout llAutoHi,
      @NonNull LinearLayout llDisturb, @NonNull LinearLayout llRight, @NonNull LinearLayout llSide,
      @NonNull RecyclerView rvType, @NonNull XTabLayout tabLayoutFriend,
      @NonNull TextView tvAutoHi, @NonNull TextView tvDisturbStatus, @NonNull TextView tvSave,
      @NonNull ViewPager vpFriend) {
    this.rootView = rootView;
    this.drawerView = drawerView;
    this.ivAiSayHi = ivAiSayHi;
    this.ivDisturb = ivDisturb;
    this.ivFilter = ivFilter;
    this.ivRefresh = ivRefresh;
    this.llAutoHi = llAutoHi;
    this.llDisturb = llDisturb;
    this.llRight = llRight;
    this.llSide = llSide;
    this.rvType = rvType;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAutoHi = tvAutoHi;
    this.tvDisturbStatus = tvDisturbStatus;
    this.tvSave = tvSave;
    this.vpFriend = vpFriend;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeCssjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeCssjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, so bind always sees the
    // DrawerLayout.
    View root = inflater.inflate(R.layout.fragment_three_cssj, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeCssjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a DrawerLayout therefore throws
      // ClassCastException even when all fourteen children exist. id is still unassigned at this
      // point, but every break comes after an assignment, which satisfies Java's
      // definite-assignment rule for the code after the block.
      DrawerLayout drawerView = (DrawerLayout) rootView;

      // From here on, each lookup sets id and then searches the whole tree. The first null skips
      // the remaining searches; for example, a missing ll_right means ll_side and the IDs after it
      // are never checked.
      id = R.id.ivAiSayHi;
      ImageView ivAiSayHi = rootView.findViewById(id);
      if (ivAiSayHi == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = rootView.findViewById(id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_auto_hi;
      LinearLayout llAutoHi = rootView.findViewById(id);
      if (llAutoHi == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = rootView.findViewById(id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_side;
      LinearLayout llSide = rootView.findViewById(id);
      if (llSide == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tab_layout_friend;
      XTabLayout tabLayoutFriend = rootView.findViewById(id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.tv_auto_hi;
      TextView tvAutoHi = rootView.findViewById(id);
      if (tvAutoHi == null) {
        break missingId;
      }

      id = R.id.tv_disturb_status;
      TextView tvDisturbStatus = rootView.findViewById(id);
      if (tvDisturbStatus == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_friend;
      ViewPager vpFriend = rootView.findViewById(id);
      if (vpFriend == null) {
        break missingId;
      }

      // The root is cast a second time and passed alongside drawerView, so getRoot() and
      // drawerView return the same object.
      return new FragmentThreeCssjBinding((DrawerLayout) rootView, drawerView, ivAiSayHi, ivDisturb,
          ivFilter, ivRefresh, llAutoHi, llDisturb, llRight, llSide, rvType, tabLayoutFriend,
          tvAutoHi, tvDisturbStatus, tvSave, vpFriend);
    }
    // Runs only after a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
