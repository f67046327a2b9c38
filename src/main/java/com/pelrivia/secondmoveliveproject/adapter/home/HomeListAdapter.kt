/*
 * Binds nearby-people entries into rows showing avatar, nickname, address, online badge and
 * wealth-level icon, with the adapter-wide type deciding which extra controls appear. Row taps and
 * llHi taps go to an optional IClickListener, which gets the bound entry, plus its position for
 * clickHi.
 */
package com.pelrivia.secondmoveliveproject.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.databinding.ItemHomeListBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.TagUtils

/**
 * type and list are read on every bind, so after changing either the caller must notify the
 * adapter for rows to update.
 */
class HomeListAdapter(var type: Int, var list: ArrayList<NearbyPeopleBean.DataBean> = arrayListOf()) : RecyclerView.Adapter<HomeListAdapter.ViewHolder>() {

    var iClickListener: IClickListener? = null

    inner class ViewHolder(var binding: ItemHomeListBinding) : RecyclerView.ViewHolder(binding.root)

    interface IClickListener {
        fun clickHi(bean: NearbyPeopleBean.DataBean, position: Int)
        fun clickItem(bean: NearbyPeopleBean.DataBean)
        fun clickChat(bean: NearbyPeopleBean.DataBean)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            GlideUtils.loadReduceAvatar(
                list[position].usericon,
                ivAvatar
            )
            tvNickname.text = list[position].usernick.toString()
            tvLocation.text = (list[position].address ?: "暂无").toString()
            // The online indicator shows for onlinestatus 0 or 1 and is hidden for any other
            // value.
            ivOnline.visibility = if (list[position].onlinestatus == 0 || list[position].onlinestatus == 1) View.VISIBLE else View.GONE
            TagUtils.setLevel(this.ivLevelDiamond,list[position].wealthLevel)
            // ivLevel is hidden on every bind so a recycled row never keeps it visible, and only
            // type 5 turns it back on.
            ivLevel.visibility = View.GONE
            // Type 4 and every type other than 1 and 5 hide llHi, while type 5 leaves llHi
            // untouched.
            when (type) {
                // type 1 keeps the default visibility
                1 -> {
                }
                4 ->   llHi.visibility = View.GONE
                5 ->  ivLevel.visibility = View.VISIBLE
                else -> {
                    llHi.visibility = View.GONE
                }
            }
            root.setOnClickListener {
                iClickListener?.clickItem(list[position])
            }
            // The llHi control says hi (clickHi) until the row is marked, then opens the chat.
            llHi.setOnClickListener {
                // Only isBeckoning equal to 1 routes to clickChat, and any other value, such as 0,
                // routes to clickHi with the bound position.
                if (list[position].isBeckoning == 1) iClickListener?.clickChat(list[position])
                else iClickListener?.clickHi(list[position], position)
            }

        }
    }
}
