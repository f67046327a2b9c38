/*
 * Feeds short-video cards built from VideoWallBean items and queues each card's video for
 * preloading as it is bound. Each bind shows or hides the online badge, stores the position in the
 * root view's tag and starts a looping pulse on the video area. Taps are forwarded to iVideoClick
 * and are dropped while it is null. setDataList and addDataList change the data and rebind every
 * card.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean
import com.pelrivia.secondmoveliveproject.databinding.ItemVideoTtShortBinding
import com.pelrivia.secondmoveliveproject.utils.cache.PreloadManager

class VideoTTVP2Adapter(
        var context: Context,
        var list: ArrayList<VideoWallBean> = arrayListOf(),
): RecyclerView.Adapter<VideoTTVP2Adapter.ViewHolder>() {

    var iVideoClick: IVideoClick? = null

    inner class ViewHolder(var binding: ItemVideoTtShortBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVideoTtShortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!TextUtils.isEmpty(list[position].video)){
            // The preload task is keyed by adapter position; an empty or null video URL is
            // skipped.
            PreloadManager.getInstance(context).addPreloadTask(list[position].video, position)
        }
        holder.binding.apply {
            llOnline.visibility = if (list[position].onlinestatus == 1) View.VISIBLE else View.GONE
            root.tag = position
            animScaleIn(llVideo)
            // The lambdas read list[position] at tap time, so they use whatever list holds at that
            // index then.
            llHi.setOnClickListener {
                iVideoClick?.clickHi(list[position])
            }
            llVideo.setOnClickListener {
                iVideoClick?.clickVideo(list[position])
            }
        }
    }

    fun setDataList(list: ArrayList<VideoWallBean>){
        // Keeps the caller's list itself, so later addDataList calls and outside changes to that
        // list show up in the adapter.
        this.list = list
        this.notifyDataSetChanged()
    }

    fun addDataList(list: ArrayList<VideoWallBean>){
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Scales the view from 80% to 90% around its centre over 500 ms and back again, with no end;
     * it restarts on each bind.
     */
    fun animScaleIn(view: View?){
        val animation1 = ScaleAnimation(
                0.8f,
                0.9f,
                0.8f,
                0.9f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )
        animation1.duration = 500
        animation1.fillAfter = true
        animation1.repeatMode = Animation.REVERSE
        animation1.repeatCount = Animation.INFINITE
        val set = AnimationSet(true)
        set.addAnimation(animation1)
        view?.startAnimation(set)
    }

    interface IVideoClick{
        fun clickHi(bean: VideoWallBean)
        fun clickVideo(bean: VideoWallBean)
    }

}
