package com.pelrivia.secondmoveliveproject.fragment.onkeyHi

import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyImageAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyTextAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyVoiceAdapter

/*
 * The three OneKey*Fragment call setIClickListener(..) on Kotlin adapters whose iClickListener is a property
 * (Kotlin does not resolve Java-style setter calls on Kotlin properties); these same-package extensions answer them.
 */
internal fun OneKeyTextAdapter.setIClickListener(l: OneKeyTextAdapter.IClickListener?) {
    iClickListener = l
}

internal fun OneKeyVoiceAdapter.setIClickListener(l: OneKeyVoiceAdapter.IClickListener?) {
    iClickListener = l
}

internal fun OneKeyImageAdapter.setIClickListener(l: OneKeyImageAdapter.IClickListener?) {
    iClickListener = l
}
