/*
 * Runs the main screen: when created it calls resetLaunch on the app's shared store and starts a
 * periodic ad helper.
 */
package com.briberel.piano.kid.activity

import android.app.Activity
import android.os.Bundle
import com.briberel.piano.kid.App
import com.briberel.piano.kid.dialog.AdHelper
import com.briberel.piano.kid.utils.AdDisplayUtils

class MainActivity : Activity() {

    private lateinit var mAdDisplayUtils: AdDisplayUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance().localShared.resetLaunch(this)
        // Shows an interstitial every 35 s while this screen lives.
        mAdDisplayUtils = AdDisplayUtils(this)
    }

    override fun onDestroy() {
        // Stops the ad cycle and closes any interstitial still showing before the activity goes
        // away.
        mAdDisplayUtils.destroy()
        AdHelper.destroy()
        super.onDestroy()
    }
}
