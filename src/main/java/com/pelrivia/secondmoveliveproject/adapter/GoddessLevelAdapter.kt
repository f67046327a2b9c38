/*
 * Fills each row of a level table from a list of RelationLevelListData. isGoddess decides how the
 * level is shown: as a drawable when true, or as text when false. The row's content text is set in
 * both modes. The list and the flag are public vars read at bind time, so replacing them changes
 * only rows bound afterwards.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.databinding.ItemGoddessLevelBinding
import com.pelrivia.secondmoveliveproject.utils.helper.GoddessLevelHelper

/**
 * isGoddess applies to the whole table, not to single rows, so every row takes the same branch.
 */
class GoddessLevelAdapter(var mContext: Context,
                          var list: ArrayList<GoddessLevelHelper.RelationLevelListData> = ArrayList(),
                          var isGoddess: Boolean = false) : RecyclerView.Adapter<GoddessLevelAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGoddessLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (isGoddess) {
            //女神等级
            binding.tvLevel.visibility = View.GONE
            binding.ivGd.visibility = View.VISIBLE
            // A levelIcon of 0 is not a valid resource id, so the image is hidden instead of being
            // passed to setImageResource.
            if (list[position].levelIcon == 0) {
                binding.ivGd.visibility = View.GONE
            } else {
                binding.ivGd.visibility = View.VISIBLE
                binding.ivGd.setImageResource(list[position].levelIcon)
            }
        } else {
            //普通用户等级
            binding.tvLevel.visibility = View.VISIBLE
            binding.ivGd.visibility = View.GONE
            binding.tvLevel.text = list[position].level
        }
        binding.tvContent.text = list[position].content
    }

    inner class ViewHolder(var binding: ItemGoddessLevelBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
