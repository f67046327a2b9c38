/*
 * Binds fragment_one_key_image, giving typed access to an image list and two text views, tv_add
 * and tv_camera. inflate creates the view tree and passes it to bind; bind can also be called on a
 * tree that already exists. bind resolves the three children in a fixed order and throws on the
 * first absent one, so a returned binding always has every field set.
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
 * Holds the views of fragment_one_key_image, with a LinearLayout as root (written by hand in the shape of the generated ones).
 */
public final class FragmentOneKeyImageBinding implements ViewBinding {
  /**
   * The layout root; the other fields are found inside it by findViewById.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCamera;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private FragmentOneKeyImageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImage, @NonNull TextView tvAdd, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.tvAdd = tvAdd;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneKeyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneKeyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; the optional attach is
    // done by the following addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_one_key_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneKeyImageBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: with rv_image present and tv_add absent, the block breaks with id set to
    // tv_add, tv_camera is never looked up, and the exception names tv_add.
    missingId: {
      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = (TextView) rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView must be a LinearLayout for the
      // cast.
      return new FragmentOneKeyImageBinding((LinearLayout) rootView, rvImage, tvAdd, tvCamera);
    }
    // Turns the failing integer id into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
