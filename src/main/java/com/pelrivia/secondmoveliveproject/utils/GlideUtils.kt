/*
 * Wraps Glide image loading for ImageViews, with every loader using the application context from
 * BaseAppLication rather than a view or activity context. Each loader returns early on a null or
 * empty URL. Depending on the method, it also adds the heard placeholder and error image, appends
 * a size suffix to the URL, loads as a bitmap or applies a blur. locUriParse builds an
 * android.resource Uri from a resource id.
 */
package com.pelrivia.secondmoveliveproject.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseAppLication

object GlideUtils {
    /**
     * These are suffixes appended to remote URLs as a query asking the image host to resize by
     * height, h_200 and h_900.
     */
    const val REDUCE_2_2H200 = "?x-oss-process=image/resize,m_lfit,h_200"
    const val REDUCE_2_2H600 = ""
    const val REDUCE_2_2H900 = "?x-oss-process=image/resize,m_lfit,h_900"


    fun loadReduceAvatar(url: String?, image: ImageView) {
        url ?: return
        if (url.isNullOrEmpty()) return
        // Exceptions thrown while building or starting the request are printed rather than
        // propagated; loadReduceBigAvatar has no such guard.
        try {
            Glide.with(BaseAppLication.getAppContext()).load(url).apply {
                placeholder(R.mipmap.heard)
                error(R.mipmap.heard)
            }.into(image)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadReduceBigAvatar(url: String?, image: ImageView) {
        url ?: return
        if (url.isNullOrEmpty()) return
        Glide.with(BaseAppLication.getAppContext()).load("$url").apply {
            placeholder(R.mipmap.heard)
            error(R.mipmap.heard)
        }.into(image)
    }

    fun loadNormal(url: String?, image: ImageView?) {
        url ?: return
        image ?: return
        if (url.isNullOrEmpty()) return
        // Only URLs starting with "http" get the h_900 suffix. A file path, for example, is loaded
        // unchanged.
        if (url.startsWith("http"))
            Glide.with(BaseAppLication.getAppContext()).load("$url$REDUCE_2_2H900")
                .into(image)
        else Glide.with(BaseAppLication.getAppContext()).load("$url")
            .into(image)
    }

    fun loadVideoCover(url: String?, image: ImageView) {
        url ?: return
        if (url.isNullOrEmpty()) return
        // asBitmap makes Glide deliver one still bitmap instead of a possibly animated drawable.
        Glide.with(BaseAppLication.getAppContext()).asBitmap().load("$url")
            .into(image)
    }

    fun loadNormal(url: String?, image: ImageView, scale: String) {
        url ?: return
        if (url.isNullOrEmpty()) return
        // scale is appended verbatim, so the caller supplies the whole suffix, including its
        // leading "?".
        Glide.with(BaseAppLication.getAppContext()).load("$url$scale").into(image)
    }

    fun loadNormalGS(url: String?, image: ImageView, radius: Int, width: Int = 0) {
        url ?: return
        if (url.isNullOrEmpty()) return
        // The blur strength comes from radius, 10 when radius is 0; a non-zero width resizes the image
        // to a width-by-width square.
        val option = RequestOptions().transform(BlurTransformation(if (radius > 0) radius else 10))
        if (width != 0) {
            option.override(width, width)
        }

        Glide.with(BaseAppLication.getAppContext()).load(url).apply(option)
            .into(image)
    }

    /**
     * 本地资源图片转为Uri
     */
    fun locUriParse(ct: Context, imgId: Int): Uri {
        val r = ct.resources;
        val uri =
            Uri.parse(
                ("android.resource://"
                        + r.getResourcePackageName(imgId)) + "/"
                        + r.getResourceTypeName(imgId) + "/" + r.getResourceEntryName(imgId)
            )
        return uri
    }

}
