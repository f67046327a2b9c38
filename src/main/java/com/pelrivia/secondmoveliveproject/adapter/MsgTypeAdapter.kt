/*
 * Shows message-type labels as a row of tabs with one highlighted at a time. The highlighted index
 * lives in select, starting at 0. Tapping a label moves select there and rebinds all rows, so the
 * old tab goes back to its normal background.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.databinding.ItemMsgTypeBinding

/**
 * 消息页类型 adapter
 **/
class MsgTypeAdapter (var list: ArrayList<String> = ArrayList()):RecyclerView.Adapter<MsgTypeAdapter.ViewHolder>(){

    inner class ViewHolder(var binding: ItemMsgTypeBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * 0 highlights the first entry before any tap; a value outside the list highlights none.
     */
    var select = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMsgTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
      return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvType.text = list[position]
        // Both branches set a background, so a recycled holder never keeps the selected drawable.
        if (select==position){
            holder.binding.tvType.setBackgroundResource(R.drawable.shape_btn_dom)
        }else{
            holder.binding.tvType.setBackgroundResource(R.drawable.shape_btn_sm_normal)
        }
        holder.binding.tvType.setOnClickListener {
            // The position captured at bind time becomes the selection, and notifyDataSetChanged
            // rebinds every row; for example, tapping index 2 while 0 is selected changes both.
            select = position
            notifyDataSetChanged()
        }
    }
}
