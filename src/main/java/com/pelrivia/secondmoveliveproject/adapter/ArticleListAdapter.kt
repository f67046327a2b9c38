/*
 * Binds DynamicBean articles to cards showing a cover, title, body text, capped like/reply/view
 * counts, a date stamp split out of createTime and a like icon chosen by action. Tapping a card
 * opens ArticleDetailActivity with the row index, the id and the whole bean. Tapping the like icon
 * is handed to the optional iArticleClickListener, which does any liking and refreshing. setData
 * swaps the contents of the held list in place and rebinds every row.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.article.ArticleDetailActivity
import com.pelrivia.secondmoveliveproject.bean.DynamicBean
import com.pelrivia.secondmoveliveproject.databinding.ItemArticleBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

import java.io.Serializable

/**
 * The list is kept by reference; setData clears and refills this same object, so a list passed in
 * here changes with it.
 */
class ArticleListAdapter(var act:Activity, var list: ArrayList<DynamicBean> = ArrayList()) : RecyclerView.Adapter<ArticleListAdapter.ViewHolder>() {


    /**
     * While null, taps on the like icon do nothing.
     */
    var iArticleClickListener:IArticleClickListener? = null


    inner class ViewHolder(var binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemArticleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.apply {
            bean
                .run {
                    //图片
                    GlideUtils.loadNormal(image1,ivArticleCover,"?x-oss-process=image/resize,m_lfit,h_900")
                    tvArticleTitle.text = headline
                    tvArticleDesc.text = content
                    // Counts above 999 are shown as "999+", and the same rule applies to replies
                    // and views.
                    tvLikeNum.text = if (laudCount > 999) "999+" else laudCount.toString()
                    tvReplyNum.text = if (commentNum >999) "999+" else commentNum.toString()
                    // Views get a "浏览" suffix, so 1500 views shows "999+浏览".
                    tvScanNum.text = (if(browseCount >999) "999+" else browseCount.toString()) +"浏览"
                    try{
                        // Set back to visible on every bind because a recycled holder may still be
                        // GONE from an earlier failed parse.
                        tvArticleDay.visibility = View.VISIBLE
                        // createTime is read as "yyyy-MM-dd HH:mm…": the day label takes the third
                        // dash part of the date, and the time label becomes "<month>月 <time>". A
                        // value with no space or too few dashes throws an index error and falls
                        // into the catch.
                        tvArticleDay.text = createTime.split(" ")[0].split("-")[2]
                        tvArticleTime.text = "${createTime.split("-")[1]}月 ${createTime.split(" ")[1]}"
                    }catch (e:Exception){
                        tvArticleDay.visibility = View.GONE
                        // Fallback shows the raw createTime unsplit and hides the day label.
                        tvArticleTime.text = createTime
                    }
                    // Only action 1 shows the liked icon; any other value shows the normal one.
                    if (action == 1){
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_new)
                    }else{
                        ivArticleLike.setImageResource(R.mipmap.icon_article_like_normal_new)
                    }
                }

            // The index, id and the bean as a Serializable extra are all fixed at bind time for
            // this row.
            clArticleItemRoot.setOnClickListener {
                act.startActivity(
                    Intent(act,ArticleDetailActivity::class.java)
                        .putExtra("article_index",position)
                        .putExtra("article_id",bean.id)
                        .putExtra("article_data",bean as Serializable)
                )
            }
            ivArticleLike.setOnClickListener {
                iArticleClickListener?.clickLike(position,bean)
            }


        }

    }

    /**
     * notifyDataSetChanged redraws every row, whatever the size of the change.
     */
    fun setData(datas:ArrayList<DynamicBean>){
        list.clear()
        list.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * The adapter never changes the like icon itself; the implementer must update the bean and
     * rebind for the icon to change.
     */
    interface IArticleClickListener{
        fun clickLike(position: Int,bean: DynamicBean)
    }

}
