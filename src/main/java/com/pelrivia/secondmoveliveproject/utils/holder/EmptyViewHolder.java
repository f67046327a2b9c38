package com.pelrivia.secondmoveliveproject.utils.holder;

import android.widget.ImageView;

/**
 * Views of a StateLayout page (kept as the page's tag): tip text and picture.
 */
public class EmptyViewHolder extends BaseHolder {
    public ImageView ivImg;
}
