/*
 * Binds HotDynamicBean.DataBean posts into article cards showing the author's name, message,
 * creation day, avatar, sex and like icons, and an online label. Taps go to an optional
 * IClickListener assigned after construction, and nothing happens when none is set. The list is
 * read only at bind time.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.HotDynamicBean
import com.pelrivia.secondmoveliveproject.databinding.ItemHomeArticleBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

class HomeArticleAdapter(var list: ArrayList<HotDynamicBean.DataBean> = ArrayList()) : RecyclerView.Adapter<HomeArticleAdapter.ViewHolder>() {

    var iClickListener: IClickListener? = null;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHomeArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvTitle.text = "${list[position].getNick()}"
        binding.tvContent.text = "${list[position].getMessage()}"
        // Keeps only the text before the first space of the creation time; a value with no space
        // is shown whole.
        binding.tvTime.text = list[position].getCreatetime().split(" ")[0]
        val avatar = list[position].getPic()
        GlideUtils.loadReduceAvatar(avatar, binding.ivAvatar)
        binding.ivSex.setImageResource(if (list[position].getSex() == 2) R.drawable.ic_article_woman else R.drawable.ic_article_man)
        binding.ivLike.setImageResource(if (list[position].getDzstate() == 1) R.drawable.ic_circle_like else R.drawable.ic_circle_no_like)
        // Status 0 and 1 both show the label and any other value hides it, so a recycled holder is
        // reset on every bind.
        if (list[position].onlinestatus == 0) {
            binding.tvOnlineStatus.visibility = View.VISIBLE
        } else if (list[position].onlinestatus == 1) {
            binding.tvOnlineStatus.visibility = View.VISIBLE
        } else {
            binding.tvOnlineStatus.visibility = View.GONE
        }
        // The lambda captures this bind's position, so it reports the index the row had when it
        // was last bound.
        binding.root.setOnClickListener {
            iClickListener?.clickItem(position, list[position])
        }
    }

    inner class ViewHolder(var binding: ItemHomeArticleBinding) : RecyclerView.ViewHolder(binding.root)

    interface IClickListener {
        fun clickItem(position: Int, bean: HotDynamicBean.DataBean)
    }
}
