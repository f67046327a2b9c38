/*
 * Shows each string in the list as one tag label, in list order.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.databinding.ItemTravelInfoTagBinding

class TravelTagAdapter(
    var list: ArrayList<String> = arrayListOf()
) :
    RecyclerView.Adapter<TravelTagAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemTravelInfoTagBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflating against the parent without attaching gives each tag the parent's layout params,
     * while the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTravelInfoTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun getItemCount() = list.size


    /**
     * The list is read on every bind, so changes to it must go with a matching notify call.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            tvTag.text = list[position]
        }
    }
}
