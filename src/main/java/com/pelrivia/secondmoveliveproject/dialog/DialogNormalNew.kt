/*
 * A confirm and cancel dialog for a FragmentActivity. Init creates the dialog and makes cancel
 * dismiss it, and setData fills the title and content. hintCancel or hintConfirm each hide one
 * button along with the spacer and resize the other. Confirm's click handling is left to callers
 * through the public binding.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.databinding.DialogNormalNewLayoutBinding

class DialogNormalNew( var context: FragmentActivity) {
    lateinit var binding: DialogNormalNewLayoutBinding
    lateinit var dialog: AlertDialog

    init {
        binding = DialogNormalNewLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root,20, false)
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun hintCancel() {
        binding.vSpace.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        //剩下的按钮不再按权重拉伸，改为固定宽度
        binding.tvConfirm.layoutParams.let {
            (it as LinearLayout.LayoutParams).weight=0f
            // The cast assumes the button's parent is a LinearLayout. getDimension gives pixels,
            // and toInt truncates them.
            it.width=binding.tvConfirm.context.resources.getDimension(R.dimen.dp_130).toInt()
        }
    }
    /**
     * Calling this after hintCancel hides both buttons, leaving no action except any outside
     * dismissal.
     */
    fun hintConfirm() {
        binding.vSpace.visibility = View.GONE
        binding.tvConfirm.visibility = View.GONE
        //剩下的按钮不再按权重拉伸，改为固定宽度
        binding.tvCancel.layoutParams.let {
            (it as LinearLayout.LayoutParams).weight=0f
            it.width=binding.tvCancel.context.resources.getDimension(R.dimen.dp_130).toInt()
        }
    }

    fun setData(title:String,content:String?){
        binding.tvTitle.text=title
        // A null content is shown as empty text rather than as the word null.
        binding.tvContent.text=content?:""
    }
}
