package com.pelrivia.secondmoveliveproject.utils

import android.content.Context

/** the status bar's height in pixels (0 when unknown) */
fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}
