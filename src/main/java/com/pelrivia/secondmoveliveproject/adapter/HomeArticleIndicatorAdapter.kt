/*
 * Draws one indicator dot per list element. The dot at selectIndex gets the highlighted shape and
 * every other dot gets the normal one.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.databinding.ItemIndicatorBinding

class HomeArticleIndicatorAdapter(var list: ArrayList<Any> = ArrayList()) : RecyclerView.Adapter<HomeArticleIndicatorAdapter.ViewHolder>() {
    /**
     * Starts at -1, so no dot is highlighted. A new value shows only on dots that are rebound, so
     * the caller has to notify the adapter.
     */
    var selectIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectIndex == position) {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator)
        } else {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator_normal)
        }
    }

    inner class ViewHolder(var binding: ItemIndicatorBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
