/*
 * Builds one ViewPager page per image URL, inflating each from a view binding, loading its image
 * with Glide and setting a decoded title by position. instantiateItem adds the page root to the
 * container and returns that same view as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it. Tapping a page's image opens VegetablePage1PopUpActivity,
 * passing in a Bundle the title and description of that page's VegetableInfo plus its image URL.
 */
package com.drabedex.master.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.drabedex.master.R
import com.drabedex.master.databinding.VegetablePage1ImageLayoutBinding
import com.drabedex.master.ui.VegetablePage1PopUpActivity

import com.bumptech.glide.Glide

import unnamed.StringDecoder
import unnamed.VegetableInfo

class VegetableViewPagerAdapter(private val images: List<String>,
                                private val context: Context
): PagerAdapter() {
    /**
     * Three decoded descriptions, indexed by position, used by the VegetableInfo entries for pages
     * 0, 1 and 2.
     */
    val desc  = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""))

    /**
     * The object is the root view returned by instantiateItem, so the cast holds for pages made
     * here.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as View))
    }

    /**
     * The page count follows the image list, not desc or the titles.
     */
    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // Rebuilt on every instantiateItem call; the click listener captures this list and reads
        // the entry at its own position.
        val vegetableInfos: ArrayList<VegetableInfo> = arrayListOf<VegetableInfo>()
        val inflate: VegetablePage1ImageLayoutBinding = VegetablePage1ImageLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
        val imageViewPaper: ImageView = inflate.imageViewPaper
        val title: TextView = inflate.title

        // The image is scaled to 400 by 400 pixels before it is shown.
        Glide.with(inflate.imageViewPaper)
            .load(images[position])
            .override(400,400)
            .into(inflate.imageViewPaper)

        // With no else branch, positions above 2 keep the layout's default title text.
        when(position){
            0->title.text = StringDecoder.decode("")
            1->title.text = StringDecoder.decode("")
            2->title.text = StringDecoder.decode("")
        }
        vegetableInfos.add(
            VegetableInfo(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                desc[0],
                null
            )
        )
        vegetableInfos.add(
            VegetableInfo(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                desc[1],
                null
            )
        )
        vegetableInfos.add(
            VegetableInfo(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                desc[2],
                null
            )
        )
        // Open the detail pop-up for the tapped page
        imageViewPaper.setOnClickListener { view ->
            val information = vegetableInfos[position]
            val popUp = Intent(context, VegetablePage1PopUpActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, if the pop-up is already in the task, the activities
            // above it are cleared rather than another copy being stacked.
            popUp.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val title = information.title
            val description = information.description
            val imageUrl = images[position]
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), title)
            bundle.putString(StringDecoder.decode(""), description)
            bundle.putString(StringDecoder.decode(""), imageUrl)
            popUp.putExtras(bundle)
            // The transition call below casts this same context to Activity, so the view must sit
            // in an Activity.
            imageViewPaper.context.startActivity(popUp)
            (imageViewPaper.context as Activity).overridePendingTransition(R.anim.right_in_activity,
                R.anim.right_out_activity)
        }

        // The page must be added to the container here; the returned root is the key that
        // isViewFromObject matches.
        parent.addView(inflate.root)
        return inflate.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
