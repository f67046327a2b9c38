/*
 * Lists circle visitors as avatar and nickname rows built from CircleVisitorBean entries. Tapping
 * an avatar opens PersonalDetailsActivity. The tap passes the visitor id and whether that id is
 * the signed-in user's id from UserBeanHelper.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.pelrivia.secondmoveliveproject.databinding.ItemCircleVisitorBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleVisitorAdapter(
    var act: AppCompatActivity,
    var list: ArrayList<CircleVisitorBean> = arrayListOf()
) :
    RecyclerView.Adapter<CircleVisitorAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemCircleVisitorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleVisitorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            // A null nickname becomes an empty string, so a recycled row never keeps the previous
            // visitor's name.
            tvNick.text = list[position].gustname ?: ""
            GlideUtils.loadReduceAvatar(list[position].gustpic, ivAvatar)

            // The listener reads the list again when tapped, at the position given to this bind
            // call, so that index must still hold the same visitor.
            ivAvatar.setOnClickListener {
                // The id goes as a String extra, and "isSelfOrOther" is "self" only when it equals
                // the current user's id, otherwise "other".
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java)
                        .putExtra("userid", list[position].gustid.toString())
                        .putExtra(
                            "isSelfOrOther",
                            if (list[position].gustid == UserBeanHelper.getUserBean(act).data.id)
                                "self"
                            else
                                "other"
                        )
                )
            }

        }
    }
}
