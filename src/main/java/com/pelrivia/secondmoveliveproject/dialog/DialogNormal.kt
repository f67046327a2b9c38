/*
 * A generic dialog shell. Init inflates the layout, creates the dialog through DialogUtils and
 * makes cancel dismiss it. The rest of the content is left to callers, through the public binding.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.pelrivia.secondmoveliveproject.databinding.DialogNormalLayoutBinding

class DialogNormal( var context: Activity) {
    lateinit var binding: DialogNormalLayoutBinding
    lateinit var dialog: AlertDialog

    init {
        binding = DialogNormalLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root,20, false)


        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Hides the spacer together with cancel, so no empty gap stays beside the remaining view.
     */
    fun hintCancel() {
        binding.vSpace.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE

    }
}
