/*
 * Shows each VegetableItem as a RecyclerView row: onCreateViewHolder inflates the constructor's
 * layout and caches its three views in a ViewHolder, onBindViewHolder fills them for one position,
 * and a tap is passed on through onItemClick, which subclasses set.
 */
package com.drabedex.master.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabedex.master.R
import unnamed.VegetableItem

/** Rows of [layout] showing each item's name, its [detail] and its picture; a tap reports the row. */
abstract class VegetableItemAdapter(
    private val items: List<VegetableItem>,
    private val layout: Int,
    private val detail: (VegetableItem) -> String?
) : RecyclerView.Adapter<VegetableItemAdapter.ViewHolder>() {

    /**
     * Stays null until a subclass sets it, and taps are dropped while it is null.
     */
    protected var onItemClick: ((Int) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val detail: TextView = view.findViewById(R.id.detail)
        val image: ImageView = view.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.detail.text = detail(item)
        Glide.with(holder.image).load(item.imageUrl).into(holder.image)
        // The position is read when the tap happens, so a row that moved since it was bound
        // reports where it is now.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }
}
