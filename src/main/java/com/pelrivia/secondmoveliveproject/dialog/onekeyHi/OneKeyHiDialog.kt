package com.pelrivia.secondmoveliveproject.dialog.onekeyHi

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyHiAdapter
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.pelrivia.secondmoveliveproject.databinding.DialogOneKeyHiGirlBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils

/**
 * Shows recommended users in a dialog that appears on construction.
 */
// Dormant: created only at MainActivity.java line 223, on the event getSignInReminder (line 474) posts, which nothing calls (J46).
class OneKeyHiDialog(act: Activity, list: ArrayList<RecommendHiUserBean>) {
    var act: Activity = act
    var list: ArrayList<RecommendHiUserBean> = list
    var binding: DialogOneKeyHiGirlBinding = DialogOneKeyHiGirlBinding.inflate(act.layoutInflater)
    var d = DialogUtils.showNormalDialog(this.act, binding.root, true)
    var adapter: OneKeyHiAdapter = OneKeyHiAdapter(this.list)

    init {
        binding.rvUser.adapter = adapter
        // Two users per row.
        binding.rvUser.layoutManager = GridLayoutManager(this.act, 2)
        binding.ivClose.setOnClickListener {
            d.dismiss()
        }
    }
}
