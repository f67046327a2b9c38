/*
 * Shows travel images from a list of URL strings as square tiles sized from the screen width. Each
 * ViewHolder fixes its tile size once when created, and each bind only loads the URL at its
 * position.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.pelrivia.secondmoveliveproject.databinding.ItemTravelImageBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class TravelImageAdapter(
    var list: ArrayList<String> = arrayListOf()
) :
    RecyclerView.Adapter<TravelImageAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemTravelImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            //圖片長寬
            val picWH =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(110f)) / 2
            // Sizing here runs once per holder rather than on every bind. It relies on the
            // inflated view already having layout params from the parent.
            binding.ivImage.apply {
                layoutParams.width = picWH
                layoutParams.height = picWH
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTravelImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            GlideUtils.loadNormal(list[position], ivImage)

        }
    }
}
