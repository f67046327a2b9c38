/*
 * Shows nearby users as grid cards with an avatar, nickname, online label, call price and category
 * badge. isVideo switches every card between video and voice mode, which picks the icon, the price
 * shown and the callback the call button fires. Tapping the card itself opens
 * PersonalDetailsActivity for that user. The call button goes to the optional IClickListener
 * instead. Card sizes are computed when each holder is created and are also stored in adapter
 * fields.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.utils.DoubleUtils
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.databinding.ItemHomeOnlineUserBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class HomeOnlineUserAdapter(var act: Activity, var list: ArrayList<NearbyPeopleBean.DataBean> = ArrayList()) : RecyclerView.Adapter<HomeOnlineUserAdapter.ViewHolder>() {

    /**
     * Read during bind, so changing it affects only cards bound afterwards.
     */
    var isVideo: Boolean = true
    var iClickListener: IClickListener? = null;
    var itemWidth = 0
    var imageHeight = 0
    var baseInfoHeight = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHomeOnlineUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        val icon = bean.getUsericon()
        GlideUtils.loadNormal(icon, holder.binding.ivAvatar, "")
        holder.binding.tvNickname.text = "${bean.getUsernick()}"
        if (bean.getOnlinestatus() == 0) {
            holder.binding.tvOnlineStatus.visibility = View.VISIBLE
        } else if (bean.getOnlinestatus() == 1) {
            holder.binding.tvOnlineStatus.visibility = View.VISIBLE
        } else {
            holder.binding.tvOnlineStatus.visibility = View.GONE
        }
        if (isVideo) {
            holder.binding.ivVideo.setImageResource(R.drawable.ic_home_online_video)
            holder.binding.tvFee.text = "${bean.videoPrice}/分钟"
        } else {
            holder.binding.ivVideo.setImageResource(R.drawable.ic_home_online_voice)
            holder.binding.tvFee.text = "${bean.voicePrice}/分钟"
        }

        // The three listed definition values each get their own badge; any other value, including
        // null, falls back to ic_find_dz1.
        holder.binding.ivType.setImageResource(when (bean.definition) {
            "饭搭子" -> R.drawable.ic_find_dz2
            "聊搭子" -> R.drawable.ic_find_dz3
            "玩搭子" -> R.drawable.ic_find_dz4
            else -> R.drawable.ic_find_dz1
        })
        holder.binding.root.setOnClickListener {
            // Taps that DoubleUtils judges too soon after the previous one are dropped, so a
            // double tap opens only one details screen.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Both ids are compared as interpolated strings, so a null on either side becomes
            // "null". The extra is "self" only when the tapped user is the signed-in user.
            act.startActivity(Intent(act, PersonalDetailsActivity::class.java).putExtra("userid", "${bean.getUserid()}").putExtra("isSelfOrOther", if ("${bean.getUserid()}" != "${UserBeanHelper.getUserBean(act).getData().getId()}") "other" else "self"))
        }
        holder.binding.llVideo.setOnClickListener {
            if (isVideo) {
                iClickListener?.clickVideo(position, bean)
            } else {
                iClickListener?.clickVoice(position, bean)
            }
        }
    }

    inner class ViewHolder(var binding: ItemHomeOnlineUserBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each new holder recomputes and overwrites the three adapter size fields before fixing
         * clMedia's height.
         */
        init {
            // two columns across the screen, media area at a 4:5 ratio
            baseInfoHeight = SizeUtils.dp2px(106F)
            itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48F)) / 2
            // Example: on a 1080 px screen where 48 dp is 144 px, itemWidth is (1080-144)/2 = 468
            // and imageHeight is 468/4*5 = 585. The integer division drops any remainder before
            // the multiply.
            imageHeight = itemWidth / 4 * 5
            binding.clMedia.layoutParams.height = imageHeight
        }
    }

    interface IClickListener {
        fun clickVideo(position: Int, bean: NearbyPeopleBean.DataBean)
        fun clickVoice(position: Int, bean: NearbyPeopleBean.DataBean)
        fun clickVoiceSign(position: Int, bean: NearbyPeopleBean.DataBean, iv: ImageView)
    }
}
