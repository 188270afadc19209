/*
 * Shows a scrolling list of vegetable entries read from a CSV asset, with an auto-advancing image
 * pager above it. On first view creation the whole CSV is parsed into allItemsList and only its
 * first five rows are copied into itemsList, the list the adapter displays. Each load-more pull
 * copies the next five rows from allItemsList into itemsList. A background Timer posts page
 * changes to the main thread until onDestroyView cancels it. Tapping a row opens
 * VegetablePage1PopUpActivity with that row's fields in a Bundle.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.drabedex.master.R
import com.drabedex.master.adapter.VegetablePage1Adapter
import com.drabedex.master.adapter.VegetableViewPagerAdapter
import com.drabedex.master.databinding.VegetablePage1Binding
import com.drabedex.master.ktx.viewBinding
import unnamed.StringDecoder
import unnamed.VegetableItem
import java.util.Timer
import java.util.TimerTask

class VegetablePage1Fragment : Fragment(R.layout.vegetable_page_1) {

    /**
     * Index of the last five-row page shown; 0 is the page filled by getItems, so the first
     * load-more asks for page 1.
     */
    private var currentPage = 0
    /**
     * Lives on the fragment instance, so it survives view recreation and is reused instead of
     * re-reading the CSV.
     */
    val itemsList: MutableList<VegetableItem> = mutableListOf()

    /**
     * Next pager index the auto-scroll will move to; it wraps to 0 once it reaches the adapter
     * count.
     */
    private var imagePage = 0

    private val binding by viewBinding(VegetablePage1Binding::bind)
    private var itemAdapter: VegetablePage1Adapter? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    private var viewPager: ViewPager? = null
    private var imageViewPagerAdapter: VegetableViewPagerAdapter? = null


    private var listView: RecyclerView? = null
    private var isLoading: Boolean = false
    /**
     * Every parsed CSV row; itemsList is the displayed prefix of it.
     */
    private val allItemsList = mutableListOf<VegetableItem>()


    // Timer for auto scroll.
    private var timer: Timer? = null

    private fun addDataToList(newData: List<VegetableItem>) {

        itemsList.addAll(newData)
    }


    private fun convertToArray(context: Context) {
        // Opens an asset whose name is a decoded string; the stream is closed by use after
        // reading.
        val inputStream = context.assets.open(StringDecoder.decode(""))

        inputStream.use { stream ->
            val rows = csvReader().readAll(stream)
            val prefix = StringDecoder.decode("")

            // Each row must have at least four columns; column 0 serves as both the name and the
            // image file name.
            rows.forEach { row ->
                val name = row[0]
                val date = row[1]
                val time = row[2]
                val description = row[3]
                val filename = row[0]
                // Image path is built as prefix, slash, the row name, then a decoded suffix.
                val imgname = "$prefix/$filename${StringDecoder.decode("")}";

                val item = VegetableItem(name, description, null, date, time, imgname)
                // Appends without clearing, so each call adds all rows again.
                allItemsList.add(item)
            }
        }
    }

    private fun getImageList(): ArrayList<String> {
        val imageList = ArrayList<String>()
        imageList.add(StringDecoder.decode(""))
        imageList.add(StringDecoder.decode(""))
        imageList.add(StringDecoder.decode(""))
        return imageList
    }

    private fun getItems(): MutableList<VegetableItem> {
        // Needs at least five parsed rows, otherwise allItemsList[i] throws for the missing index.
        context?.let { convertToArray(it) }
        val initialDataList = mutableListOf<VegetableItem>()
        for(i in 0..4){
            initialDataList.add(allItemsList[i])
        }
        return initialDataList
    }

    private fun getNextPageItems(currentPage: Int): List<VegetableItem> {
        val itemsPerPage = 5
        val startIndex = currentPage * itemsPerPage
        // End is clamped to the list size, e.g. 12 rows and page 2 give indices 10 to 11; page 3
        // starts at 15, past the end, and yields an empty list.
        val endIndex = minOf(startIndex + itemsPerPage, allItemsList.size)

        val nextPageItems = mutableListOf<VegetableItem>()
        for (i in startIndex until endIndex) {
            nextPageItems.add(allItemsList[i])
        }

        return nextPageItems
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        // Posted to the main looper with no delay, so the list change and adapter notification
        // happen on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            // Take the next page and add it to the existing list
            val newData = getNextPageItems(currentPage)

            addDataToList(newData)

            // Ensure that notifyDataSetChanged is called on the main thread
            listView?.adapter?.notifyDataSetChanged()

            isLoading = false
            // Ends the pull-up loading indicator whether or not new rows were added.
            refreshLayout.finishLoadMore(true)
        }, 0)
    }

    private fun refreshData() {
        isLoading = true
        // Nothing is reloaded; the refresh indicator is only finished after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.apply {
            adapter = itemAdapter
            layoutManager = LinearLayoutManager(context)
            // Scrolling is left to the enclosing layout rather than the RecyclerView itself.
            isNestedScrollingEnabled = false
        }
    }

    private fun startAutoScroll() {
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // With three images the shown indices are 0, 1, 2; then imagePage equals 3 and is
            // reset before use.
            if (imagePage == imageViewPagerAdapter?.count) {
                imagePage = 0
            }
            // Post-increment shows the current index and prepares the next one.
            viewPager?.setCurrentItem(imagePage++, true)
        }

        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }
            }, 1000, 3000)
        }
    }

    override fun onDestroyView() {
        // Stops further ticks so the pager is not driven after its view is gone.
        timer?.cancel()
        // Detaching the adapter keeps the RecyclerView from holding it beyond the view's life.
        listView?.adapter = null
        listView = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = binding.recyclerView
        refreshLayout = binding.refreshLayout
        viewPager = binding.viewImagePager
        val imgList = getImageList()

        imageViewPagerAdapter = VegetableViewPagerAdapter(imgList, view.context)

        viewPager!!.adapter = imageViewPagerAdapter

        startAutoScroll()

        // Only fills the list the first time; on a recreated view the rows already loaded are
        // kept.
        if (itemsList.isEmpty()) addDataToList(
            getItems())
        itemAdapter = VegetablePage1Adapter(itemsList)

        itemAdapter!!.setOnItemClickListener(ItemClickListener())
        listView?.let { setupRecyclerView(it, itemAdapter!!) }


        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Pre-increment so the first load-more requests page 1, i.e. rows 5 to 9.
            loadMoreData(++currentPage)
        }

        // Forwards view creation to the analytics SDK; the lifecycle overrides below do the same
        // for their events.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)

    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    inner class ItemClickListener : VegetablePage1Adapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Position indexes itemsList, the same list the adapter was built from.
            val item: VegetableItem = itemsList[position]
            val intent = Intent(view?.context, VegetablePage1PopUpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            val name = item.name
            val description = item.description
            val imageUrl = item.imageUrl


            val bundle = Bundle()
            // The keys are decoded strings that the pop-up activity decodes again to read these
            // values.
            bundle.putString(StringDecoder.decode(""), name)
            bundle.putString(StringDecoder.decode(""), description)
            bundle.putString(StringDecoder.decode(""), imageUrl)
            intent.putExtras(bundle)

            view?.context?.startActivity(intent)

            (view?.context as Activity).overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)

        }
    }


    companion object {
        private val TITLE_KEY = StringDecoder.decode("")

        fun newInstance(title: String): VegetablePage1Fragment {
            val fragment = VegetablePage1Fragment()
            val bundle = Bundle()
            // Stores the title under a decoded key in the fragment arguments.
            bundle.putString(StringDecoder.decode(""), title)
            fragment.arguments = bundle

            return fragment
        }
    }
}
