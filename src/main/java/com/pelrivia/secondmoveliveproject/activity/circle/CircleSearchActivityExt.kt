package com.pelrivia.secondmoveliveproject.activity.circle

import com.pelrivia.secondmoveliveproject.adapter.circle.CircleAdapter

/*
 * CircleSearchActivity calls setIClickListener(..) on the Kotlin CircleAdapter, whose iClickListener is a property
 * (Kotlin does not resolve Java-style setter calls on Kotlin properties); this same-package extension answers it.
 */
internal fun CircleAdapter.setIClickListener(l: CircleAdapter.IClickListener?) {
    iClickListener = l
}
