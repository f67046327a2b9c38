/*
 * Callbacks reporting an update download's start, progress, completion or failure.
 */
package com.pelrivia.secondmoveliveproject.utils.update

interface UpdateListener {
    fun start()

    fun downFinish()

    fun downFail(throwable: Throwable)

    fun progress(progress: Int)
}
