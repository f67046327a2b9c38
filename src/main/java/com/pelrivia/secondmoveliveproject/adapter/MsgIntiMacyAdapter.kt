/*
 * Shows each GuardBean.DataBean with its avatar, a display name and an online dot. Tapping a row
 * opens PersonalDetailsActivity in "self" mode for the signed-in user's own entry and in "other"
 * mode with a userid extra for everyone else, except that a matching sex shows a toast instead.
 * userDataBean must be assigned before any row is tapped, because the click handler reads it with
 * !!.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.bean.GuardBean
import com.pelrivia.secondmoveliveproject.databinding.ItemIntimacyBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils

class MsgIntiMacyAdapter(var list: ArrayList<GuardBean.DataBean> = ArrayList()) :
    RecyclerView.Adapter<MsgIntiMacyAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemIntimacyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Compared against each tapped row's userId and sex; it is not used while binding.
     */
    var userDataBean: UserDataBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemIntimacyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = list[position]
        var avatar = item.pic
        GlideUtils.loadReduceAvatar(avatar, holder.binding.ivAvatar)
        // bgbeizhu wins whenever it is non-empty; for example, bgbeizhu "" and nick "A" shows "A".
        holder.binding.tvName.text =
        (if (item.bgbeizhu.isNullOrEmpty()) item.nick else item.bgbeizhu).toString()
        //判断是否在线
        holder.binding.vOnline.visibility =
            if (item.onlinestatus == 0 || item.onlinestatus == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The row's userId is converted to Int and compared with userDataBean.userId; a match
            // opens the own-profile mode with no userid extra.
            if (item.userId.toInt() == userDataBean!!.userId) {
                it.context.startActivity(
                    Intent(it.context, PersonalDetailsActivity::class.java).putExtra(
                        "isSelfOrOther",
                        "self"
                    )
                )
            } else {
                Log.i("info", "这里性别" + userDataBean!!.sex + "别人的===" + item.sex)
                // Equal sex values stop navigation and show a toast; different values open the
                // other user's page.
                if (userDataBean!!.sex == item.sex) {
                    ToastshowUtils.showToastSafe("同性之间,禁止交流")
                } else {
                    // item.userId + "" turns the id into the String extra that goes with "other".
                    it.context.startActivity(
                        Intent(it.context, PersonalDetailsActivity::class.java).putExtra(
                            "userid",
                            item.userId + ""
                        ).putExtra("isSelfOrOther", "other")
                    )
                }
            }
        }
    }
}
