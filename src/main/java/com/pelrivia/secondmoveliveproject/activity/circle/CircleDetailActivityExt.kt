package com.pelrivia.secondmoveliveproject.activity.circle

import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond

/*
 * CircleDetailActivity calls setIPayListener(..) on the Kotlin DialogChargeDiamond, whose iPayListener is a property
 * (Kotlin does not resolve Java-style setter calls on Kotlin properties); this same-package extension answers it.
 */
internal fun DialogChargeDiamond.setIPayListener(l: DialogChargeDiamond.IPayListener?) {
    iPayListener = l
}

/* Same for ChatTalentAdapter.setList(..) (the Kotlin property is list): replaces the list and redraws. */
internal fun com.pelrivia.secondmoveliveproject.adapter.circle.ChatTalentAdapter.setList(
    l: ArrayList<com.pelrivia.secondmoveliveproject.bean.circle.ChatTalentBean>
) {
    list = l
    notifyDataSetChanged()
}
