/*
 * Binds greeting groups into compact rows. Each row shows a selection mark, one type icon and,
 * when the bean has an image, a thumbnail with an optional camera marker. The adapter only reads
 * list. A tap on any row calls iClickListener.clickSet() without the row's position or bean, so
 * the host handles the list as a whole.
 */
package com.pelrivia.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.pelrivia.secondmoveliveproject.databinding.ItemOneKeySendGroupBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class OneKeyDialogGroupAdapter(var list: ArrayList<OneKeyHiGroupBean> = arrayListOf()) : RecyclerView.Adapter<OneKeyDialogGroupAdapter.ViewHolder>() {
    var iClickListener: IClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeySendGroupBinding.inflate(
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
        holder.binding.apply {
            ivSelect.visibility = View.VISIBLE

            // Both image views are hidden first so that a recycled row that last showed an image
            // does not keep it when the new bean has none.
            ivImage.visibility = View.GONE
            ivCamera.visibility = View.GONE
            val bean = list[position]
            // The icon is cleared because a recycled holder still has the last drawable. The
            // checks below overwrite it in order, so a bean with both txt and voice ends up with
            // the voice icon, and one with neither shows no icon.
            ivType.setImageDrawable(null)
            if (!bean.txt.isNullOrEmpty()) {
                ivType.setImageResource(R.drawable.ic_one_key_item_text)
            }
            if (!bean.voice.isNullOrEmpty()) {
                ivType.setImageResource(R.drawable.ic_one_key_item_voice)
            }
            if (!bean.image.isNullOrEmpty()) {
                ivImage.visibility = View.VISIBLE
               GlideUtils.loadNormal(bean.image,ivImage)
                ivCamera.visibility = if (bean.imageShoot == 1) View.VISIBLE else View.GONE
            }
            root.setOnClickListener {
                iClickListener?.clickSet()
            }
        }
    }


    inner class ViewHolder(var binding: ItemOneKeySendGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface IClickListener {
        fun clickSet()
    }

}
