/*
 * Checks the privacy and protocol web screens, the user info screen, and the ResUtils and
 * ViewUtils helpers under Robolectric. It reads their state through shadows of the views and the
 * resolved intents.
 */
package com.briberel.piano.kid

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.briberel.piano.kid.activity.PrivacyActivity
import com.briberel.piano.kid.activity.ProtocolActivity
import com.briberel.piano.kid.activity.UserInfoActivity
import com.briberel.piano.kid.utils.ResUtils
import com.briberel.piano.kid.utils.ViewUtils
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun policyPagesLoadAndProgressOnlyMovesForward() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        assertEquals("file:///android_asset/privacy.html",
            shadowOf(privacy.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        val protocol = Robolectric.buildActivity(ProtocolActivity::class.java).setup().get()
        val web = protocol.findViewById<WebView>(R.id.web)
        assertEquals("file:///android_asset/protocol.html", shadowOf(web).lastLoadedUrl)
        val bar = protocol.findViewById<ProgressBar>(R.id.progress)
        val client = shadowOf(web).webChromeClient
        // Feeding 60 and then 30 to the page's chrome client leaves the bar at 60, so a lower
        // report never moves it back. Reaching 100 hides the bar.
        client.onProgressChanged(web, 60)
        client.onProgressChanged(web, 30)
        assertEquals(60, bar.progress)
        client.onProgressChanged(web, 100)
        assertEquals(android.view.View.GONE, bar.visibility)
    }

    @Test
    fun userInfoOpensWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, UserInfoActivity::class.java)
        // Resolving the intent first proves the activity is declared in the manifest before it is
        // built.
        assertTrue(app.packageManager.resolveActivity(intent, 0) != null)
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The test expects the root view of the activity's layout to be a FrameLayout.
        assertEquals(FrameLayout::class.java, content.getChildAt(0).javaClass)
    }

    @Test
    @Config(qualifiers = "land")
    fun nameLookupsAndOrientation() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(R.string.we_promise, ResUtils.getStringId(app, "we_promise"))
        assertEquals(R.color.purple_500, ResUtils.getColorId(app, "purple_500"))
        // An unknown name yields 0, which Android never assigns as a resource id.
        assertEquals(0, ResUtils.getStringId(app, "no_such_name"))
        assertFalse(ViewUtils.isPortrait(app))
        // setQualifiers updates the configuration in place, so the same app context now reports
        // portrait.
        RuntimeEnvironment.setQualifiers("port")
        assertTrue(ViewUtils.isPortrait(app))
    }
}
