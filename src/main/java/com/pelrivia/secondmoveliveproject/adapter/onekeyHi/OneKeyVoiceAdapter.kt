/*
 * Binds OneKeyHiBean voice entries into rows showing the clip length in seconds, the send count
 * and a reply-rate percentage, plus an icon whose role depends on isGroupSet. In group-set mode
 * the icon is a single-choice toggle stored in selectPosition, and each tap redraws every row so
 * that only the chosen row carries the selected icon. Otherwise a tap hands the row's bean and
 * position to iClickListener. The list, the mode and the listener are public properties set by the
 * caller.
 */
package com.pelrivia.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.pelrivia.secondmoveliveproject.databinding.ItemOneKeyVoiceBinding

class OneKeyVoiceAdapter(var isGroupSet: Boolean = false, var list: ArrayList<OneKeyHiBean> = arrayListOf()) : RecyclerView.Adapter<OneKeyVoiceAdapter.ViewHolder>() {

    var iClickListener: IClickListener? = null
    /**
     * Index of the single chosen row in group-set mode; -1 means nothing is chosen, and tapping
     * the chosen row again returns it to -1.
     */
    var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeyVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(var binding: ItemOneKeyVoiceBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Starts a new holder with the unselected icon; onBindViewHolder sets the icon again
            // for each bound row.
            if (isGroupSet) {
                binding.ivDel.setImageResource(R.drawable.ic_one_key_group_set_noselect)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // voiceSize is shown as-is with an "s" suffix, so 12 becomes "12s".
        holder.binding.tvVoiceTime.text = "${list[position].voiceSize}s"
        holder.binding.tvSendTotal.text = "发送次数：${list[position].oneChatSendNum}"
        // Reply count divided by send count in float, times 100, truncated: 1 reply from 3 sends
        // gives 33.3, shown as 33%.
        holder.binding.tvResponseRate.text = "回复率：${(list[position].oneChatReplyNum * 1f / list[position].oneChatSendNum * 100).toInt()}%"
        // In group-set mode the icon toggles the selection, otherwise it requests deletion
        holder.binding.ivDel.setOnClickListener {
            if (isGroupSet) {
                selectPosition = if(selectPosition == position){
                    -1
                }else{
                    position
                }
                // Redraws every row so the row chosen before loses its selected icon.
                notifyDataSetChanged()
            }else{
                iClickListener?.clickDel(list[position],position)
            }
        }
        if (isGroupSet) {
            if (selectPosition == position) {
                holder.binding.ivDel.setImageResource(R.drawable.ic_one_key_group_set_select)
            } else {
                holder.binding.ivDel.setImageResource(R.drawable.ic_one_key_group_set_noselect)
            }
        }
        // Only state 1 hides tvAudit; both branches are set because recycled holders would
        // otherwise keep the previous row's visibility.
        if (list[position].oneChatstate == 1) {
            holder.binding.tvAudit.visibility = View.GONE
        } else {
            holder.binding.tvAudit.visibility = View.VISIBLE
        }
    }

    interface IClickListener{
        fun clickDel(bean: OneKeyHiBean, position: Int)
    }
}
