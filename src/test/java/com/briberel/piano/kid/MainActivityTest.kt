/*
 * Drives MainActivity under Robolectric, advancing the main looper 35 seconds at a time and
 * counting shown dialogs. settle runs before and after each step so that work handed between
 * loopers finishes. The tests cover the repeating interstitial, a jili switch of zero and
 * teardown.
 */
package com.briberel.piano.kid

import android.content.Context
import android.os.Looper
import com.briberel.piano.kid.activity.MainActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * The returned count covers every dialog shown in the test so far, not only new ones.
     */
    private fun after35s(): Int {
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        settle()
        return ShadowDialog.getShownDialogs().size
    }

    @Test
    fun interstitialEvery35sPausedWhileShown() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, after35s())
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // The count stays at 1 while the first ad is showing, so no second ad opens over it until
        // it is dismissed.
        assertEquals(1, after35s())
        ad.dismiss()
        assertEquals(2, after35s())
        controller.destroy()
    }

    @Test
    fun jiliZeroLoadsNoAdAndConsentIsStored() {
        // Sets a switch on the shared App before launch, so no interstitial is expected.
        app.adStatusResult.jili = 0
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, after35s())
        val prefs = app.getSharedPreferences("${app.packageName}.v2.playerprefs", Context.MODE_PRIVATE)
        assertEquals(1, prefs.getInt("Consent", 0))
        assertEquals("Watched", prefs.getString("SquishBall", null))
        controller.destroy()
    }

    @Test
    fun destroyStopsTheCycleAndClosesTheAd() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, after35s())
        // Joining the thread named ad lets its shutdown finish before the dialog and the later
        // cycles are checked.
        val adThread = Thread.getAllStackTraces().keys.single { it.name == "ad" && it.isAlive }
        controller.destroy()
        adThread.join(5000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, after35s())
        assertEquals(1, after35s())
    }
}
