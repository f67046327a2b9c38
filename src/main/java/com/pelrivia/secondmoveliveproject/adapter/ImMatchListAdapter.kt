/*
 * Binds a list of match entries to rows that show an avatar, a fixed highlighted title, a
 * per-minute diamond income line and a rank badge for the top three positions. Tapping a row's
 * button first stores that entry's room id in the shared TRTCHelper instance, then hands the
 * position and entry to the IClickJoinRoom listener set by the hosting screen.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.by.im.utils.TRTCHelper
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.MatchListBean
import com.pelrivia.secondmoveliveproject.databinding.ItemImMatchListBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class ImMatchListAdapter(
    var list: ArrayList<MatchListBean> = arrayListOf()
) : RecyclerView.Adapter<ImMatchListAdapter.ViewHolder>() {

    /**
     * Optional; when it is null, a button tap still updates the room id but nothing else happens.
     */
    var iClickJoinRoom: IClickJoinRoom? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImMatchListAdapter.ViewHolder =
        ViewHolder(ItemImMatchListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ImMatchListAdapter.ViewHolder, position: Int) = holder.binding.run {
        GlideUtils.loadReduceAvatar(list[position].pic, ivAvatar)
        tvTitle.text = Html.fromHtml("<html>用户发起<font color='#FFE311'>视频</font>匹配</html>")
        tvFee.text = Html.fromHtml("<html>收入 <font color='#FFE311'>${list[position].diamond}钻石/分钟</font></html>")
        // Only the first three entries show a rank badge
        ivOrder.visibility = View.VISIBLE
        when (position) {
            0 -> {
                ivOrder.setImageResource(R.drawable.ic_qd_first)
            }
            1 -> {
                ivOrder.setImageResource(R.drawable.ic_qd_second)
            }
            2 -> {
                ivOrder.setImageResource(R.drawable.ic_qd_third)
            }
            else -> {
                ivOrder.visibility = View.INVISIBLE
            }
        }
        ivBtn.setOnClickListener {
            // Set before the callback so the listener can rely on the room id already being in
            // place.
            TRTCHelper.getInstance().roomId = list[position].roomId.toInt()
            iClickJoinRoom?.joinRoom(position, list[position])
        }
    }

    inner class ViewHolder(var binding: ItemImMatchListBinding) : RecyclerView.ViewHolder(binding.root)

    interface IClickJoinRoom {
        fun joinRoom(position: Int, bean: MatchListBean)
    }
}
