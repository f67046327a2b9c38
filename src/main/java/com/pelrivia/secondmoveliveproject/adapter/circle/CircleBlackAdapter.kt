/*
 * Binds circles into rows that show either the title and cover or, for create entries, a create
 * tile. A tap on a circle row opens the join screen or the detail screen, passing the bean under
 * "data" and its id as a string under "circle_id". It then tells the optional listener true after
 * opening the detail screen and false after the join screen. The isUpdate flag is read on every
 * bind: it shows the update marker and sends every row tap to the detail screen. A tap on the
 * create tile branches on the stored user's isSettled value.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.pelrivia.secondmoveliveproject.activity.circle.CircleMasterAuthenticationActivity
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.ItemCircleBlackBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * Each row is a circle. A bean with isCreate set shows the create tile instead of the title and
 * cover.
 */
// Dormant: nothing creates this adapter (J26).
class CircleBlackAdapter(
    var act: Activity,
    var list: ArrayList<CircleBean> = ArrayList()
) : RecyclerView.Adapter<CircleBlackAdapter.ViewHolder>() {


    /**
     * Private; reached only through getIClickListener and setIClickListener, and null means no
     * callback after a tap.
     */
    private var iClickListener: IClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemCircleBlackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only onBindViewHolder reads this, so after changing it the adapter must be notified before
     * already-bound rows show or hide vUpdate.
     */
    var isUpdate = false
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var binding = holder.binding
        // Title and cover are still set below for create rows; they are only hidden with
        // groupMain.
        if (list[position].isCreate) {
            binding.groupMain.visibility = View.GONE
            binding.llCreate.visibility = View.VISIBLE
        } else {
            binding.groupMain.visibility = View.VISIBLE
            binding.llCreate.visibility = View.GONE
        }

        if (isUpdate) {
            binding.vUpdate.visibility = View.VISIBLE
        } else {
            binding.vUpdate.visibility = View.GONE
        }

        var bean = list.get(position)
        binding.tvTitle.text = bean.minGroupName

        GlideUtils.loadReduceAvatar(bean.groupHeads, binding.ivCover)
        // isUpdate is checked before isJoin: with isUpdate true and isJoin 1 the detail screen
        // opens and the listener gets true.
        binding.root.setOnClickListener {
            if (isUpdate) {
                act?.startActivity(
                    Intent(
                        act,
                        CircleDetailActivity::class.java
                    ).putExtra("data", list.get(position))
                        .putExtra("circle_id", list.get(position).id.toString())
                )
                iClickListener?.iClickItem(true)
            } else {
                // Only isJoin == 1 goes to the join screen; 0 or any other value opens the detail
                // screen.
                if (list[position].isJoin == 1) {
                    act?.startActivity(
                        Intent(
                            act,
                            CircleJoinActivity::class.java
                        ).putExtra("data", list.get(position))
                            .putExtra("circle_id", list.get(position).id.toString())
                    )
                    iClickListener?.iClickItem(false)
                } else {
                    act?.startActivity(
                        Intent(
                            act,
                            CircleDetailActivity::class.java
                        ).putExtra("data", list.get(position))
                            .putExtra("circle_id", list.get(position).id.toString())
                    )
                    iClickListener?.iClickItem(true)
                }
            }

        }

        // isSettled is read from UserBeanHelper at tap time, not at bind time. A value of 0 only
        // shows a toast, 1 opens the create screen, and 2 and 3 both open master authentication.
        // Any other value does nothing.
        binding.llCreate.setOnClickListener {

            // branch on the user's settlement status
            when (UserBeanHelper.getUserBean(act).data.isSettled) {
                0->{
                    //正在审核中

                    ToastshowUtils.showToastSafe("审核中")
                }
                1->{
                    act.startActivity(Intent(act, CircleCreateActivity::class.java))
                }
                2->{
                    act.startActivity(Intent(act, CircleMasterAuthenticationActivity::class.java))
                }
                3->{
                    act.startActivity(Intent(act, CircleMasterAuthenticationActivity::class.java))
                }
            }


        }
    }


    interface IClickListener {
        fun iClickItem(isJoin: Boolean)
    }

    inner class ViewHolder(var binding: ItemCircleBlackBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * The getter and setter for the private listener; pass null to the setter to stop callbacks.
     */
    fun getIClickListener(): IClickListener? {
        return iClickListener
    }

    fun setIClickListener(iClickListener: IClickListener?) {
        this.iClickListener = iClickListener
    }
}
