package com.pelrivia.secondmoveliveproject.fragment

import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond

/*
 * HomeListFragment calls setIPayListener(..) and getD() on the Kotlin DialogChargeDiamond, whose iPayListener and d
 * are properties (Kotlin does not resolve Java-style accessor calls on Kotlin properties); these answer them.
 */
internal fun DialogChargeDiamond.setIPayListener(l: DialogChargeDiamond.IPayListener?) {
    iPayListener = l
}

internal fun DialogChargeDiamond.getD() = d

/* Same for HomeListAdapter.setIClickListener(..) (the Kotlin property is iClickListener). */
internal fun com.pelrivia.secondmoveliveproject.adapter.home.HomeListAdapter.setIClickListener(
    l: com.pelrivia.secondmoveliveproject.adapter.home.HomeListAdapter.IClickListener?
) {
    iClickListener = l
}
