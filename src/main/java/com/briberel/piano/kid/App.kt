package com.briberel.piano.kid

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.widget.Toast
import com.briberel.piano.kid.pojos.AdSwitchResult
import com.briberel.piano.kid.utils.LocalShared

class App : Application() {

    lateinit var localShared: LocalShared
    /**
     * Runs blocking work such as HttpUtils.queryAdStatus on its own thread.
     */
    lateinit var asyncHandler: Handler
    /**
     * Every switch stays on until a query succeeds.
     */
    var adStatusResult = AdSwitchResult()

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        localShared = LocalShared(this)
        asyncHandler = Handler(HandlerThread("async").apply { start() }.looper)
    }

    fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private lateinit var sInstance: App

        fun instance(): App = sInstance
    }
}
