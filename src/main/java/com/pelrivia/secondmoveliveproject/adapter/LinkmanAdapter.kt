/*
 * Lists contacts with an avatar, a nickname, the qinmidu value as text and two flag-driven
 * indicators. A tap on a row forwards that row's bean to IClickListener.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.bean.LinkmanBean
import com.pelrivia.secondmoveliveproject.databinding.ItemLinkmanBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class LinkmanAdapter(
    var list: ArrayList<LinkmanBean> = arrayListOf()
) : RecyclerView.Adapter<LinkmanAdapter.ViewHolder>() {

    var iClickListener: IClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLinkmanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        GlideUtils.loadReduceAvatar(list[position].pic, ivAvatar)
        // Only an ismoney of 1 shows the level icon; 0 or any other value hides it with GONE, so
        // the row collapses that space.
        ivLevel.visibility = if (list[position].ismoney == 1) View.VISIBLE else View.GONE
        tvNickname.text = "${list[position].nick}"
        tvTotal.text = "${ list[position].qinmidu}"
        // The same rule applies to onlinestatus: only 1 shows the online indicator.
        ivOnline.visibility = if (list[position].onlinestatus == 1) View.VISIBLE else View.GONE
        root.setOnClickListener {
            // The whole row is the click target; with no listener set, taps do nothing.
            iClickListener?.clickItem(list[position])
        }
    }

    inner class ViewHolder(var binding: ItemLinkmanBinding) : RecyclerView.ViewHolder(binding.root)

    interface IClickListener {
        fun clickItem(bean: LinkmanBean)
    }
}
