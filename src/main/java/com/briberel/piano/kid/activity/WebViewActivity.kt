/*
 * Base screen for subclasses that load a URL into the WebView of activity_web while a progress bar
 * tracks loading; loadUrl needs the layout that onCreate has already set.
 */
package com.briberel.piano.kid.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.kids.paino.R

open class WebViewActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
    }

    protected fun loadUrl(url: String?) {
        val webView = findViewById<WebView>(R.id.web)
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        val progressBar = findViewById<ProgressBar>(R.id.progress)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Ignores lower values so the bar never moves back, for example 60 then 40 leaves
                // 60; at 100 the bar is hidden.
                if (progressBar.progress < newProgress) {
                    progressBar.progress = newProgress
                }
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                }
            }
        }
        webView.loadUrl(url)
    }
}
