/*
 * Builds each row in code as a plain TextView, with no layout file, and binds one CoupleBean from
 * list to each row.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.bean.CoupleBean

/** Rows of new couples: "user ♥ other". The screen fills list and redraws. */
class CoupleListAdapter(
    var mContext: Context,
    var list: ArrayList<CoupleBean> = arrayListOf()
) : RecyclerView.Adapter<CoupleListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tv = TextView(parent.context)
        // 12 dp in pixels, e.g. 36 px at density 3.0, applied to all four sides.
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        tv.setPadding(pad, pad, pad, pad)
        tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(tv)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        // A null nick becomes empty, so a pair missing both names reads as just the heart between
        // spaces.
        holder.tv.text = "${bean.userNick ?: ""} ♥ ${bean.otherNick ?: ""}"
    }

    class ViewHolder(val tv: TextView) : RecyclerView.ViewHolder(tv)
}
