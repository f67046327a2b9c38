/*
 * Lists relation levels, each row showing a level label, a description and an optional icon, with
 * a line drawn between rows. Each check sets visibility in both branches, so recycled rows never
 * keep a previous row's line or icon.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.databinding.ItemRelationLevelBinding
import com.pelrivia.secondmoveliveproject.utils.helper.GoddessLevelHelper

class RelationLevelAdapter(
        var mContext: Context,
        var list: ArrayList<GoddessLevelHelper.RelationLevelListData> = arrayListOf()
) : RecyclerView.Adapter<RelationLevelAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemRelationLevelBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRelationLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The last row hides vLine, so the line appears only between rows; a single-item list
            // shows no line at all.
            if (position == list.size - 1){
                vLine.visibility = View.GONE
            }else{
                vLine.visibility = View.VISIBLE
            }
            tvLevel.setText(list[position].level)
            tvContent.setText(list[position].content)
            // A levelIcon of 0 means there is no drawable, so the icon is hidden rather than given
            // that resource id.
            if (list[position].levelIcon == 0){
                ivGd.visibility = View.GONE
            }else{
                ivGd.visibility = View.VISIBLE
                ivGd.setImageResource(list[position].levelIcon)
            }

        }
    }

}
