/*
 * Binds PayModelBean rows. A tap stores that row in selectIndex and rebinds the whole list, so
 * only the chosen row is lit.
 */
package com.pelrivia.secondmoveliveproject.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.databinding.ItemPayModelBinding

/**
 * The payment-method list of the recharge dialog; a tap selects one (selectIndex, -1 = none).
 */
class PayModelAdapter : RecyclerView.Adapter<PayModelAdapter.ViewHolder>() {
    /**
     * Typed Any, but every item is cast to PayModelBean when bound, so any other type throws
     * ClassCastException.
     */
    var list: MutableList<Any> = arrayListOf()
    var selectIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPayModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        val bean = list[position] as PayModelBean
        tvName.text = bean.name
        tvDesc.text = bean.desc
        ivCheck.isSelected = position == selectIndex
        // Unselected rows show their check icon dimmed to 30% instead of hiding it; with
        // selectIndex -1 all rows are dimmed.
        ivCheck.alpha = if (position == selectIndex) 1f else 0.3f
        vLine.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        root.setOnClickListener {
            // The position is read at tap time, not captured at bind, so it stays right if rows
            // move; notifyDataSetChanged then rebinds every row, which turns the old choice back
            // off.
            selectIndex = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: ItemPayModelBinding) : RecyclerView.ViewHolder(binding.root)
}
