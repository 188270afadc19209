/*
 * Shows vegetable entries from a CSV asset in a two-column grid and adds them eight at a time. On
 * the first view creation the CSV is parsed into allItemsList and the first eight rows are copied
 * into itemsList. The adapter is built over itemsList itself, so rows appended later appear once
 * notifyDataSetChanged is called. Pulling to load more increments currentPage and appends the next
 * slice, while pulling to refresh only waits one second before closing the spinner. Tapping a cell
 * opens VegetablePage1PopUpActivity with that item's name, image URL and description.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drabedex.master.R
import com.drabedex.master.adapter.VegetablePage3Adapter
import com.drabedex.master.databinding.VegetablePage3Binding
import com.drabedex.master.ktx.viewBinding
import unnamed.StringDecoder
import unnamed.VegetableItem

class VegetablePage3Fragment : Fragment(R.layout.vegetable_page_3) {
    private val binding by viewBinding(VegetablePage3Binding::bind)
    /**
     * The adapter holds this same list instance. The list belongs to the fragment rather than the
     * view, so it survives view recreation.
     */
    val itemsList = mutableListOf<VegetableItem>()
    private val allItemsList = mutableListOf<VegetableItem>()
    private var listView : RecyclerView? = null
    private var itemAdapter : VegetablePage3Adapter? = null
    private var currentPage = 0
    private var isLoading = false
    private lateinit var refreshLayout : SmartRefreshLayout


    private fun addDataToList(newData: List<VegetableItem>) {
        itemsList.addAll(newData)
    }

    /**
     * Each CSV row becomes one item. Column 0 is the first field and also builds the image path
     * (directory, then column 0, then a suffix), column 3 is second, the third field is null, and
     * columns 1 and 2 are fourth and fifth. Every row needs at least four columns, and rows are
     * appended to allItemsList without clearing it first.
     */
    private fun convertToArray(context: Context) {
        val inputStream = context.assets.open(StringDecoder.decode(""))
        inputStream.use {
            val rows: List<List<String>> = csvReader().readAll(it)
            val pathDir = StringDecoder.decode("")
            rows.forEach {
                allItemsList.add(VegetableItem(
                    it[0],
                    it[3],
                    null,
                    it[1],
                    it[2],
                    "$pathDir/${it[0]}${StringDecoder.decode("")}"))
            }
        }
    }

    /**
     * Parses the asset only when a context is attached, then returns indices 0 to 7. This requires
     * at least eight parsed rows.
     */
    private fun getItems(): List<VegetableItem> {
        context?.let { convertToArray(it) }
        val newItems = mutableListOf<VegetableItem>()
        for (i in 0 until 8) {
            newItems.add(allItemsList[i])
        }
        return newItems
    }
    /**
     * Page n covers indices n*8 up to n*8+8, clipped to the list size. For example, with 20 rows
     * page 2 gives indices 16..19, and page 3 gives nothing because the range 24 until 20 is
     * empty.
     */
    private fun getNextPageItems(currentPage: Int): List<VegetableItem> {
        val newItems = mutableListOf<VegetableItem>()
        val startIndex = currentPage * 8
        val endIndex = minOf(startIndex + 8, allItemsList.size)
        for (i in startIndex until endIndex) {
            newItems.add(allItemsList[i])
        }
        return newItems
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData(currentPage: Int) {
        isLoading = true
        // A zero delay still defers the append to a later main-loop pass, after the load-more
        // listener returns. The adapter is notified before finishLoadMore, so the footer closes
        // over the new rows.
        Handler(Looper.getMainLooper()).postDelayed({
            addDataToList(getNextPageItems(currentPage))
            listView?.adapter?.notifyDataSetChanged()
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, 0)
    }

    private fun refreshData() {
        isLoading = true
        // Reloads nothing; it only keeps the refreshing state for 1000 ms and then reports
        // success.
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000 )
    }
    private fun setupRecyclerView(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = itemAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.isNestedScrollingEnabled = false

    }

    /**
     * Clears the adapter and the RecyclerView reference so the old view hierarchy can be released
     * while the fragment and itemsList stay alive.
     */
    override fun onDestroyView() {
        listView?.adapter = null
        listView = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = binding.recyclerView
        refreshLayout = binding.refreshLayout
        // When the view is recreated, the check keeps the rows already loaded instead of resetting
        // the list to the first page.
        if (itemsList.isEmpty()) addDataToList(getItems())
        itemAdapter = VegetablePage3Adapter(itemsList)
        itemAdapter!!.setOnItemClickListener(ItemClickHandler())
        listView?.let { setupRecyclerView(it, itemAdapter!!) }
        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        refreshLayout.setOnLoadMoreListener {
            // The increment comes before loading because page 0 was already filled by getItems, so
            // the first load-more fetches indices 8..15.
            currentPage++
            loadMoreData(currentPage)
        }

    }



    /**
     * The position indexes itemsList directly, which lines up with adapter positions because both
     * share one list. The context is cast to Activity for the slide transition, so a click needs
     * the fragment to have a view hosted in an Activity.
     */
    inner class ItemClickHandler : VegetablePage3Adapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            val currentItem = itemsList[position]
            val popIntent = Intent(view?.context, VegetablePage1PopUpActivity::class.java)
            popIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val name = currentItem.name
            val imageUrl = currentItem.imageUrl
            val description = currentItem.description
            popIntent.putExtras(Bundle().apply {
                putString(StringDecoder.decode(""), name)
                putString(StringDecoder.decode(""), imageUrl)
                putString(StringDecoder.decode(""), description)
            })
            view?.context?.startActivity(popIntent)
            (view?.context as Activity).overridePendingTransition(
                R.anim.right_in_activity, R.anim.right_out_activity
            )
        }
    }

    companion object {

        private val TITLE_KEY = StringDecoder.decode("")

        /**
         * Puts the title into the fragment arguments under a decoded key.
         */
        fun newInstance(title: String): VegetablePage3Fragment {
            val fragment = VegetablePage3Fragment()
            val args = Bundle().apply {
                putString(StringDecoder.decode(""), title)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
