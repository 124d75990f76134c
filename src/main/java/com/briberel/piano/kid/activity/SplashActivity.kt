/*
 * Runs the app's start screen: on first launch it shows a privacy dialog, and otherwise it goes
 * straight to a background ad-status query. A confirmed dialog clears the first-launch flag and
 * starts that same query. The query result decides between showing a splash ad in the container
 * and opening MainActivity directly. When the ad finishes, a permission check either opens
 * MainActivity or requests the denied permissions. The permission callback then re-checks and
 * either opens MainActivity or finishes.
 */
package com.briberel.piano.kid.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.kids.paino.R
import com.briberel.piano.kid.App
import com.briberel.piano.kid.http.HttpUtils
import com.briberel.piano.kid.pojos.AdStatusResult
import com.briberel.piano.kid.utils.AdDisplayUtils
import com.briberel.piano.kid.utils.ResUtils
import com.briberel.piano.kid.utils.ViewUtils

class SplashActivity : Activity() {

    private lateinit var mSplashContainer: FrameLayout
    private lateinit var mSkipView: TextView
    /**
     * Empty as declared, so checkPermission returns an empty list and both check and the
     * permission callback go straight to launchMain.
     */
    private val mPermissions = arrayOf<String>()
    /**
     * Held so a second showPrivacy call can dismiss a dialog that is still visible before building
     * a new one.
     */
    private var mPrivacyDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        mSplashContainer = findViewById(R.id.splash_container)
        mSkipView = findViewById(R.id.skip_view)
        mSplashContainer.visibility = View.VISIBLE

        val app: App = application as App
        // The ad query is held back until the user confirms the dialog, so nothing is fetched
        // before consent.
        if (app.localShared.isFirstLaunch) {
            showPrivacy(app)
        } else {
            // The blocking HTTP query runs on the App's asyncHandler, so onCreate does not wait on
            // the network.
            app.asyncHandler.post { queryAdStatus() }
        }
    }

    private fun queryAdStatus() {
        val url = "https://ads.example/app/getAllAdsStatus?package=com.kids.paino&version=236"
        val adStatusResult = HttpUtils.queryAdStatus(
            url, AdStatusResult::class.java
        )
        // Defaults to showing the ad, so a null result or a non-zero status still leads to the
        // splash ad.
        var show = true
        if (adStatusResult != null && adStatusResult.status == 0) {
            (application as App).adStatusResult = adStatusResult.data
            // Elvis binds tighter than !=, so this reads (qidongye ?: 1) != 0: null gives 1 and
            // shows the ad, 0 skips straight to MainActivity.
            show = adStatusResult.data.qidongye ?: 1 != 0
        }
        if (show) {
            loadSplashAd()
        } else {
            launchMain()
        }
    }

    private fun loadSplashAd() {
        // check runs as the callback once the ad helper is done with the container.
        AdDisplayUtils.showSplashAd(this, mSplashContainer) { check() }
    }

    private fun check() {
        val deniedPermissions: List<String> = checkPermission(mPermissions)
        if (deniedPermissions.isEmpty()) {
            launchMain()
        } else {
            ActivityCompat.requestPermissions(
                this,
                deniedPermissions.toTypedArray(),
                REQUEST_CODE_PERMISSION
            )
        }
    }

    private fun checkPermission(permissions: Array<String>): List<String> {
        val deniedPermissions: MutableList<String> = ArrayList()
        permissions.forEach { permission ->
            if (ActivityCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                deniedPermissions.add(permission)
            }
        }
        return deniedPermissions
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // Re-reads the current grant state instead of trusting grantResults, so any
                // permission still denied shows a toast and ends the app.
                val notGrantedPermissions = checkPermission(mPermissions)
                if (notGrantedPermissions.isNotEmpty()) {
                    App.instance().showToast(R.string.no_permission)
                    finish()
                } else {
                    launchMain()
                }
            }
        }
    }

    private fun launchMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    private fun showPrivacy(app: App) {
        mPrivacyDialog?.apply {
            if (isShowing)
                dismiss()
        }

        mPrivacyDialog = Dialog(this, R.style.Dialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            // Back cancels and closes the activity, while touching outside does nothing.
            setOnCancelListener { finish() }
            setContentView(R.layout.dialog_privacy)

            findViewById<View>(R.id.dialog_cancel).setOnClickListener {
                finish()
            }
            findViewById<View>(R.id.dialog_confirm).setOnClickListener {
                // The flag is cleared only on confirm, so a cancelled dialog appears again on the
                // next launch.
                app.localShared.isFirstLaunch = false
                dismiss()

                app.asyncHandler.post {
                    queryAdStatus()
                }
            }

            findViewById<TextView>(R.id.privacy_content).let { v ->
                v.movementMethod = LinkMovementMethod.getInstance()
                v.text = makeSpan()
            }
        }.also { dialog ->
            dialog.show()
        }

    }

    private fun makeSpan(): SpannableString {
        val res = resources
        val importantContent = res.getString(R.string.privacy_import_content)
        //display specific content
        val ssInfo = ViewUtils.makePrivacySpan(
            this,
            R.string.privacy_import_content,
            getColor(ResUtils.getColorId(this, "purple_500"))
        )

        val specificText = res.getString(ResUtils.getStringId(this, "we_promise"))
        // Bolds the promise text inside the privacy text: found at index 10 with length 6, the
        // span covers 10 to 16.
        val specificTextStart = importantContent.indexOf(specificText)
        val specificTextEnd = specificTextStart + specificText.length
        ssInfo.setSpan(
            StyleSpan(Typeface.BOLD),
            specificTextStart,
            specificTextEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssInfo
    }

    companion object {
        private const val REQUEST_CODE_PERMISSION = 1
        private const val SKIP_TEXT = "点击跳过 %d"
        private const val AD_TIME_OUT = 30000
    }
}
