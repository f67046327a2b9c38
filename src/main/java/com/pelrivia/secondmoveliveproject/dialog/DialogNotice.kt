/*
 * A notice dialog for an AppCompatActivity. Init inflates the layout, gets the dialog from
 * DialogUtils and makes cancel dismiss it. setData then fills the title and content, and
 * hintCancel hides cancel with its spacer to leave a single action.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelrivia.secondmoveliveproject.databinding.DialogNoticeLayoutBinding

class DialogNotice(var context: AppCompatActivity) {
    lateinit var binding: DialogNoticeLayoutBinding
    lateinit var dialog: AlertDialog

    init {
        binding = DialogNoticeLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root,20, false)


        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun hintCancel() {
        binding.vSpace.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE

    }

    /**
     * Both parameters are non-null, so callers must pass a string for content even when there is
     * nothing to show.
     */
    fun setData(title:String,content:String){
        binding.tvTitle.text=title
        binding.tvContent.text=content
    }
}
