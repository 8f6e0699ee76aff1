/*
 * Resizes views by editing their existing layout params. One overload keeps the width and derives
 * the height from a ratio; the other converts dp sizes to pixels.
 */
package com.dalvovel.net.extension

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

internal fun View.resize(viewWidth: Int, ratio: Float?) {

    ratio?.let {
        // For example, width 300 and ratio 0.5 give height 150. A null ratio changes nothing.
        val resizeHeight = (it * viewWidth).roundToInt()
        layoutParams = layoutParams.apply {
            height = resizeHeight
        }
    }

}

/**
 * Convenience method to set the width and height dynamically, converting
 * the given dp values to pixels.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun View.resize(
    width: Int,
    height: Int
) {
    // A zero in either dimension skips the resize. Adding 0.5 rounds to the nearest pixel.
    if (width != 0 && height != 0) {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val newWidth = (width * density + 0.5f).toInt()
        val newHeight = (height * density + 0.5f).toInt()
        layoutParams = this.layoutParams.apply {
            this.width = newWidth
            this.height = newHeight
        }
    }
}
