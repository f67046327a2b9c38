package com.pelrivia.secondmoveliveproject.utils.holder;

/**
 * Views of the StateLayout loading page (kept as the page's tag): the tip text.
 */
public class LoadingViewHolder extends BaseHolder {
}
