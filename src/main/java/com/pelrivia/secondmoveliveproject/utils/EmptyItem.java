package com.pelrivia.secondmoveliveproject.utils;

/**
 * List item for the empty state, holding an image resource and a tip.
 */
public class EmptyItem extends BaseItem {

    /**
     *
     * @param resId 空图片id
     * @param tip 提示
     */
    public EmptyItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
