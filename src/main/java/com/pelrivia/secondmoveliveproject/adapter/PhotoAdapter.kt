/*
 * Shows a list of photo URLs in which a non-VIP viewer sees only the first photo through
 * GlideUtils.loadNormal and the rest through loadNormalGS, and tapping a locked photo opens
 * VipNewActivity. isVip decides both how onBindViewHolder draws a row and what its tap does. Rows
 * already bound keep their old look until they are rebound after isVip changes. Taps on viewable
 * photos turn list into ImageViewInfo entries and pass them to showPhoto.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity
import com.pelrivia.secondmoveliveproject.databinding.ItemPhotoBinding
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class PhotoAdapter(
        var act: Activity,
        var list: ArrayList<String> = arrayListOf()
): RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {
    var isVip = false
    inner class ViewHolder(var binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPhotoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!isVip && position != 0){
            GlideUtils.loadNormalGS(list[position], holder.binding.ivPhoto, 0, 30)

        }else{
            GlideUtils.loadNormal(list[position], holder.binding.ivPhoto)
        }

        holder.binding.root.setOnClickListener {
            val previews: MutableList<ImageViewInfo> = ArrayList()
            previews.clear()
            for (i in list.indices) {
                val info = ImageViewInfo()
                info.url = list[i].toString()
                previews.add(info)
            }
            // A non-VIP tap on position 0 previews a one-item sublist, so the pager cannot be
            // swiped onto locked photos, and index 0 stays valid in it.
            if (position == 0){
                if (!isVip){
                    showPhoto(position, previews.subList(0, 1))
                }else{
                    showPhoto(position, previews)
                }
            }else{
                if (!isVip){
                    //打开VIP
                    act.startActivity(Intent(act, VipNewActivity::class.java))
                }else{
                    showPhoto(position, previews)
                }
            }

        }
    }

    /**
     * position becomes the pager's start index, so it must lie inside list; callers pass either
     * the full list or the one-item list with position 0.
     */
    private fun showPhoto(position: Int, list: List<ImageViewInfo>){
        GPreviewBuilder.from(act)
            .setData(list)
            .setSingleFling(true)
            .setSingleShowType(false)
            .setCurrentIndex(position)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()//启动
    }

}
