package com.pelrivia.secondmoveliveproject.dialog.invite

import com.pelrivia.secondmoveliveproject.adapter.invite.InviteBindingImageAdapter

/*
 * DialogInviteBindUser calls setIClickListener(..) on the Kotlin InviteBindingImageAdapter, whose iClickListener is a
 * property (Kotlin does not resolve Java-style setter calls on Kotlin properties); this same-package extension answers it.
 */
internal fun InviteBindingImageAdapter.setIClickListener(l: InviteBindingImageAdapter.IClickListener?) {
    iClickListener = l
}
