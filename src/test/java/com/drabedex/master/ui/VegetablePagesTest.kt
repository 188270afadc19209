/*
 * Runs the three vegetable pages, the image carousel and its pop-up inside a bare
 * AppCompatActivity under Robolectric. Left alone, each page fails in convertToArray when it opens
 * its asset; tests that install CsvAssetManager get thirty generated rows instead and check how
 * many rows each page shows, page 2's category buttons and what survives detaching and reattaching
 * a page.
 */
package com.drabedex.master.ui

import android.content.Intent
import android.content.res.AssetManager
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.R
import com.drabedex.master.adapter.VegetablePage2Adapter
import com.drabedex.master.adapter.VegetableViewPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowArscAssetManager14
import org.robolectric.shadows.ShadowDialog
import unnamed.StringDecoder
import unnamed.VegetableItem
import java.io.FileNotFoundException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class VegetablePagesTest {
    /**
     * A new host activity for each test, since JUnit makes a fresh instance of the class for every
     * test method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun assertStopsAtHiddenCsvAsset(page: Fragment) {
        val failure = assertThrows(FileNotFoundException::class.java) { show(page) }
        val reached = failure.stackTrace.first { it.className.startsWith("com.drabedex") }
        assertEquals(page.javaClass.name to "convertToArray", reached.className to reached.methodName)
    }

    /** Hands the pages a CSV in place of their hidden asset: row i reads "vi,di,ti,si". */
    @Implements(AssetManager::class)
    class CsvAssetManager : ShadowArscAssetManager14() {
        @Implementation
        fun open(fileName: String): InputStream =
            (0 until 30).joinToString("\n") { "v$it,d$it,t$it,s$it" }.byteInputStream()
    }

    /**
     * commitNow runs the fragment's lifecycle before returning, so an exception from its view
     * setup reaches the caller.
     */
    private fun show(page: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

    /** Detaches and attaches [page] again, as the launcher's pager does with a page two swipes away. */
    private fun recreateView(page: Fragment) {
        // Detaching destroys the view but keeps the fragment object, so fields such as itemsList
        // carry over into the new view.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        shadowOf(activity.mainLooper).idle()
    }

    /**
     * java.util.Timer names its threads Timer- followed by a number by default, so carousel timers
     * are found by name.
     */
    private fun timerThreads() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet()

    private val images = listOf("a.png", "b.png", "c.png")

    /** Shows the carousel in a ViewPager, taps its first page and gives back the intent that tap started. */
    private fun tapCarousel(): Intent {
        // ViewPager creates its pages during layout, so the looper must idle before any
        // imageViewPaper exists.
        val pager = ViewPager(activity).apply { adapter = VegetableViewPagerAdapter(images, activity) }
        activity.setContentView(pager)
        shadowOf(activity.mainLooper).idle()
        assertEquals(3, pager.adapter!!.count)
        // findViewById stops at the first match, which is expected to be the page showing
        // images[0].
        pager.findViewById<ImageView>(R.id.imageViewPaper).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun carouselShowsThreePagesAndATapOpensThePopUp() {
        val popUp = tapCarousel()
        assertEquals(VegetablePage1PopUpActivity::class.java.name, popUp.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, popUp.flags)
        // The extra is read under the key StringDecoder.decode returns and must be the first image
        // name.
        assertEquals(images[0], popUp.getStringExtra(StringDecoder.decode("")))
        assertEquals(R.anim.right_in_activity, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun popUpShowsTheTappedItemEnlargesItsPictureAndBackCloses() {
        val intent = tapCarousel()
        val popUp = Robolectric.buildActivity(VegetablePage1PopUpActivity::class.java, intent).setup().get()
        val shown = intent.getStringExtra(StringDecoder.decode(""))
        assertEquals(shown, popUp.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(shown, popUp.findViewById<TextView>(R.id.desc).text.toString())

        popUp.findViewById<ImageView>(R.id.image).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<ImageView>(R.id.enlarged_image))

        // The cast to Button holds only if the button is the first child of the pop-up's root
        // view.
        val page = popUp.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (page.getChildAt(0) as Button).performClick()
        assertTrue(popUp.isFinishing)
        assertEquals(R.anim.left_in_activity, shadowOf(popUp).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.left_out_activity, shadowOf(popUp).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun page2AndPage3BindTheirViewsUntilTheyOpenTheirHiddenCsvAssets() {
        // Without CsvAssetManager, pages 2 and 3 get as far as convertToArray, as page 1 does in
        // MainActivityTest.
        assertStopsAtHiddenCsvAsset(VegetablePage2Fragment.create("2"))
        assertStopsAtHiddenCsvAsset(VegetablePage3Fragment.newInstance("3"))
    }

    @Test
    @Config(shadows = [CsvAssetManager::class])
    fun pages1And3ShowTheirFirstRowsOnceAndPage1StopsItsCarouselTimerWhenTheirViewsAreRecreated() {
        val timersBefore = timerThreads()
        val page1 = VegetablePage1Fragment.newInstance("1")
        val page3 = VegetablePage3Fragment.newInstance("3")
        show(page1)
        show(page3)
        // Only threads that are new count, so timers left over in the process are ignored; page 1
        // must add exactly one and page 3 none.
        val carouselTimers = timerThreads() - timersBefore
        assertEquals(1, carouselTimers.size)

        recreateView(page1)
        recreateView(page3)
        // From the thirty rows page 1 keeps the first five and page 3 the first eight, and a
        // recreated view must not add them again.
        assertEquals((0 until 5).map { "v$it" }, page1.itemsList.map { it.name })
        assertEquals((0 until 8).map { "v$it" }, page3.itemsList.map { it.name })
        // Each join waits at most two seconds, so a timer still running after page 1's view was
        // recreated fails the test instead of hanging it.
        carouselTimers.forEach { it.join(2000) }
        assertTrue(carouselTimers.none { it.isAlive })
    }

    @Test
    @Config(shadows = [CsvAssetManager::class])
    fun page2ShowsTenRowsPerCategoryAndAfterItsViewIsRecreatedATapOpensTheFirstCategory() {
        val page2 = VegetablePage2Fragment.create("2")
        show(page2)
        // Taps a category button, lets the list lay out, checks that it holds ten rows and returns
        // the first row's name.
        fun firstRowAfterTapping(button: Int): String {
            page2.requireView().findViewById<Button>(button).performClick()
            shadowOf(activity.mainLooper).idle()
            val rows = page2.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            assertEquals(10, rows.adapter!!.itemCount)
            return rows.getChildAt(0).findViewById<TextView>(R.id.name).text.toString()
        }
        // The thirty rows split into three categories of ten, so button 2 starts at v10 and button
        // 3 at v20.
        assertEquals("v10", firstRowAfterTapping(R.id.button2))
        assertEquals("v20", firstRowAfterTapping(R.id.button3))

        recreateView(page2)
        // After recreation the list is back on the first category, so the first row is v0, not v20
        // from the last tap.
        page2.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val popUp = shadowOf(activity).nextStartedActivity
        // The expected extra is StringDecoder.decode's value, then /v0, then that value again.
        assertEquals("${StringDecoder.decode("")}/v0${StringDecoder.decode("")}", popUp.getStringExtra(StringDecoder.decode("")))
    }

    @Test
    fun listRowsShowNameAndWhatThePageReadsAndReportTheTappedRow() {
        val items = listOf(
            VegetableItem("Leek", null, null, "Spring", "2.50", "leek.png"),
            VegetableItem("Kale", null, null, "Winter", "1.20", "kale.png")
        )
        val tapped = mutableListOf<Int>()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = VegetablePage2Adapter(items).apply {
                setOnItemClickListener(object : VegetablePage2Adapter.OnItemClickListener {
                    override fun onItemClick(position: Int) { tapped += position }
                })
            }
        }
        activity.setContentView(list)
        shadowOf(activity.mainLooper).idle()

        val row = list.getChildAt(1)
        assertEquals("Kale", row.findViewById<TextView>(R.id.name).text.toString())
        // Page 2 rows show the price as the detail, so the null description never shows here.
        assertEquals("1.20", row.findViewById<TextView>(R.id.detail).text.toString())
        row.performClick()
        assertEquals(listOf(1), tapped)
    }
}
