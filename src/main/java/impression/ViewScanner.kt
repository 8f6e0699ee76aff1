package impression

import android.graphics.Rect
import android.view.View

/**
 * Measures where a tracked view stands on screen.
 */
class ViewScanner(private val view: View) {
    /**
     * The scroll position last reported, in percent; -1 reports the next one whatever it is.
     */
    @JvmField
    var forceAppend = -1

    /**
     * The share of the view's area that shows on screen, from 0.0 to 1.0.
     */
    suspend fun scanViewability(): Double {
        val area = view.width.toDouble() * view.height
        val visible = Rect()
        if (area <= 0 || !view.isShown || !view.getGlobalVisibleRect(visible)) return 0.0
        return (visible.width() * visible.height() / area).coerceIn(0.0, 1.0)
    }

    /**
     * How far the view has scrolled through its window: 0.0 as it comes in at the bottom, 1.0 as
     * it goes out at the top.
     */
    suspend fun scanVisibility(): Double {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val windowHeight = view.rootView.height
        val travel = windowHeight + view.height
        if (travel <= 0) return 0.0
        return ((windowHeight - location[1]).toDouble() / travel).coerceIn(0.0, 1.0)
    }
}
