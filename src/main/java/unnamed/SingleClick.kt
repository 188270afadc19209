/*
 * Taps at 1000, 1300 and 1500 ms with interval 500 run the first and third, because an ignored tap
 * leaves last unchanged.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [block] on a click, ignoring a click that follows the last one within [interval] ms. */
fun View.singleClick(interval: Long = 500, block: (View) -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            block(it)
        }
    }
}
