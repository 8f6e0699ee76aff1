/*
 * Checks ImpressionTracker's timing on a view that fills an activity's content. track lays the
 * view out by idling the main looper, then starts tracking with a listener that records each
 * reported view. The tests then advance the looper's clock and compare what was recorded.
 */
package impression

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ImpressionTrackerTest {
    private val view = Robolectric.buildActivity(Activity::class.java).setup().get().let { activity ->
        View(activity).also { activity.setContentView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }
    private val seen = mutableListOf<View>()

    private fun track() {
        // Runs pending layout so the view has a size and position before tracking starts.
        ShadowLooper.idleMainLooper()
        ImpressionTracker(view).apply {
            listener = ImpressionListener { seen += it }
            startTracking()
        }
    }

    @Test
    fun aViewOnScreenIsSeenOnceAfterTheRefreshTime() {
        track()
        // Nothing is reported at 900 ms but the view is by 1100 ms, so the threshold lies between
        // them; a further 3000 ms adds no second report.
        ShadowLooper.idleMainLooper(900, MILLISECONDS)
        assertEquals(listOf<View>(), seen)

        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        assertEquals(listOf(view), seen)

        ShadowLooper.idleMainLooper(3000, MILLISECONDS)
        assertEquals(listOf(view), seen)
    }

    @Test
    fun aViewThatLeavesTheScreenBeforeTheRefreshTimeIsNotSeen() {
        track()
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        // Hidden at 500 ms, before the threshold, so no report follows.
        view.visibility = View.GONE

        ShadowLooper.idleMainLooper(3000, MILLISECONDS)
        assertEquals(listOf<View>(), seen)
    }
}
