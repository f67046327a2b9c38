/*
 * Shows one avatar per OneKeyUserList entry, and the row count follows the size of list. The
 * adapter has no click handling or selection state, so after replacing list the caller has to
 * notify it before rows change.
 */
package com.pelrivia.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyUserList
import com.pelrivia.secondmoveliveproject.databinding.ItemOneKeyUserBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class OneKeyUserAdapter(var list: ArrayList<OneKeyUserList> = arrayListOf()) : RecyclerView.Adapter<OneKeyUserAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeyUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(var binding: ItemOneKeyUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind reloads the entry's pic into the recycled image view, replacing whatever
        // avatar it held.
        GlideUtils.loadReduceAvatar(list[position].pic, holder.binding.ivAvatar)
    }
}
