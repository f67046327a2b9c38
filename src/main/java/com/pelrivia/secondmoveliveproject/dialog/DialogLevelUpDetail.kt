/*
 * Shows a level summary built from a LevelDetailBean. Construction inflates the binding, creates
 * the dialog through DialogUtils and wires the dismiss actions. It then sets two level badges with
 * TagUtils and lists functionInfos through LevelDetailAdapter. Binding, dialog and adapter stay
 * public, so callers can reach them afterwards.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.activity.LevelDetailActivity
import com.pelrivia.secondmoveliveproject.adapter.LevelDetailAdapter
import com.pelrivia.secondmoveliveproject.bean.LevelDetailBean
import com.pelrivia.secondmoveliveproject.databinding.DialogLevelUpDetailBinding
import com.galsabex.common.utils.TagUtils

class DialogLevelUpDetail(act: Activity, bean: LevelDetailBean) {
    lateinit var  binding: DialogLevelUpDetailBinding
    lateinit var  dialog: AlertDialog
    lateinit var  adapter: LevelDetailAdapter

    init {

        binding=DialogLevelUpDetailBinding.inflate(act.layoutInflater)
        dialog= DialogUtils.showNormalDialog(act,binding.root,32,false)

        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvKnow.setOnClickListener { dialog.dismiss() }
        // Dismisses first, then opens LevelDetailActivity, so the dialog is not left open over the
        // activity that launched it.
        binding.tvDetail.setOnClickListener {
            dialog.dismiss()
            act.startActivity(Intent(act,LevelDetailActivity::class.java))
        }

        TagUtils.setGoddessLevel(binding.ivLevelToday,bean.todayGoddessLevel)   //今日等级
        TagUtils.setGoddessLevel(binding.ivLevelNow,bean.yesterdayGoddessLevel) //昨日等级


        // The RecyclerView lays out no items until a layout manager is set, so a vertical
        // LinearLayoutManager is assigned alongside the adapter.
        adapter= LevelDetailAdapter(bean.functionInfos)
        binding.rv.layoutManager= LinearLayoutManager(act)
        binding.rv.adapter=adapter

    }
}
