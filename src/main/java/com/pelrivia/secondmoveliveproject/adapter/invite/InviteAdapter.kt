/*
 * Shows invited users as rows with nickname, code, yesterday's income, a total figure, last online
 * time, avatar and a verification label. isMan picks which total is shown, so changing it after
 * binding needs a rebind.
 */
package com.pelrivia.secondmoveliveproject.adapter.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.bean.InviteBean
import com.pelrivia.secondmoveliveproject.databinding.ItemNewInviteUserBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class InviteAdapter(var list: ArrayList<InviteBean.InviteUserBean> = arrayListOf()) : RecyclerView.Adapter<InviteAdapter.ViewHolder>() {

    /**
     * When true, tvTotalReward shows leijichongzhi with a plus sign, and when false it shows
     * totalIncome without one.
     */
    var isMan = false

    inner class ViewHolder(var binding: ItemNewInviteUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewInviteUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val bean = list[position]
            // A null nick falls back to a fixed placeholder text.
            tvNickname.text = bean.nick ?: "无名"
            tvId.text = bean.usercode.toString()
            tvReward.text = "+${bean.yesterdayIncome}"
            if (isMan) {
                tvTotalReward.text = "+${bean.leijichongzhi}"
            } else {
                tvTotalReward.text = bean.totalIncome.toString()
            }
            tvLastOnline.text = "在线：${bean.endonlinetime}"
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            // The verification label appears only when isReal is exactly 2.
            tvVerifyStatus.visibility = if (bean.isReal == 2) View.VISIBLE else View.GONE
        }
    }


}
