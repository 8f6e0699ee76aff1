package impression

import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * One scan of a tracked view, launched on each draw. It reports a changed scroll position and
 * visible share to the tracker's ratio listener. Once the view shows enough, it waits the
 * configured time and, if the view still shows enough, reports the impression (ImpressionCoroutine);
 * a scan that finds it showing less calls the wait off.
 */
class ScanCoroutine(private val tracker: ImpressionTracker, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = tracker.state ?: return
        val scanner = tracker.viewScanner ?: return
        val visible = scanner.scanViewability()
        val percent = (visible * 100).roundToInt()
        val position = (scanner.scanVisibility() * 100).roundToInt()
        state.f?.let { ratioListener ->
            if (position != scanner.forceAppend) {
                scanner.forceAppend = position
                ratioListener.onRatio(position / 100.0)
            }
            if (percent != state.lastPercent) {
                state.lastPercent = percent
                ratioListener.onVisibleRangePercent(visible)
            }
        }
        if (percent < state.d.detectPercent) {
            state.dwell?.cancel()
            state.dwell = null
        } else if (state.dwell == null && state.g.isActive) {
            state.dwell = state.g.launch {
                delay(state.d.refreshMillis)
                if (scanner.scanViewability() * 100 >= state.d.detectPercent) {
                    @Suppress("UNCHECKED_CAST")
                    launch(block = ImpressionCoroutine(state, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
