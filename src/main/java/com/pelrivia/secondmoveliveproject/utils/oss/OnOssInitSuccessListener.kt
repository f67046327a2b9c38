package com.pelrivia.secondmoveliveproject.utils.oss

/**
 * Told whether the upload service is ready (callers override and call super).
 */
open class OnOssInitSuccessListener {
    open fun initSucess() {}

    open fun initFail() {}
}
