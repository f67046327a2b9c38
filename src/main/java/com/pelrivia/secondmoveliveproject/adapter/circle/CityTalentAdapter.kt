/*
 * Shows city talent posts as cards with avatar, optional cover, city, content, hobby, idle time
 * and nickname. A tap either hands the CityTalentBean to iClickListener when one is set, or opens
 * TravelDetailActivity with the post and circleData as extras. The host sets both fields on the
 * adapter. They are read when the card is tapped, not when it is bound, so a later change still
 * takes effect for rows already shown.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.activity.circle.TravelDetailActivity
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.bean.circle.CityTalentBean
import com.pelrivia.secondmoveliveproject.databinding.ItemCityTalentBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import java.io.Serializable

class CityTalentAdapter(
    var act: AppCompatActivity,
    var list: ArrayList<CityTalentBean> = arrayListOf()
) :
    RecyclerView.Adapter<CityTalentAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemCityTalentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCityTalentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    /**
     * 事件回調
     */
    interface IClickListener {
        fun clickItem(cityTalentBean: CityTalentBean)
    }

    /**
     * When non-null, this replaces the default navigation to the travel detail screen for every
     * card.
     */
    var iClickListener: IClickListener? = null

    /**
     * 是否為分享頁面
     */
    var isShare: Boolean = false

    /**
     * 傳給旅程詳情頁的圈子資料
     */
    var circleData: CircleBean? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val data = list[position]
            GlideUtils.loadNormal(data.headImage, ivAvatar)

            // INVISIBLE rather than GONE keeps the cover's space in the layout. The VISIBLE in the
            // else branch undoes it on recycled views.
            if (data.image.isNullOrBlank()) {
                ivCover.visibility = View.INVISIBLE
            } else {
                ivCover.visibility = View.VISIBLE
                // image holds comma-separated URLs and only the first is shown. For example,
                // "a.jpg,b.jpg" loads "a.jpg".
                GlideUtils.loadNormal(data.image.split(",")[0], ivCover)
            }
            tvCity.text = data.city
            tvContent.text = data.content
            tvLike.text = data.hobby
            tvTime.text = data.idleTime
            tvNickname.text = data.nick

            root.setOnClickListener {

                if(iClickListener!=null){
                    iClickListener?.clickItem(data)
                }else {
                    // Without a listener, the post and circleData go to TravelDetailActivity as
                    // Serializable extras. A null circleData is put as a null extra.
                    act.startActivity(
                        Intent(act, TravelDetailActivity::class.java)
                            .putExtra("data_Travel", data as Serializable)
                            .putExtra("data_circle", circleData as Serializable?)
                    )
                }
            }
        }
    }
}
