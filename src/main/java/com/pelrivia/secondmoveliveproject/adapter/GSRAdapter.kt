/*
 * Lists GoddessServiceRuleBean rules, styling each row as a score increase or decrease and showing
 * its category, index and serviceNum values.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.pelrivia.secondmoveliveproject.databinding.ItemGsrBinding

class GSRAdapter(
    var list: ArrayList<GoddessServiceRuleBean.RulesDTO> = arrayListOf()
) :
    RecyclerView.Adapter<GSRAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGsrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // Only type 1 gets the increase icon, label, purple text and background. Every other
            // type value, including 0 or unknown codes, falls to the decrease style.
            if (list[position].type == 1) {
                ivIcon.setImageResource(R.drawable.ic_gsr_increase)
                tvType.text = "加分"
                // Both branches set the icon, label, color and background, so a recycled row never
                // keeps the other style.
                tvSubtitle.setTextColor(Color.parseColor("#8C58E4"))
                tvSubtitle.setBackgroundResource(R.drawable.shape_gsr_increase_bg)
            } else {
                ivIcon.setImageResource(R.drawable.ic_gsr_decrease)
                tvType.text = "减分"
                tvSubtitle.setTextColor(Color.parseColor("#F957A2"))
                tvSubtitle.setBackgroundResource(R.drawable.shape_gsr_decrease_bg)
            }
            tvCategory.text = list[position].category.toString()
            // tvSubtitle, styled above as the colored badge, carries the rule's index, while
            // tvContent shows serviceNum.
            tvSubtitle.text = list[position].index.toString()
            tvContent.text = list[position].serviceNum.toString()
        }
    }

    inner class ViewHolder(var binding: ItemGsrBinding) : RecyclerView.ViewHolder(binding.root)
}
