/*
 * Shows each string as a label; an empty or blank entry shows an icon instead, and tapping that
 * icon opens EditlAbelActivity. Each row shows exactly one of the two views.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.activity.EditlAbelActivity
import com.pelrivia.secondmoveliveproject.databinding.ItemMineLabelBinding

/**
 * cx is only used to start the edit screen, and the list is read by reference.
 */
class MineLabelAdapter(var cx: Context, var list: ArrayList<String> = ArrayList()) :
    RecyclerView.Adapter<MineLabelAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemMineLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMineLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {
            tvBiaoqian.text = list[position]
            // isNullOrBlank also counts whitespace-only entries, and both views are set on every
            // bind because holders are reused.
            if (list[position].isNullOrBlank()) {
                tvBiaoqian.visibility = View.GONE
                ivLabel.visibility = View.VISIBLE
            } else {
                tvBiaoqian.visibility = View.VISIBLE
                ivLabel.visibility = View.GONE
            }
            // The listener is attached on every row, but the icon is GONE unless the entry is
            // blank, so only blank rows respond.
            ivLabel.setOnClickListener {
                cx.startActivity(
                    Intent(
                        cx,
                        EditlAbelActivity::class.java
                    )
                )

            }
        }
    }
}
