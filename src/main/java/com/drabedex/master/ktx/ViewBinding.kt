package com.drabedex.master.ktx

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Binds the fragment's view with [bind] each time the property is read. */
fun <T> Fragment.viewBinding(bind: (View) -> T) =
    ReadOnlyProperty<Fragment, T> { fragment, _ -> bind(fragment.requireView()) }
