/*
 * Shows a row of image slots where a null or blank string entry is an empty slot, drawn as a
 * create tile, and any other entry is a URL loaded as a cover with a delete button. Taps go to
 * iClickListener: add from an empty slot, del with the bound position from a filled one. The list
 * is read only in onBindViewHolder, so a caller that changes it has to notify the adapter before
 * rows update.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.databinding.ItemCircleAutheticationBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class CircleAuthenticationAdapter(
    var act: Activity,
    var list: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<CircleAuthenticationAdapter.ViewHolder>() {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemCircleAutheticationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var binding = holder.binding
        // isNullOrBlank treats null, "" and whitespace-only strings alike, so "  " also gets the
        // create tile and no delete button.
        if (list[position].isNullOrBlank()) {
            binding.ivCover.visibility = View.GONE
            binding.llCreate.visibility = View.VISIBLE
            binding.ivDel.visibility = View.GONE
        } else {
            binding.ivDel.visibility = View.VISIBLE
            binding.ivCover.visibility = View.VISIBLE
            binding.llCreate.visibility = View.GONE

            GlideUtils.loadNormal(list[position],binding.ivCover,"")

        }

        // Rebound on every bind, so the index passed to del is the position this holder was last
        // bound at.
        binding.ivDel.setOnClickListener {
            iClickListener?.del(position)
        }
        // On a filled slot a tap on the row does nothing; only an empty slot reaches add.
        binding.root.setOnClickListener {
            //默认没有图片
            if (list[position].isNullOrBlank()) {
                iClickListener?.add()
            }
        }
    }

    /**
     * Null until the host sets it; the safe calls above then ignore every tap.
     */
    var iClickListener: CircleImageAdapter.IClickListener? = null

    inner class ViewHolder(var binding: ItemCircleAutheticationBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
    interface IClickListener {
        fun add()
        fun del(index: Int)
    }
}
