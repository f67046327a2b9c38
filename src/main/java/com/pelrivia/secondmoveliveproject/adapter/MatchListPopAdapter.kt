/*
 * Shows each MatchListBean as a row with its avatar, a fixed highlighted title, its per-minute
 * diamond income and a rank badge on the first three rows. Tapping a row's button first writes
 * that entry's roomId, as an Int, into the TRTCHelper singleton and then calls the optional
 * iClickJoinRoom listener with the row's position and entry. The list is used by reference, so
 * callers that change it must notify the adapter themselves.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.by.im.utils.TRTCHelper
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.MatchListBean
import com.pelrivia.secondmoveliveproject.databinding.ItemMatchListPopBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class MatchListPopAdapter (var act:Activity,var list:ArrayList<MatchListBean> = ArrayList()):RecyclerView.Adapter<MatchListPopAdapter.ViewHolder>(){
    /**
     * The host implements this to act when a row's join button is tapped.
     */
    interface IClickJoinRoom{
        fun joinRoom(position: Int,bean: MatchListBean)
    }
    /**
     * Null until the host assigns it; a tap then still sets the room id but nothing else follows.
     */
    var iClickJoinRoom:IClickJoinRoom?=null

    inner class ViewHolder(var binding: ItemMatchListPopBinding):RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding= ItemMatchListPopBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {
            GlideUtils.loadReduceAvatar(list[position].pic,ivAvatar)
            tvTitle.text= Html.fromHtml("<html>用户发起<font color='#FFE311'>视频</font>匹配</html>")
            // The diamond value sits inside the coloured span, so the number and its unit share
            // the highlight colour.
            tvFee.text=Html.fromHtml("<html>收入 <font color='#FFE311'>"+list[position].diamond+"钻石/分钟</font></html>")//diamond
            // Reset to VISIBLE on every bind because a recycled holder may still have GONE from a
            // row at position 3 or later.
            ivOrder.visibility=View.VISIBLE
            // Positions 0, 1 and 2 get the first, second and third badges; for example, position 5
            // hides the badge.
            when(position){
                0->{
                    ivOrder.setImageResource(R.drawable.ic_qd_first)
                }
                1->{
                    ivOrder.setImageResource(R.drawable.ic_qd_second)
                }
                2->{
                    ivOrder.setImageResource(R.drawable.ic_qd_third)
                }
                else->ivOrder.visibility=View.GONE
            }

            ivBtn.setOnClickListener{
                // The room id is stored before the callback runs, so the listener can read it from
                // TRTCHelper.
                TRTCHelper.getInstance().roomId = list[position].roomId.toInt()
                iClickJoinRoom?.joinRoom(position,list[position])
            }
        }
    }
}
