package com.pelrivia.secondmoveliveproject.activity.onekeyHi

import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyGroupAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyImageAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyTextAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyVoiceAdapter

/*
 * OneKeyHiGroupActivity and OneKeyHiGroupSetActivity call Java-style accessors on Kotlin adapter properties
 * (iClickListener, selectPosition), which Kotlin does not resolve; these same-package extensions answer them.
 */
internal fun OneKeyGroupAdapter.setIClickListener(l: OneKeyGroupAdapter.IClickListener?) {
    iClickListener = l
}

internal fun OneKeyTextAdapter.getSelectPosition() = selectPosition
internal fun OneKeyVoiceAdapter.getSelectPosition() = selectPosition
internal fun OneKeyImageAdapter.getSelectPosition() = selectPosition
