/*
 * Shows a bottom-sheet dialog where the user types an email and confirms to have `InviteVM` bind
 * it. The confirm button checks the input and calls `vm.bindEmail`, and the
 * `inviteBindingEmailResult` observer handles the reply. A reply with code 0 notifies
 * `iBindingListener` and closes the dialog, and every reply's message is toasted.
 */
package com.pelrivia.secondmoveliveproject.dialog.invite

import androidx.appcompat.app.AppCompatActivity
import com.pelrivia.secondmoveliveproject.databinding.DialogInviteBindEmailBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils
import com.pelrivia.secondmoveliveproject.presenter.InviteVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils

/**
 * 绑定邮箱
 */
class DialogInviteBindEmail(var context: AppCompatActivity) {

    var binding: DialogInviteBindEmailBinding = DialogInviteBindEmailBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)
    var vm = InviteVM()

    init {
        // The observer sees every reply; only code 0 fires the listener and dismisses, while any
        // other code keeps the dialog open so the user can retry.
        vm.inviteBindingEmailResult.observeForever {
            if (it.code == 0) {
                iBindingListener?.bindingSuccess()
                dialog.dismiss()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            // Only a loose check: "a@b" is sent, but "abc" or blank input shows the prompt and
            // makes no request.
            if (email.isNotEmpty() && email.contains("@")) {
                vm.bindEmail(email)
            } else {
                ToastshowUtils.showToastSafe("请输入邮箱")
            }
        }

    }

    interface IBindingListener{
        fun bindingSuccess()
    }

    /**
     * Null by default, so success is silent unless a listener is assigned after construction.
     */
    var iBindingListener: IBindingListener? = null

}
