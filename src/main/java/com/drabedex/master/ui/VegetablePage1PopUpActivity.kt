/*
 * Displays one item's name, description and image, all taken from Intent extras set by the list
 * fragment. The layout is inflated and installed the first time the binding is read, which happens
 * in onCreate. Tapping the image opens a dialog with a larger view of the same URL, and leaving
 * plays a left-slide transition.
 */
package com.drabedex.master.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.R
import com.drabedex.master.databinding.VegetablePage1PopUpBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import kotlin.LazyThreadSafetyMode
import unnamed.StringDecoder

class VegetablePage1PopUpActivity : AppCompatActivity() {

    /**
     * The first read inflates the layout and calls setContentView, so the binding must first be
     * used on the main thread inside onCreate; NONE skips locking for that reason.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        VegetablePage1PopUpBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Sends this handler through onBackPressed, so both ways out use the same exit animation.
     */
    fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity)
    }

    private fun showImageDialog(url: String?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.vegetable_image_pop_up_layout)
        val imageView = dialog.findViewById<ImageView>(R.id.enlarged_image)
        // Loads the image at a fixed 300 by 300 size scaled to fit inside the view.
        Glide.with(imageView)
            .load(url)
            .override(300, 300)
            .transform(FitCenter())
            .into(imageView)

        dialog.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val bundle = intent.extras

        // Throws if the activity was started without extras.
        val description = bundle!!.getString(StringDecoder.decode(""))
        val name = bundle.getString(StringDecoder.decode(""))
        val desc: TextView = binding.desc
        val title: TextView = binding.title
        val image: ImageView = binding.image

        desc.text = description
        title.text = name

        // Load the item image.
        val imageUrl = bundle.getString(StringDecoder.decode(""))

        Glide.with(image)
            .load(imageUrl)
            .override(300, 300)
            .transform(FitCenter())
            .into(image)

        // Shows the larger image first, then reports the click to the analytics SDK.
        image.setOnClickListener { view ->
            showImageDialog(imageUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
