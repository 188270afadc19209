/*
 * Lists items in vegetable_list_item rows with their price as the detail; setOnItemClickListener
 * replaces any earlier listener.
 */
package com.drabedex.master.adapter

import com.drabedex.master.R
import unnamed.VegetableItem

class VegetablePage2Adapter(items: List<VegetableItem>) :
    VegetableItemAdapter(items, R.layout.vegetable_list_item, VegetableItem::price) {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClick = listener::onItemClick
    }
}
