package com.pelrivia.secondmoveliveproject.dialog

import androidx.lifecycle.MutableLiveData
import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean
import com.pelrivia.secondmoveliveproject.presenter.DestinyPoolVM

/**
 * DialogDayDayRelease calls vm.getCheckTextResult() on the Kotlin DestinyPoolVM, whose checkTextResult is a property
 * (Kotlin does not resolve Java-style getter calls on Kotlin properties); this same-package extension answers that call.
 */
internal fun DestinyPoolVM.getCheckTextResult(): MutableLiveData<BaseObjectBean<String>> = checkTextResult
