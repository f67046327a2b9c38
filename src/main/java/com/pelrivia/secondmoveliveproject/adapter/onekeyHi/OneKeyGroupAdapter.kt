/*
 * Binds greeting groups into rows that show whichever of image, text and voice length each bean
 * has. When isEdit is false, a tap passes the bean to itemSelect. When isEdit is true, a tap
 * stores the row in selectPosition, rebinds every row so the old checkmark clears, and then calls
 * itemClick so the host can read selectPosition. Changing list, isEdit or selectPosition from
 * outside does not redraw anything until the host notifies the adapter.
 */
package com.pelrivia.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.pelrivia.secondmoveliveproject.databinding.ItemOneKeyGroupBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class OneKeyGroupAdapter(var list: ArrayList<OneKeyHiGroupBean> = arrayListOf()) : RecyclerView.Adapter<OneKeyGroupAdapter.ViewHolder>() {
    var iClickListener: IClickListener?=null
    var isEdit=false
    /**
     * A value of -1 means nothing is picked. Any value that matches no bound position leaves every
     * row showing the unchecked stroke icon.
     */
    var selectPosition=-1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val binding=ItemOneKeyGroupBinding.inflate(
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
            if(list[position].image.isNullOrEmpty()){
                rlImage.visibility=View.GONE
            }else{
                rlImage.visibility=View.VISIBLE
                GlideUtils.loadNormal(list[position].image,ivImage)
                // ivType marks an image whose imageShoot is 1. Any other value hides it.
                ivType.visibility=if(list[position].imageShoot==1) View.VISIBLE else View.GONE
            }
            if(list[position].txt.isNullOrEmpty()){
                tvContent.visibility=View.GONE
            }else{
                tvContent.visibility=View.VISIBLE
                tvContent.text=list[position].txt.toString()
            }
            if(list[position].voice.isNullOrEmpty()){
                llVoice.visibility=View.GONE
            }else{
                llVoice.visibility=View.VISIBLE
                // The voice length is shown with a seconds suffix, so a voiceSize of 12 reads
                // "12s".
                tvVoiceTime.text="${list[position].voiceSize.toString()}s"
            }
            if(isEdit){
                ivSelect.visibility=View.VISIBLE
            }else{
                ivSelect.visibility=View.GONE
            }
            // The check icon is set even while ivSelect is hidden. After isEdit turns on and the
            // list is refreshed, the rows already show the right state.
            if(selectPosition==position){
                ivSelect.setImageResource(R.drawable.ic_one_key_select)
            }else{
                ivSelect.setImageResource(R.drawable.ic_one_key_noselect_stroke)
            }
            root.setOnClickListener {
                if(isEdit){
                    // The position is captured at bind time. It stays current because
                    // notifyDataSetChanged rebinds every row right after, before itemClick runs.
                    selectPosition=position
                    notifyDataSetChanged()
                    iClickListener?.itemClick()
                }else{
                    iClickListener?.itemSelect(list[position])
                }
            }
        }
    }
    inner class ViewHolder(var binding: ItemOneKeyGroupBinding) :
        RecyclerView.ViewHolder(binding.root)
    interface IClickListener {
        fun itemSelect(bean: OneKeyHiGroupBean)
        fun itemClick()

    }

}
