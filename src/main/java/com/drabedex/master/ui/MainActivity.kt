/*
 * Sets up the main screen as a ViewPager of three fragments, each built once in onCreate with its
 * page title string and handed out by index from that list.
 */
package com.drabedex.master.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.drabedex.master.R

/** The launcher: the three vegetable pages in a ViewPager. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pages = listOf(
            VegetablePage1Fragment.newInstance(getString(R.string.page_1)),
            VegetablePage2Fragment.create(getString(R.string.page_2)),
            VegetablePage3Fragment.newInstance(getString(R.string.page_3))
        )
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the
        // others stay at most started.
        findViewById<ViewPager>(R.id.pager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int) = pages[position]
            }
    }
}
