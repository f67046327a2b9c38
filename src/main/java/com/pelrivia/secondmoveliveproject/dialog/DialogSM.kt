/*
 * Shows a bottom dialog whose two text views come from the first two entries of the shared
 * BaseAppLication.definitionList; callers can replace the title afterwards with setTitle.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.Activity
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.databinding.DialogSmBinding

class DialogSM(act: Activity) {
    var binding: DialogSmBinding = DialogSmBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showBottomDialog( binding.root)

    init {
        binding.tvCancel.setOnClickListener {  dialog.dismiss() }

        // Each entry has its own size check, so a short list leaves the rest as laid out; for
        // example, size 1 sets only tvDom.
        if (BaseAppLication.definitionList.size>0)
            binding.tvDom.setText(BaseAppLication.definitionList.get(0))
        if (BaseAppLication.definitionList.size>1)
            binding.tvSub.setText(BaseAppLication.definitionList.get(1))
    }

      fun setTitle(title:String){
          binding.tvTitle.setText(title)
    }



}
