/*
 * Binds OneKeyHiBean text entries into rows showing the content, the send count and a reply-rate
 * percentage, plus an icon whose role depends on isGroupSet. In group-set mode the icon is a
 * single-choice toggle stored in selectPosition, and each tap redraws every row so that only the
 * chosen row shows the selected icon. Otherwise a tap passes the row's bean and position to
 * iClickListener. Callers set list, isGroupSet and the listener directly as public properties.
 */
package com.pelrivia.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.pelrivia.secondmoveliveproject.databinding.ItemOneKeyTextBinding

class OneKeyTextAdapter(var isGroupSet: Boolean = false, var list: ArrayList<OneKeyHiBean> = arrayListOf()) : RecyclerView.Adapter<OneKeyTextAdapter.ViewHolder>() {

    var iClickListener: IClickListener? = null
    /**
     * Index of the one chosen row in group-set mode, where -1 means none; tapping the chosen row
     * again resets it to -1.
     */
    var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeyTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(var binding: ItemOneKeyTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Gives a new holder the unselected icon; onBindViewHolder sets the icon again for
            // each row it binds.
            if (isGroupSet) {
                binding.ivDel.setImageResource(R.drawable.ic_one_key_group_set_noselect)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvContent.text = "${list[position].content}"
        holder.binding.tvSendTotal.text = "发送次数：${list[position].oneChatSendNum}"
        // Reply count over send count as a float, scaled and truncated, so 3 replies from 4 sends
        // gives 0.75 × 100 = 75, shown as 75%.
        holder.binding.tvResponseRate.text = "回复率：${(list[position].oneChatReplyNum * 1f / list[position].oneChatSendNum * 100).toInt()}%"
        // In group-set mode the icon toggles the selection, otherwise it requests deletion
        holder.binding.ivDel.setOnClickListener {
            if (isGroupSet) {
                selectPosition = if (selectPosition == position) {
                    -1
                } else {
                    position
                }
                // Rebinds all rows, which is what clears the selected icon from the previously
                // chosen row.
                notifyDataSetChanged()
            } else {
                // With no listener set, the tap does nothing.
                iClickListener?.clickDel(list[position], position)
            }
        }
        if (isGroupSet) {
            if (selectPosition == position) {
                holder.binding.ivDel.setImageResource(R.drawable.ic_one_key_group_set_select)
            } else {
                holder.binding.ivDel.setImageResource(R.drawable.ic_one_key_group_set_noselect)
            }
        }
        // Only state 1 hides tvAudit and any other value shows it; both branches are needed
        // because recycled holders keep the last visibility.
        if (list[position].oneChatstate == 1) {
            holder.binding.tvAudit.visibility = View.GONE
        } else {
            holder.binding.tvAudit.visibility = View.VISIBLE
        }
    }

    interface IClickListener {
        fun clickDel(bean: OneKeyHiBean, position: Int)
    }
}
