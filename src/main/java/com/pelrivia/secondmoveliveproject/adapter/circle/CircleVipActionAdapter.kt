/*
 * Shows a list of VIP actions, one row per ItemVipAction, with that entry's icon and title. The
 * list is read again on every bind, so a caller that replaces or edits it must also notify the
 * adapter.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.databinding.ItemCircleVipActionBinding

class CircleVipActionAdapter(
    var act: AppCompatActivity,
    var list: ArrayList<ItemVipAction> = arrayListOf()
) :
    RecyclerView.Adapter<CircleVipActionAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemCircleVipActionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleVipActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            ivIcon.setImageResource(list[position].icon)
            tvTitle.setText(list[position].title)
        }
    }

    /**
     * Holds one row's title text and the drawable resource id set on its icon view.
     */
    data class ItemVipAction(
        var title: String,
        var icon: Int
    )

}
