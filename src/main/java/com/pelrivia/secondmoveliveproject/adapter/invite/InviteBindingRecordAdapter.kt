/*
 * Lists binding records, each row showing avatar, nickname, creation time, the other party's code
 * in brackets and a status label. state selects the label's text and color. Tapping the code
 * copies it to the system clipboard and shows a confirmation toast.
 */
package com.pelrivia.secondmoveliveproject.adapter.invite

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.InviteBindingRecordBean
import com.pelrivia.secondmoveliveproject.databinding.ItemInviteBindingBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils

class InviteBindingRecordAdapter(var list: ArrayList<InviteBindingRecordBean.ListDTO> = arrayListOf()) : RecyclerView.Adapter<InviteBindingRecordAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemInviteBindingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInviteBindingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            GlideUtils.loadNormal(list[position].pic, ivAvatar)
            tvNickname.text = list[position].nick
            tvTime.text = list[position].createtime
            tvCode.text = "(${list[position].othercode})"
            // States 0, 1 and 2 each set their own text and color resource, and any other value
            // sets nothing, so a recycled row keeps the previous entry's status.
            when (list[position].state) {
                0 -> {
                    tvStatus.text = "审核中"
                    tvStatus.setTextColor(root.context.resources.getColor(R.color.white45))
                }
                1 -> {
                    tvStatus.text = "通过"
                    tvStatus.setTextColor(root.context.resources.getColor(R.color.trtcliveroom_color_accent))
                }
                2 -> {
                    tvStatus.text = "驳回"
                    tvStatus.setTextColor(root.context.resources.getColor(R.color.red))
                }
            }
            // The copied value is othercode read from the list at tap time, without the brackets
            // added to the displayed text.
            tvCode.setOnClickListener {
                (it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .also { clipboard ->
                        clipboard.text = list[position].othercode
                    }
                ToastshowUtils.showToastSafe("复制成功")
            }
        }
    }


}
