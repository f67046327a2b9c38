package com.pelrivia.secondmoveliveproject.activity

import com.pelrivia.secondmoveliveproject.adapter.VideoTTVP2Adapter

/*
 * VideoListShortActivity calls setIVideoClick(..) on the Kotlin VideoTTVP2Adapter, whose iVideoClick is a property
 * (Kotlin does not resolve Java-style setter calls on Kotlin properties); this same-package extension answers it.
 */
internal fun VideoTTVP2Adapter.setIVideoClick(l: VideoTTVP2Adapter.IVideoClick?) {
    iVideoClick = l
}
