package com.pelrivia.secondmoveliveproject.utils

import android.os.Handler
import android.os.Looper

/**
 * The ban countdown: ticks at once and then every minute on the main thread, until end().
 */
object ShutUpTimeUtils {
    interface ITimer {
        fun callbackTime()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(timer: ITimer) {
        end()
        val r = object : Runnable {
            override fun run() {
                timer.callbackTime()
                handler.postDelayed(this, 60 * 1000L)
            }
        }
        tick = r
        handler.post(r)
    }

    fun end() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
