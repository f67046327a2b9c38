package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Loads pictures into image views with Glide (avatars circle-cropped with the default head).
 */
public class HelperGlide {

    public static void loadImg(Context context, String url, ImageView view) {
        if (alive(context)) Glide.with(context).load(url).into(view);
    }

    public static void loadHead(Context context, String url, ImageView view) {
        if (alive(context)) Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_head_man).error(R.mipmap.ic_head_man))
                .into(view);
    }

    /** no error picture: a failed load leaves the view as it was */
    public static void loadNoErrorImage(Context context, String url, ImageView view) {
        if (alive(context)) Glide.with(context).load(url).into(view);
    }

    private static boolean alive(Context context) {
        return context != null && !(context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed());
    }
}
