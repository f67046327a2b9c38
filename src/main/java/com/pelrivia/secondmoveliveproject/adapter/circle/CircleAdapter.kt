/*
 * Binds each CircleBean to a row, switching between the normal circle layout and a create entry.
 * Taps are routed by type and isJoin to group chat, group join, circle join, circle detail or
 * circle creation. The list is held by reference and read by position both when binding and when a
 * row is tapped. The optional iClickListener is told which circle screen was opened.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.pelrivia.secondmoveliveproject.activity.group.GroupJoinActivity
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.ItemCircleBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUICore

/**
 * Lists circles and groups. The create entry is an ordinary list item marked with isCreate.
 */
// Dormant: created only by CircleSearchActivity (line 109), which nothing starts (J26).
class CircleAdapter(var act: Activity, var list: ArrayList<CircleBean> = ArrayList()) :
    RecyclerView.Adapter<CircleAdapter.ViewHolder>()  {

    /**
     * Optional; when it is null, the circle branches just open their screen with no callback.
     */
    var iClickListener:IClickListener? = null

    inner class ViewHolder(var binding: ItemCircleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemCircleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var binding = holder.binding

        // Create items hide groupMain and tvPay and show llCreate. The else branch restores them
        // because recycled views keep their old visibility.
        if(list[position].isCreate == true){
            binding.groupMain.visibility = View.GONE
            binding.tvPay.visibility = View.GONE
            binding.llCreate.visibility = View.VISIBLE
        }else{
            binding.groupMain.visibility = View.VISIBLE
            binding.tvPay.visibility = View.VISIBLE
            binding.llCreate.visibility = View.GONE
        }

        var bdata = list[position]
        binding.tvTitle.text = bdata.minGroupName
        GlideUtils.loadReduceAvatar(bdata.groupHeads, binding.ivCover)

        // This overrides the tvPay visibility set above. It is hidden for create items or when
        // isMoney is 1; for example, a normal item with isMoney 0 shows it.
        binding.tvPay.visibility = if (bdata.isMoney==1 || bdata.isCreate==true){
            View.GONE
        }else {
            View.VISIBLE
        }
        // The handler captures the bind-time position and reads list[position] when tapped, so
        // list changes need a notify before rows are clicked.
        binding.root.setOnClickListener {
            // Type 2 rows are groups. isJoin 2 opens the chat through TUICore under the registered
            // name GroupChatActivity, with id as chatId; any other value opens GroupJoinActivity
            // using shortId instead.
            if (list[position].type == 2){
                if (list[position].isJoin == 2){
                    val bundle = Bundle()
                    bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP)
                    bundle.putString("chatId", list[position].id.toString())
                    bundle.putString("chatName",
                        list[position].minGroupName)
                    bundle.putString("faceUrl", list[position].groupHeads)

                    TUICore.startActivity("GroupChatActivity", bundle)
                }else{
                    var intent = Intent(act, GroupJoinActivity::class.java)
                    intent.putExtra("circle_id", list[position].shortId.toString())
                    act.startActivity(intent)
                }

            }else{
                // Other types are circles: isJoin 1 opens CircleJoinActivity and reports false,
                // and anything else opens CircleDetailActivity and reports true. Both put the bean
                // itself under "data", which requires CircleBean to be Serializable or Parcelable.
                if (list[position].isJoin == 1){
                    act.startActivity(
                        Intent(
                            act,
                            CircleJoinActivity::class.java
                        ).putExtra("data", list[position])
                            .putExtra("circle_id", list[position].id.toString())
                    )
                    iClickListener?.iClickItem(false)
                }else{
                    act.startActivity(
                        Intent(
                            act,
                            CircleDetailActivity::class.java
                        ).putExtra("data", list[position])
                            .putExtra("circle_id", list[position].id.toString())
                    )
                    iClickListener?.iClickItem(true)
                }
            }

        }
        // This always opens CircleCreateActivity, but llCreate is visible only on create items.
        binding.llCreate.setOnClickListener {
            act.startActivity(
                Intent(
                    act,
                    CircleCreateActivity::class.java
                )
            )
        }
    }


    /**
     * iClickItem receives true after the detail screen is started and false after the join screen.
     */
    interface IClickListener{
        fun iClickItem(isJoin:Boolean)
    }

}
