/*
 * Loads the bundled service protocol page from app assets into the inherited web view.
 */
package com.briberel.piano.kid.activity

import android.os.Bundle

class ProtocolActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadUrl("file:///android_asset/protocol.html")
    }
}
