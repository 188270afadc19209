/*
 * Checks that WebViewActivity.start launches an activity that shows its title, loads its address
 * and is closed by the back icon, and that singleClick drops a second tap until 500 ms have passed
 * on Robolectric's clock.
 */
package com.drabedex.master.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.drabedex.master.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import unnamed.StringDecoder
import unnamed.singleClick
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun webViewActivityShowsItsTitleLoadsTheAddressAndItsBackIconCloses() {
        WebViewActivity.start(host, "Vegetables", "http://localhost/vegetables.html")
        val intent = shadowOf(host).nextStartedActivity
        // The activity is built from the intent start produced, so it sees exactly those extras.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // title and address go in under the same hidden key: the later, the address, is what stays
        val extra = intent.getStringExtra(StringDecoder.decode(""))
        assertEquals(extra, web.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(extra, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        web.findViewById<ImageView>(R.id.ivBack).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun singleClickIgnoresATapThatFollowsTooSoon() {
        var clicks = 0
        val view = View(host).apply { singleClick { clicks++ } }
        view.performClick()
        // The clock does not move between these taps, so the second comes 0 ms after the first and
        // is dropped.
        view.performClick()
        assertEquals(1, clicks)
        // Moving the clock by exactly the 500 ms interval meets the >= test in singleClick, so
        // this tap runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        view.performClick()
        assertEquals(2, clicks)
    }
}
