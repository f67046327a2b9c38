package com.pelrivia.secondmoveliveproject.utils;

/**
 * List item for the error state, holding an image resource and a tip.
 */
public class ErrorItem extends BaseItem {

    /**
     *
     * @param resId 错误图片id
     * @param tip 提示
     */
    public ErrorItem(int resId, String tip) {
        setResId(resId);
        setTip(tip);
    }
}
