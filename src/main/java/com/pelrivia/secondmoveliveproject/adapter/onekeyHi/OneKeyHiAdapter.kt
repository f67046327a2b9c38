/*
 * Binds recommended users into read-only rows of avatar, nickname, age and location. The rows have
 * no click handling and no selection state. list is read on every bind, so a caller that changes
 * it must notify the adapter itself.
 */
package com.pelrivia.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.pelrivia.secondmoveliveproject.databinding.ItemOneKeyHiBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

/**
 * Shows the recommended users.
 */
// Dormant: created only by OneKeyHiDialog, which never shows (J46).
class OneKeyHiAdapter(var list: ArrayList<RecommendHiUserBean> = arrayListOf()) : RecyclerView.Adapter<OneKeyHiAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding= ItemOneKeyHiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
          val pic =  list[position].pic
            GlideUtils.loadNormal(pic,ivAvatar)
            // Nick and age are written through toString(), so any value type prints. Only the
            // address below gets an explicit fallback.
            tvNickname.text=list[position].nick.toString()
            tvAge.text=list[position].age.toString()
            // A null address becomes an empty string, which also clears the location left by a
            // recycled row.
            tvLoc.text=list[position].address?:""
        }
    }

    inner class ViewHolder(var binding: ItemOneKeyHiBinding) :
        RecyclerView.ViewHolder(binding.root)
}
