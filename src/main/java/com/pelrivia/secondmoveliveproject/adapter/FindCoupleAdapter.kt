/*
 * Binds a list of RecommendDZBean users into rows with avatar, nickname and an online indicator,
 * and opens PersonalDetailsActivity for the tapped user. The list is read directly at bind time,
 * so any change to it needs a RecyclerView notify call before rows update.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.bean.RecommendDZBean
import com.pelrivia.secondmoveliveproject.databinding.ItemFindCoupleBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class FindCoupleAdapter(
    var mContext: Context,
    var list: ArrayList<RecommendDZBean> = arrayListOf()
) :
    RecyclerView.Adapter<FindCoupleAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFindCoupleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val pic = list[position].pic
            GlideUtils.loadNormal(pic, ivAvatar)
            tvNickname.text = list[position].nick.toString()
            // Only onlinestatus 1 shows the indicator, and any other value hides it. The else
            // branch is needed because a recycled row may still have VISIBLE from an earlier user.
            if (list[position].onlinestatus == 1) {
                llOnlineStatus.visibility = View.VISIBLE
            } else {
                llOnlineStatus.visibility = View.GONE
            }

            // Both ids are compared as strings, so "self" is sent only when the texts match. For
            // example, 42 vs 42 gives "self" and 42 vs 7 gives "other".
            root.setOnClickListener {
                mContext.startActivity(
                    Intent(
                        mContext, PersonalDetailsActivity::class.java
                    ).putExtra("userid", list[position].id.toString()).putExtra(
                        "isSelfOrOther",
                        if (list[position].id.toString() != UserBeanHelper.getUserBean(mContext).data.id.toString()) "other" else "self"
                    )
                )
            }

        }

    }

    inner class ViewHolder(var binding: ItemFindCoupleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
