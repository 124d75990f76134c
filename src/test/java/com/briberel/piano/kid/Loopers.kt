package com.briberel.piano.kid

import android.os.HandlerThread
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs what the main and background loopers hold, until work handed between them is done. */
fun settle() = repeat(3) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().filter { it.isAlive }
        .forEach { shadowOf(it.looper).idle() }
}
