/*
 * A bottom dialog whose title callers set afterwards with setTitle. Only cancel is wired here, to
 * dismiss; other views are reached through the public binding.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import com.pelrivia.secondmoveliveproject.databinding.DialogMatchVoiceVideoBinding

class DialogMatchVoiceVideo(act: Activity) {
    lateinit var binding: DialogMatchVoiceVideoBinding
    lateinit var dialog: Dialog

    init {
        binding = DialogMatchVoiceVideoBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showBottomDialog(binding.root)


        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }


    fun setTitle(title:String){
        binding.tvTitle.text=title
    }
}
