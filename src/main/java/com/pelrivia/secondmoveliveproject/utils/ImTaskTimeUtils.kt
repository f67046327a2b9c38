/*
 * start() cancels any running countdown, then posts a main-thread tick that reports the time left
 * and reposts itself each second; stop() removes the pending tick.
 */
package com.pelrivia.secondmoveliveproject.utils

import android.os.Handler
import android.os.Looper

/**
 * A chat task's countdown: reports the time left as "mm:ss" every second, down to "00:00".
 */
object ImTaskTimeUtils {
    interface ITimer {
        fun callbackTime(time: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(seconds: Int, timer: ITimer) {
        stop()
        var left = seconds
        val r = object : Runnable {
            override fun run() {
                timer.callbackTime(String.format("%02d:%02d", left / 60, left % 60))
                // The post-decrement tests the value just shown: start(65) reports "01:05" at
                // once, then one value per second down to "00:00", 66 callbacks in all, after
                // which nothing is reposted.
                if (left-- > 0) handler.postDelayed(this, 1000L) else tick = null
            }
        }
        tick = r
        handler.post(r)
    }

    fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
