/*
 * Shows each function entry of a level detail as a row with its title, description and an icon.
 * The icon is looked up from the title text through GoddessLevelHelper, so entries with the same
 * title get the same icon whatever their position.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.bean.LevelDetailBean
import com.pelrivia.secondmoveliveproject.databinding.ItemLevelDetailBinding
import com.pelrivia.secondmoveliveproject.utils.helper.GoddessLevelHelper

class LevelDetailAdapter(
    var list: ArrayList<LevelDetailBean.FunctionInfosDTO> = arrayListOf()
) : RecyclerView.Adapter<LevelDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLevelDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        tvTitle.text = list[position].title
        tvContent.text = list[position].description
        // Changing an entry's title therefore also changes which icon is shown.
        ivIcon.setImageResource(GoddessLevelHelper.getLevelDetailIcon(list[position].title))
    }

    inner class ViewHolder(var binding: ItemLevelDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
