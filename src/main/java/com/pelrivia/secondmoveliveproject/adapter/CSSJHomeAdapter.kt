/*
 * Binds NearbyPeopleBean.DataBean people to rows showing avatar, nickname, an age/weight/height
 * line and, when xingxiang holds a comma-separated image list, a horizontal strip of 60dp
 * thumbnails. On every bind the strip gets a new LinearLayoutManager and a new anonymous
 * BaseRVAdapter built from that row's split list. A row tap posts an empty JumpDynamicEvent on the
 * default EventBus, so whatever subscribes decides what happens next, and it is not told which row
 * was tapped.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.databinding.CssjItemHomeBinding
import com.pelrivia.secondmoveliveproject.event.JumpDynamicEvent
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.HelperGlide

import org.greenrobot.eventbus.EventBus

class CSSJHomeAdapter(var dataList: ArrayList<NearbyPeopleBean.DataBean>) :
    RecyclerView.Adapter<CSSJHomeAdapter.ViewHolder>() {

    inner class ViewHolder : RecyclerView.ViewHolder {
        var binding: CssjItemHomeBinding

        constructor(binding: CssjItemHomeBinding) : super(binding.root) {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = CssjItemHomeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        holder.binding.apply {

            //头像
            GlideUtils.loadReduceAvatar(dataList[p].usericon, ivAvatar)
            //名字
            tvName.text = dataList[p].usernick.toString()

            // A null weight or height becomes an empty string, leaving extra spaces in the line
            // instead of the word null.
            tvInfo.text = "${dataList[p].age}岁 ${dataList[p].tizhong ?: ""} ${dataList[p].shengao ?: ""}"
            if (
                !dataList[p].xingxiang.isNullOrBlank()
                && dataList[p].xingxiang.length >= 2
            ){
                //形象图片列表
                rvImage.visibility = View.VISIBLE
                rvImage.layoutManager = LinearLayoutManager(rvImage.context,
                    LinearLayoutManager.HORIZONTAL,false)
                // "a,b" gives two thumbnails; a trailing comma adds an empty entry that is still
                // handed to the image loader.
                val imgs = dataList[p].xingxiang.split(",")
                // A fresh adapter per bind means recycled rows never show the previous person's
                // images.
                rvImage.adapter = object :BaseRVAdapter<Any>(rvImage.context,imgs){
                    override fun onBind(holder: BaseViewHolder, index: Int) {
                        val layout = holder.getView(R.id.rl_img_layout) as RelativeLayout
                        val circleImage = holder.getView(R.id.circle_image) as ImageFilterView

                        // This p is the layout params and hides the outer position p inside
                        // onBind.
                        val p = layout.layoutParams
                        // Forces each thumbnail cell to a 60dp square, whatever size the item
                        // layout declares.
                        p.height = SizeUtils.dp2px(60f)
                        p.width = SizeUtils.dp2px(60f)
                        layout.layoutParams = p
                        HelperGlide.loadImg(rvImage.context,imgs[index],circleImage)
                    }

                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.image_look_show_item
                    }

                }
            }else{
                // Only hides the strip; the adapter from an earlier bind stays attached until the
                // next bind with images replaces it.
                rvImage.visibility = View.GONE
            }

            holder.binding.root.setOnClickListener {
                // The event is the same for every row.
                EventBus.getDefault().post(JumpDynamicEvent())
            }

        }
    }
}
