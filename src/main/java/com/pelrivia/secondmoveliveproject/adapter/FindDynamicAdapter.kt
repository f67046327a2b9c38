/*
 * Renders a feed of FindDynamicBean posts: the author, the text, one of several media layouts
 * (image grid, single image or video cover, voice row), like and comment counts, and circle and
 * location tags. Row, like and circle taps go to iItemClickListener, which must be set for them to
 * do anything. Avatar and video taps start activities directly. A partial rebind with the
 * "refresh" payload re-applies the counters and the like icon after a bean is changed in place.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.activity.VideoActivity
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleDynamicImageAdapter
import com.pelrivia.secondmoveliveproject.bean.FindDynamicBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.pelrivia.secondmoveliveproject.databinding.ItemFindDynamicBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.TagUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class FindDynamicAdapter(
    var act: FragmentActivity,
    var list: ArrayList<FindDynamicBean> = arrayListOf()
) :
    RecyclerView.Adapter<FindDynamicAdapter.ViewHolder>() {
    var iItemClickListener: IItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFindDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Callbacks raised by rows. clickLike receives whether the post was liked at bind time, which
     * leaves the toggle and any request to the implementer.
     */
    interface IItemClickListener {
        fun clickMore(position: Int, bean: FindDynamicBean)
        fun clickLike(position: Int, isLike: Boolean)
        fun clickCircle(bean: FindDynamicBean)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        // RecyclerView's default three-argument bind delegates to the full bind. So this super
        // call always rebinds the whole row before the payload branch runs.
        super.onBindViewHolder(holder, position, payloads)
        holder.binding.apply {
            // Only a payload list containing the exact string "refresh" enters this block. Any
            // other payload gets nothing beyond the full bind above.
            if (payloads.contains("refresh")) {
                val bean = list[position]
                tvLikeNum.text = bean.givenum.toString()
                tvBrowserNum.text = bean.commentnum.toString()
                if (bean.dzstate == 1) {
                    ivLike.setImageResource(R.drawable.ic_circle_like)
                } else {
                    ivLike.setImageResource(R.drawable.ic_circle_no_like)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val activity = act
            val bean = list[position]
            //浏览数量
            tvBrowserNum.text = bean.commentnum.toString()
            TagUtils.setTag(activity, llRecommend, ivReommend, tvRecommend, bean.definition)
            //头像
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            //昵称
            tvNick.text = bean.nick
            //文字
            tvContent.visibility = if (bean.message.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvContent.text = bean.message ?: ""
            // All three media views are hidden first because holders are recycled. Without this
            // reset, a text-only post could show the previous post's photos or video.
            rvPhoto.visibility = View.GONE
            rlVideo.visibility = View.GONE
            llVoice.visibility = View.GONE
            // Types 1 and 2 pick a layout by imageList size. More than one entry shows the grid,
            // exactly one shows the single cover view, and null or empty hides both.
            if (bean.imageType == 1 || bean.imageType == 2) {
                if ((bean.imageList?.size ?: 0) > 1) {
                    rvPhoto.visibility = View.VISIBLE
                    rlVideo.visibility = View.GONE
                    // A new adapter and a 3-column grid are created on every bind. The grid's URLs
                    // come from splitting the comma-joined image string, not from imageList. Blank
                    // pieces are dropped, so "a.jpg,,b.jpg," gives two cells.
                    val dynamicImageAdapter = CircleDynamicImageAdapter(activity)
                    rvPhoto.adapter = dynamicImageAdapter
                    rvPhoto.layoutManager = GridLayoutManager(activity, 3)
                    dynamicImageAdapter.setList(
                        ArrayList(bean.image.split(",").filter { it.isNotBlank() })
                    )
                } else if ((bean.imageList?.size ?: 0) == 1) {
                    rlVideo.visibility = View.VISIBLE
                    rvPhoto.visibility = View.GONE
                    if (bean.imageType == 2) {
                        // When videoCover is blank, an OSS video-snapshot processing query is
                        // appended to the video URL, so the cover frame is taken from the video
                        // itself.
                        GlideUtils.loadNormal(
                            if (bean.videoCover.isNullOrBlank()) {
                                bean.imageList!![0] + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
                            } else {
                                bean.videoCover.toString()
                            }, ivVideoCover, ""
                        )
                        ivPlay.visibility = View.VISIBLE
                    } else {
                        GlideUtils.loadNormal(bean.imageList!![0], ivVideoCover)
                        ivPlay.visibility = View.GONE
                    }
                } else {
                    rvPhoto.visibility = View.GONE
                    rlVideo.visibility = View.GONE
                }
            } else if (bean.imageType == 3) {
                // Type 3 only reveals the voice row; no other voice data is bound here.
                llVoice.visibility = View.VISIBLE
            }
            //时间
            tvTime.text = bean.fabuTime
            //点赞数量
            tvLikeNum.text = bean.givenum.toString()
            if (bean.dzstate == 1) {
                ivLike.setImageResource(R.drawable.ic_circle_like)
            } else {
                ivLike.setImageResource(R.drawable.ic_circle_no_like)
            }

            root.setOnClickListener {
                iItemClickListener?.clickMore(position, bean)
            }

            // Passes the current liked state (dzstate 1) so the listener can decide whether the
            // tap likes or unlikes.
            llLike.setOnClickListener {
                iItemClickListener?.clickLike(position, bean.dzstate == 1)
            }
            //头像
            ivAvatar.setOnClickListener {
                // Passes the author's userid as text, plus "self" when it equals the logged-in
                // user's id and "other" otherwise.
                activity.startActivity(
                    Intent(
                        activity, PersonalDetailsActivity::class.java
                    ).putExtra(
                        "userid", bean.userid.toString()
                    ).putExtra(
                        "isSelfOrOther",
                        if (bean.userid == UserBeanHelper.getUserBean(act).data.id) "self" else "other"
                    )
                )
            }
            rlVideo.setOnClickListener {
                // Only videos (type 2) open the player, using the first imageList URL. Taps on a
                // single-image cover do nothing.
                if (bean.imageType == 2) {
                    activity.startActivity(
                        Intent(
                            activity, VideoActivity::class.java
                        ).putExtra("video_url", bean.imageList!![0])
                    )
                }
            }
            // The circle chip is shown only when lon has text; a null or empty lon hides it.
            if (TextUtils.isEmpty(bean.lon)) {
                llCircle.visibility = View.GONE
            } else {
                llCircle.visibility = View.VISIBLE
                tvCircleName.text = "小圈：" + bean.lat
            }
            llCircle.setOnClickListener {
                iItemClickListener?.clickCircle(bean)
            }
            // tvLoc depends on city alone. The wrapper llCityCircle stays visible if either city
            // or lon has text, so a blank city with a lon value still keeps the wrapper for the
            // circle chip.
            if (bean.city.isNullOrBlank()) {
                tvLoc.visibility = View.GONE
            } else {
                tvLoc.visibility = View.VISIBLE
            }
            if (bean.city.isNullOrBlank() && bean.lon.isNullOrBlank()) {
                llCityCircle.visibility = View.GONE
            } else {
                llCityCircle.visibility = View.VISIBLE
            }
        }
    }

    private fun checkUnlockStatus(it: CircleDynamicBean): Boolean {
        return it.userId == UserBeanHelper.getUserBean(act).data.id || it.isMoney == 0 || it.isBuy == 1 || it.role == 2
    }

    inner class ViewHolder(var binding: ItemFindDynamicBinding) : RecyclerView.ViewHolder(binding.root)
}
