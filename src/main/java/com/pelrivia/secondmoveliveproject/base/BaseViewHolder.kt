package com.pelrivia.secondmoveliveproject.base

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder with cached lookups. getView has two faces: Kotlin sees getView(id): View, Java sees the
 * generic <T extends View> T getView(int).
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @JvmSynthetic
    @JvmName("getViewKt")
    fun getView(id: Int): View = getViewJ(id)

    @Suppress("UNCHECKED_CAST")
    @JvmName("getView")
    fun <T : View> getViewJ(id: Int): T {
        var v = views.get(id)
        if (v == null) {
            v = itemView.findViewById(id)
            views.put(id, v)
        }
        return v as T
    }

    fun getTextView(id: Int): TextView = getViewJ(id)

    fun getImageView(id: Int): ImageView = getViewJ(id)

    fun setTextView(id: Int, text: CharSequence?) {
        getTextView(id).text = text
    }
}
