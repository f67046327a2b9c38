/*
 * Shows image URLs in square grid cells, drawing a null or blank entry as an add placeholder
 * instead of an image. Tapping a cell's delete icon reports its bound position through clickDel,
 * and tapping the placeholder calls clickAdd. The adapter itself never changes the list, so the
 * listener must update it and notify the adapter.
 */
package com.pelrivia.secondmoveliveproject.adapter.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.pelrivia.secondmoveliveproject.databinding.ItemInviteBindingImgBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class InviteBindingImageAdapter(var list: ArrayList<String> = arrayListOf()) : RecyclerView.Adapter<InviteBindingImageAdapter.ViewHolder>() {

    var iClickListener: IClickListener? = null

    interface IClickListener {
        fun clickAdd()
        fun clickDel(position: Int)
    }

    inner class ViewHolder(var binding: ItemInviteBindingImgBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The cell side is the screen width minus 50dp, split three ways, so a 1080px screen
            // at density 3 gives (1080 - 150) / 3 = 310px, set once when the holder is created.
            val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50F)) / 3
            binding.rlLayout.run {
                layoutParams.width = width
                layoutParams.height = width
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInviteBindingImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // Both branches set all three visibilities so a recycled cell never shows views left
            // over from its previous entry.
            if (list[position].isNullOrBlank()) {
                ivDelete.visibility = View.GONE
                img.visibility = View.GONE
                rlTemp.visibility = View.VISIBLE
            } else {
                GlideUtils.loadNormal(list[position], img)
                ivDelete.visibility = View.VISIBLE
                img.visibility = View.VISIBLE
                rlTemp.visibility = View.GONE
            }
            ivDelete.setOnClickListener { iClickListener?.clickDel(position) }
            rlTemp.setOnClickListener {
                // The entry is checked again at tap time, so clickAdd fires only while the slot is
                // still empty.
                if (list[position].isNullOrBlank()) {
                    iClickListener?.clickAdd()
                }
            }
        }
    }


}
