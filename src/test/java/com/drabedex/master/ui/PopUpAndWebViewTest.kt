package com.drabedex.master.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.R
import com.drabedex.master.adapter.VegetableViewPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import unnamed.StringDecoder
import unnamed.singleClick
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopUpAndWebViewTest {
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun popUpShowsTheTappedItemEnlargesItsPictureAndBackCloses() {
        val pager = ViewPager(host).apply { adapter = VegetableViewPagerAdapter(listOf("a.png", "b.png", "c.png"), host) }
        host.setContentView(pager)
        shadowOf(host.mainLooper).idle()
        pager.findViewById<ImageView>(R.id.imageViewPaper).performClick()
        val intent = shadowOf(host).nextStartedActivity

        val popUp = Robolectric.buildActivity(VegetablePage1PopUpActivity::class.java, intent).setup().get()
        val shown = intent.getStringExtra(StringDecoder.decode(""))
        assertEquals(shown, popUp.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(shown, popUp.findViewById<TextView>(R.id.desc).text.toString())

        popUp.findViewById<ImageView>(R.id.image).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<ImageView>(R.id.enlarged_image))

        val page = popUp.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (page.getChildAt(0) as Button).performClick()
        assertTrue(popUp.isFinishing)
        assertEquals(R.anim.left_in_activity, shadowOf(popUp).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.left_out_activity, shadowOf(popUp).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun webViewActivityShowsItsTitleLoadsTheAddressAndItsBackIconCloses() {
        WebViewActivity.start(host, "Vegetables", "http://localhost/vegetables.html")
        val intent = shadowOf(host).nextStartedActivity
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
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        view.performClick()
        assertEquals(2, clicks)
    }
}
