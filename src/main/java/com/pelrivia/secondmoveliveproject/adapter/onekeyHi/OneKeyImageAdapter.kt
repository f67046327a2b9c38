/*
 * Shows image greetings as fixed-size tiles, three per screen width. Each tile has the picture,
 * its send count, its reply rate, and an under-review label unless oneChatstate is 1. isGroupSet
 * decides what the corner button does: when true, it toggles a single selectPosition and redraws
 * every tile; otherwise, it reports the bean and its position to clickDel. The tile width is
 * computed once in init and applied to each holder when it is created.
 */
package com.pelrivia.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.pelrivia.secondmoveliveproject.databinding.ItemOneKeyImageBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class OneKeyImageAdapter(
    var isGroupSet: Boolean = false,
    var list: ArrayList<OneKeyHiBean> = arrayListOf()
) : RecyclerView.Adapter<OneKeyImageAdapter.ViewHolder>() {
    var iClickListener: IClickListener? = null
    var selectPosition: Int = -1
/**
 * 190 is only a starting value. init replaces it before any holder exists.
 */
private var layoutWidth=190
    init {
        // 48dp of horizontal spacing is removed and the rest is split three ways. For example, a
        // 1080px screen at density 3 gives (1080 - 144) / 3 = 312px per tile.
        layoutWidth = (ScreenUtils.getScreenWidth() -SizeUtils.dp2px(48f)) / 3
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeyImageBinding.inflate(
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
            ivType.visibility = if (list[position].imageShoot == 1) View.VISIBLE else View.GONE
            GlideUtils.loadNormal(list[position].content, ivImage)
            tvSendTotal.text = "发送次数：${list[position].oneChatSendNum}"
            // The rate is replies divided by sends, times 100, truncated toward zero: 3 replies
            // from 8 sends gives 37.5, shown as 37%. With 0 sends and 0 replies, the float
            // division yields NaN, which toInt() turns into 0%.
            tvResponseRate.text = "回复率：${((list[position].oneChatReplyNum * 1.0f/ list[position].oneChatSendNum).times(100)).toInt()}%"
            ivDel.setOnClickListener {
                if(isGroupSet){
                    // Tapping the checked tile again clears the selection to -1. Tapping another
                    // tile moves the single check to it.
                    if(selectPosition==position){
                        selectPosition=-1
                    }else{
                        selectPosition=position
                    }
                    notifyDataSetChanged()
                }else{
                    iClickListener?.clickDel(list[position], position)
                }
            }
            // Outside group mode the icon is never set here, so ivDel keeps the drawable from the
            // layout.
            if(isGroupSet){
                if(selectPosition==position){
                    ivDel.setImageResource(R.drawable.ic_one_key_select)
                }else{
                    ivDel.setImageResource(R.drawable.ic_one_key_noselect)
                }
            }
            // Only oneChatstate 1 hides the review label. Every other value, including 0, shows
            // it.
            if (list[position].oneChatstate == 1) {
                tvAudit.visibility = View.GONE
            } else {
                tvAudit.visibility = View.VISIBLE
            }
        }
    }


    inner class ViewHolder(var binding: ItemOneKeyImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                clLayout.apply {
                    // The size is set once per holder rather than on each bind. The tile is 1.5
                    // times as tall as it is wide (312px becomes 468px), and the image inside is
                    // square at the tile width.
                    layoutParams.width = layoutWidth
                    layoutParams.height = layoutWidth * 3 / 2
                }
                ivImage.layoutParams.height = layoutWidth
                if(isGroupSet){
                    // Group-mode holders start with the unchecked icon. onBindViewHolder then sets
                    // the icon that matches selectPosition.
                    ivDel.setImageResource(R.drawable.ic_one_key_noselect)
                }
            }
        }
    }

    interface IClickListener {
        fun clickDel(bean: OneKeyHiBean, position: Int)
    }
}
