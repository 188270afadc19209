/*
 * Shows vegetable items read from a bundled CSV asset, split into three fixed groups of ten rows,
 * with three toggle buttons choosing which group the RecyclerView shows. On view creation the
 * asset is parsed once into allItemsList, sliced into garden, field and courtyard, and the first
 * group is bound. Each button click builds a new adapter over its group and records
 * selectedCategory, which ItemClickListener reads to find the tapped item again and open a pop-up
 * activity with its name, price and image path. Pull-to-refresh and load-more only toggle
 * isLoading and close the indicator after a delay, without changing any data.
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
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.doyaaaaaken.kotlincsv.dsl.csvReader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drabedex.master.R
import com.drabedex.master.adapter.VegetablePage2Adapter
import com.drabedex.master.databinding.VegetablePage2Binding
import com.drabedex.master.ktx.viewBinding

import unnamed.StringDecoder
import unnamed.VegetableItem

class VegetablePage2Fragment : Fragment(R.layout.vegetable_page_2) {

    private val binding: VegetablePage2Binding by viewBinding(VegetablePage2Binding::bind)
    /**
     * Filled only while empty, so the parsed rows stay here across view recreation for as long as
     * this fragment instance lives.
     */
    private val allItemsList = mutableListOf<VegetableItem>()
    private var itemAdapter: VegetablePage2Adapter? = null
    /**
     * The three group lists are subList views into allItemsList, reassigned in each onViewCreated.
     */
    private var garden: List<VegetableItem> = ArrayList()
    private var field: List<VegetableItem> = ArrayList()
    private var courtyard: List<VegetableItem> = ArrayList()
    private var currentPage = 0
    // 标记当前是否正在加载数据
    private var isLoading = false

    private var listView: RecyclerView? = null

    private lateinit var refreshLayout: SmartRefreshLayout

    private var button1: Button? = null
    private var button2: Button? = null
    private var button3: Button? = null
    /**
     * Holds 0, 1 or 2 for the selected button and must match the list behind the current adapter,
     * because ItemClickListener indexes into the group it names.
     */
    private var selectedCategory = 0

    /**
     * Each CSV row must have at least three columns (name, description, price), or row[2] throws;
     * the image path joins the base, a slash, the name and a suffix, so a row named Carrot gives
     * base/Carrot plus the suffix.
     */
    private fun convertToArray(context: Context) {
        val csvFileName = StringDecoder.decode("")
        // 打开CSV文件
        context.assets.open(csvFileName).use { inputStream ->
            // 读取CSV文件的所有行
            val rows: List<List<String>> = csvReader().readAll(inputStream)
            val imageBaseUrl = StringDecoder.decode("")
            // 遍历CSV数据，将它们转换为VegetableItem对象
            for (row in rows) {
                val name = row[0]
                val description = row[1]
                val price = row[2]
                val imagePath = "$imageBaseUrl/$name" + StringDecoder.decode("")
                allItemsList.add(
                    VegetableItem(name, null, null, description, price, imagePath)
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData() {
        // Even with a zero delay the callback is posted to the main looper, so finishLoadMore runs
        // only after the current listener call returns.
        isLoading = true
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishLoadMore(true)
        }, 0)
    }

    private fun refreshData() {
        isLoading = true
        // The one-second delay keeps the refresh indicator visible before it is closed; no items
        // are reloaded.
        Handler(Looper.getMainLooper()).postDelayed({
            isLoading = false
            refreshLayout.finishRefresh(true)
        }, 1000)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createButtonClickListener(): View.OnClickListener {
        // Each click replaces the adapter with a new one over the chosen group instead of changing
        // the current adapter's list, and resets currentPage to 0.
        return View.OnClickListener { view ->
            when (view.id) {
                R.id.button1 -> {
                    itemAdapter = VegetablePage2Adapter(garden)
                    itemAdapter!!.setOnItemClickListener(ItemClickListener())
                    selectedCategory = 0
                    button1?.isSelected = true
                    button2?.isSelected = false
                    button3?.isSelected = false
                }
                R.id.button2 -> {
                    itemAdapter = VegetablePage2Adapter(field)
                    itemAdapter!!.setOnItemClickListener(ItemClickListener())
                    selectedCategory = 1
                    button1?.isSelected = false
                    button2?.isSelected = true
                    button3?.isSelected = false
                }
                R.id.button3 -> {
                    itemAdapter = VegetablePage2Adapter(courtyard)
                    itemAdapter!!.setOnItemClickListener(ItemClickListener())
                    selectedCategory = 2
                    button1?.isSelected = false
                    button2?.isSelected = false
                    button3?.isSelected = true
                }
            }
            // A view id matching none of the three buttons leaves itemAdapter unchanged, so the
            // current adapter is just set again.
            listView?.adapter = itemAdapter
            currentPage = 0
        }
    }

    inner class ItemClickListener : VegetablePage2Adapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // getOrNull turns an out-of-range position into null, and the extras are then put as
            // null strings; any category other than 0 or 1 falls back to courtyard.
            val dataItem = when (selectedCategory) {
                0 -> garden.getOrNull(position)
                1 -> field.getOrNull(position)
                else -> courtyard.getOrNull(position)
            }
            val intent = Intent(view?.context, VegetablePage1PopUpActivity::class.java)
                .apply {
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing pop-up instance in the task
                    // instead of stacking another copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(""), dataItem?.name)
                    bundle.putString(StringDecoder.decode(""), dataItem?.price)
                    bundle.putString(StringDecoder.decode(""), dataItem?.imageUrl)
                    putExtras(bundle)
                }
            view?.context?.startActivity(intent)
            (view?.context as Activity).overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, itemAdapter: RecyclerView.Adapter<*>) {
        recyclerView.apply {
            adapter = itemAdapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
    }

    override fun onDestroyView() {
        // 解除RecyclerView的引用
        listView?.adapter = null
        // Clearing the adapter and the reference after the view is destroyed keeps the fragment
        // from holding the old view hierarchy.
        listView = null
        super.onDestroyView()
    }


    @SuppressLint("ClickableViewAccessibility", "ResourceType", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = binding.recyclerView
        refreshLayout = binding.refreshLayout
        button1 = binding.button1
        button2 = binding.button2
        button3 = binding.button3
        val buttons = listOf(button1, button2, button3)

        if (allItemsList.isEmpty()) context?.let {
            convertToArray(it)
        }
        // Slicing needs at least 30 parsed rows, or subList throws IndexOutOfBoundsException; rows
        // after the thirtieth are never shown.
        garden = allItemsList.subList(0, 10)
        field = allItemsList.subList(10, 20)
        courtyard = allItemsList.subList(20, 30)

        for (button in buttons) {
            button?.apply {
                // createButtonClickListener is called once per button, giving each button its own
                // listener that dispatches on the clicked view's id.
                setOnClickListener(createButtonClickListener())
                background = this@VegetablePage2Fragment.context?.getDrawable(R.drawable.button_states)
                setTextColor(this@VegetablePage2Fragment.context?.getColorStateList(R.drawable.button_text_colors))
            }
        }
        // The first button starts selected to match selectedCategory 0 and the garden adapter
        // bound below.
        buttons[0]?.isSelected = true
        selectedCategory = 0
        itemAdapter = VegetablePage2Adapter(garden)
        itemAdapter!!.setOnItemClickListener(ItemClickListener())
        listView?.let { setupRecyclerView(it, itemAdapter!!) }
        refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
        refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    companion object {
        private val TITLE_KEY = StringDecoder.decode("")
        /**
         * The title is stored in the arguments under TITLE_KEY; nothing in this class reads it
         * back.
         */
        fun create(title: String): VegetablePage2Fragment = VegetablePage2Fragment().apply {
            arguments = Bundle().apply { putString(TITLE_KEY, title) }
        }
    }
}
