/*
 * Hides the goddess and rank badge images and maps a goddess label to a rank index; neither setter
 * reads its second argument, so both badges always end up hidden.
 */
package com.galsabex.common.utils

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

object TagUtils {

    /**
     * 女神标签
     */
    fun setGoddessLevel(img: ImageView, goddess: String?) {

        img.visibility = View.GONE

    }

    fun getGoddessLevelIndex(goddess: String?): Int {

        if (TextUtils.isEmpty(goddess)) {
            return 0
        }

        when (goddess) {
            "见习女神" -> {
                return 1
            }
            "耀世女神" -> {
                return 2
            }
            "稀世女神" -> {
                return 3
            }
            "绝世女神" -> {
                return 4
            }

        }
        // Null, empty or unlisted labels all give 0, so 0 means no recognised rank.
        return 0
    }


    /**
     * 段位标签
     */
    fun setLevel(img: ImageView, level: Int) {

        img.visibility = View.GONE

    }
}
