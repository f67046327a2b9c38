package com.pelrivia.secondmoveliveproject.adapter.circle

import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond

/*
 * ChatTalentAdapter calls setIPayListener(..) and getD() on the Kotlin DialogChargeDiamond, whose iPayListener and d
 * are properties (Kotlin does not resolve Java-style accessor calls on Kotlin properties); these answer them.
 */
internal fun DialogChargeDiamond.setIPayListener(l: DialogChargeDiamond.IPayListener?) {
    iPayListener = l
}

internal fun DialogChargeDiamond.getD() = d
