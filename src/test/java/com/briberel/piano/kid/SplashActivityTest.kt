/*
 * Launches the app through its launcher intent under Robolectric and checks the first-run privacy
 * dialog. It covers the dialog's styled text and links, cancel and back both finishing while
 * keeping the first-launch flag, and confirm clearing the flag and leading through the splash ad
 * to MainActivity.
 */
package com.briberel.piano.kid

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.briberel.piano.kid.activity.MainActivity
import com.briberel.piano.kid.activity.PrivacyActivity
import com.briberel.piano.kid.activity.ProtocolActivity
import com.briberel.piano.kid.activity.SplashActivity
import com.kids.paino.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * Resolves the launcher activity from the manifest instead of naming it, so the test also
     * proves SplashActivity is the launch target.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun privacyText() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.privacy_content).text as Spanned

    /**
     * nextStartedActivity consumes the recorded intent, so each call returns the next started
     * activity or null.
     */
    private fun startedClass(activity: Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchOpensSplashWithPrivacyDialog() {
        val activity = launch()
        assertTrue(activity is SplashActivity)
        assertTrue(activity.findViewById<android.view.View>(R.id.splash_container) != null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val text = privacyText()
        val purple = app.getColor(R.color.purple_500)
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // The text carries exactly two foreground spans, both purple_500, and one bold span that
        // covers exactly the we_promise string.
        assertEquals(listOf(purple, purple), colours.map { it.foregroundColor })
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(app.getString(R.string.we_promise),
            text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
    }

    @Test
    fun cancelClosesAndAsksAgainNextLaunch() {
        val activity = launch()
        // Cancel finishes the activity without clearing the first-launch flag, so the dialog shows
        // again on the next launch.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_cancel).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(app.localShared.isFirstLaunch)

        // Back on the dialog cancels it the same way.
        val second = launch()
        ShadowDialog.getLatestDialog().onBackPressed()
        // Loopers are drained before checking, so any work the back press posted has run.
        settle()
        assertTrue(second.isFinishing)
        assertTrue(app.localShared.isFirstLaunch)
    }

    @Test
    fun confirmQueriesThenSplashAdLeadsToMain() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.dialog_confirm).performClick()
        // Confirm clears the first-launch flag and closes the dialog at once, before any looper
        // runs.
        assertFalse(app.localShared.isFirstLaunch)
        assertFalse(dialog.isShowing)
        // No server answers the query's URL here, so the splash ad comes, reports no ad, and
        // its callback starts the main screen.
        settle()
        assertEquals(MainActivity::class.java.name, startedClass(activity))
        assertTrue(activity.isFinishing)

        val second = launch()
        // On the second launch the count stays at 1: the first launch's dialog is the only one
        // shown, so a user who has confirmed sees none.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        settle()
        assertEquals(MainActivity::class.java.name, startedClass(second))
    }

    @Test
    fun permissionResultWithNoneDeniedStartsMain() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // An empty result array means nothing was denied, and the activity then goes straight to
        // MainActivity.
        activity.onRequestPermissionsResult(1, emptyArray(), IntArray(0))
        assertEquals(MainActivity::class.java.name, startedClass(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyLinksStartTheirPages() {
        val activity = launch()
        val text = privacyText()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.privacy_content)
        // Clicking each clickable span records which activity it started, keyed by the span's
        // visible text, so the map pairs each link label with its page.
        val started = text.getSpans(0, text.length, ClickableSpan::class.java).associate {
            val label = text.substring(text.getSpanStart(it), text.getSpanEnd(it))
            it.onClick(content)
            label to startedClass(activity)
        }
        assertEquals(mapOf(
            app.getString(R.string.service_protocol) to ProtocolActivity::class.java.name,
            app.getString(R.string.privacy_protocol) to PrivacyActivity::class.java.name
        ), started)
    }
}
