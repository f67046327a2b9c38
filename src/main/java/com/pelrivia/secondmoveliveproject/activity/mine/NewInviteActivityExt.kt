package com.pelrivia.secondmoveliveproject.activity.mine

import com.pelrivia.secondmoveliveproject.dialog.invite.DialogInviteBindEmail
import com.pelrivia.secondmoveliveproject.dialog.invite.DialogInviteBindUser

/*
 * NewInviteActivity calls setIBindingListener(..) on the Kotlin dialogs, whose iBindingListener is a property
 * (Kotlin does not resolve Java-style setter calls on Kotlin properties); these same-package extensions answer it.
 */
internal fun DialogInviteBindUser.setIBindingListener(l: DialogInviteBindUser.IBindingListener?) {
    iBindingListener = l
}

internal fun DialogInviteBindEmail.setIBindingListener(l: DialogInviteBindEmail.IBindingListener?) {
    iBindingListener = l
}

/* Same for InviteAdapter.setMan(..) (the Kotlin property is isMan). */
internal fun com.pelrivia.secondmoveliveproject.adapter.invite.InviteAdapter.setMan(man: Boolean) {
    isMan = man
}
