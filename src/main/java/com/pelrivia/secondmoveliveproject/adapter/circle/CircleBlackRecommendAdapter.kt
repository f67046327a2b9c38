/*
 * Binds recommended circles with a title, a cover, a pay label and a selection icon, and keeps the
 * highlighted row as an index. A tap on the icon moves the highlight there and rebinds every row.
 * A tap on the row opens the join screen when isJoin is 1. Otherwise it clears the highlight and
 * opens the detail screen. Both screens get the bean under "data" and its id as a string under
 * "circle_id".
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.ItemCircleBlackRecommendBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

/**
 * Recommended circles, with at most one row marked through selectIndex.
 */
// Dormant: nothing creates this adapter (J26).
class CircleBlackRecommendAdapter(
    var act: Activity,
    var list: ArrayList<CircleBean> = ArrayList()
) : RecyclerView.Adapter<CircleBlackRecommendAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemCircleBlackRecommendBinding.inflate(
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
     * -1 matches no position, so every row shows circle_tab_normal until an icon is tapped.
     */
    var selectIndex = -1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var binding = holder.binding

        var bean = list.get(position)

        binding.tvTitle.text = bean.minGroupName

        GlideUtils.loadReduceAvatar(bean.groupHeads, binding.ivCover)

        // Hidden when isMoney is 1 or the bean is a create entry; for example, isMoney 0 with
        // isCreate false shows the label.
        binding.tvPay.visibility = if (bean.isMoney == 1 || bean.isCreate) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The icon is visible only on rows with isJoin 1, so only those rows can become selected.
        if (list[position].isJoin == 1) {

            binding.ivSelect.visibility = View.VISIBLE
        } else {
            binding.ivSelect.visibility = View.GONE
        }

        // The drawable is set on every bind so a recycled view never keeps the previous row's
        // highlight.
        if (selectIndex == position) {
            binding.ivSelect.setImageResource(R.drawable.circle_tab_select)
        } else {
            binding.ivSelect.setImageResource(R.drawable.circle_tab_normal)
        }

        binding.ivSelect.setOnClickListener {
            selectIndex = position
            // Rebinding every row is what removes the highlight from the row that held it before.
            notifyDataSetChanged()
        }

        binding.root.setOnClickListener {
            if (list[position].isJoin == 1) {
                act?.startActivity(
                    Intent(
                        act,
                        CircleJoinActivity::class.java
                    ).putExtra("data", list.get(position))
                        .putExtra("circle_id", list.get(position).id.toString())
                )
            } else {
                // The highlight is cleared only on the detail path; opening the join screen leaves
                // it as it was.
                selectIndex = -1
                notifyDataSetChanged()

                act?.startActivity(
                    Intent(
                        act,
                        CircleDetailActivity::class.java
                    ).putExtra("data", list.get(position))
                        .putExtra("circle_id", list.get(position).id.toString())
                )
            }
        }

    }


    inner class ViewHolder(var binding: ItemCircleBlackRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
