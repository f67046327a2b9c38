/*
 * Shows one image per string in the list, loaded through GlideUtils.loadReduceAvatar. It has no
 * click handling and no other state, and changes to the list must be notified by the caller.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.databinding.ItemMinePhotoBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class MinePhotoAdapter(var list:ArrayList<String> = ArrayList()):RecyclerView.Adapter<MinePhotoAdapter.ViewHolder>() {

    inner class ViewHolder(var binding:ItemMinePhotoBinding): RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding= ItemMinePhotoBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return ViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The string at this position goes straight to the loader together with the row's
            // image view.
            GlideUtils.loadReduceAvatar(list[position],ivPhoto)
        }

    }
}
