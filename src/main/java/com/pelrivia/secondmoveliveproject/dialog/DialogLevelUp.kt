/*
 * Builds and shows a level-up notice from an ImLevelUpMessage. The constructor inflates the layout
 * and gets the dialog from DialogUtils. It then makes both close buttons dismiss it and fills in
 * the current and next level texts.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.by.im.message.ImLevelUpMessage
import com.pelrivia.secondmoveliveproject.databinding.DialogLevelUpBinding

class DialogLevelUp(act: Activity, levelUpMessage: ImLevelUpMessage) {
    lateinit var  binding: DialogLevelUpBinding
    lateinit var  dialog: AlertDialog
    init {
        binding=DialogLevelUpBinding.inflate(act.layoutInflater)

        dialog= DialogUtils.showNormalDialog(act,binding.root,false)

        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvKnow.setOnClickListener { dialog.dismiss() }

        binding.tvLevelCurrent.text="lv${levelUpMessage.currentLevel}"
        binding.tvLevelCurrentContent.text=levelUpMessage.currentText.toString()
        // A null or blank nextText hides both the next-level block and its arrow. Otherwise the
        // next label is currentLevel plus one, so currentLevel 3 shows lv3 and lv4.
        if (levelUpMessage.nextText.isNullOrBlank()){
            binding.llNext.visibility=View.GONE
            binding.ivNextRight.visibility=View.GONE
        }
        else{
            binding.tvLevelNext.text="lv${levelUpMessage.currentLevel+1}"
            binding.tvLevelNextContent.text=levelUpMessage.nextText.toString()
            binding.llNext.visibility=View.VISIBLE
            binding.ivNextRight.visibility=View.VISIBLE
        }
    }
}
