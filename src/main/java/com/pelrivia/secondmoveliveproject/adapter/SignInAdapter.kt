/*
 * Draws a sign-in strip from SignBean list entries, choosing each day's reward picture and label,
 * fading days already signed and highlighting the next day to sign. onDay must be set before the
 * rows are bound; the highlighted day is onDay + 1, capped at 7.
 */
package com.pelrivia.secondmoveliveproject.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.bean.SignBean
import com.pelrivia.secondmoveliveproject.databinding.ItemSignInNewBinding

class SignInAdapter(
        var list: ArrayList<SignBean.DataBean.ListBean> = arrayListOf(),
): RecyclerView.Adapter<SignInAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemSignInNewBinding) : RecyclerView.ViewHolder(binding.root)

    var onDay: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSignInNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val bean = list[position]
            // A null day falls back to the 1-based position, so the third row counts as day 3.
            val thisday = bean.day ?: (position + 1)
            tvDay.setText("${thisday}天")
            // These are defaults: day 3 is an egg, day 7 a chest and any other day diamonds; the
            // giveType checks below may replace the icon and label.
            when(thisday){
                3->{
                    ivGift.setImageResource(R.drawable.ic_sign_in_egg)
                    tvMoney.setText("金蛋")
                    tvMoney.setTextColor(Color.parseColor("#C98B2F"))
                }
                7->{
                    ivGift.setImageResource(R.drawable.ic_sign_in_chest)
                    tvMoney.setText("宝箱")
                    tvMoney.setTextColor(Color.parseColor("#B57721"))
                }
                else->{
                    ivGift.setImageResource(R.drawable.ic_sign_in_diamond_orange)
                    tvMoney.setText("钻石")
                    tvMoney.setTextColor(Color.parseColor("#F49A30"))
                }
            }
            val money = bean.giveDiamonds ?: ""
            // giveType 2 turns any day except 7 into a gift pack, day 3 included; giveType 1 with
            // a non-empty giveDiamonds on days other than 3 and 7 shows the amount, so day 5 with
            // "20" reads "20钻".
            if (bean.giveType == 2 && thisday != 7){
                ivGift.setImageResource(R.drawable.ic_sign_in_gift)
                tvMoney.setText("礼包")
                tvMoney.setTextColor(Color.parseColor("#C98B2F"))
            }else
                if (bean.giveType == 1 && money.length > 0 && (thisday != 3 && thisday != 7)){
                tvMoney.setText(money + "钻")
            }
            if (bean.isSign == 1){
                rlBg.setTransitionAlpha(0.55F)
            }else{
                rlBg.setTransitionAlpha(1F)
            }
            // Only an unsigned day can be highlighted: with onDay 2, day 3 gets the active
            // background; with onDay 7, the cap keeps day 7 as the target.
            if (bean.isSign != 1 && thisday == (onDay + 1).coerceAtMost(7)){
                rlBg.setBackgroundResource(R.drawable.bg_mine_sign_progress_item_active)
            }else{
                rlBg.setBackgroundResource(R.drawable.bg_mine_sign_progress_item)
            }

        }
    }

}
