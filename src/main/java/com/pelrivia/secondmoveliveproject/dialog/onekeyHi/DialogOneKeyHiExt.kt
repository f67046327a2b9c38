package com.pelrivia.secondmoveliveproject.dialog.onekeyHi

import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyDialogGroupAdapter

/*
 * DialogOneKeyHi calls setIClickListener(..) on the Kotlin OneKeyDialogGroupAdapter, whose iClickListener is a
 * property (Kotlin does not resolve Java-style setter calls on Kotlin properties); this extension answers it.
 */
internal fun OneKeyDialogGroupAdapter.setIClickListener(l: OneKeyDialogGroupAdapter.IClickListener?) {
    iClickListener = l
}
