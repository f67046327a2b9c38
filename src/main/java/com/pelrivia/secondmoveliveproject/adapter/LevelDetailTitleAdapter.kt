/*
 * Renders a row of level titles where the selected one is bold, darker and underlined, and the one
 * at nowLevel carries an extra marker. A tap reports the position to ISelectListener, records it
 * as selected and rebinds every row so the previous selection loses its styling.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.databinding.ItemLevelDetailTitleBinding

class LevelDetailTitleAdapter(
    var act: Activity,
    var list: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<LevelDetailTitleAdapter.ViewHolder>() {

    var iSelectListener: ISelectListener? = null
    /**
     * Starts at 0, so the first title is highlighted before any tap.
     */
    private var selectPosition = 0
    /**
     * -1 matches no position, so no row shows the marker until the caller sets a real index.
     */
    var nowLevel = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLevelDetailTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        if (nowLevel == position) {
            ivNow.visibility = View.VISIBLE
        } else {
            ivNow.visibility = View.GONE
        }
        tvTitle.text = list[position]
        if (position == selectPosition) {
            ivLine.visibility = View.VISIBLE
            tvTitle.setTextColor(act.resources.getColor(R.color.black75))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            ivLine.visibility = View.GONE
            tvTitle.setTextColor(act.resources.getColor(R.color.black45))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        root.setOnClickListener {
            // The listener runs before selectPosition changes. For example, tapping row 2 while
            // row 0 is selected turns row 0 grey and normal and row 2 bold with the underline only
            // after the full rebind.
            iSelectListener?.clickPosition(position)
            selectPosition = position
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(var binding: ItemLevelDetailTitleBinding) : RecyclerView.ViewHolder(binding.root)

    interface ISelectListener {
        fun clickPosition(position: Int)
    }
}
