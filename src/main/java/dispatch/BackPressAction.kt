package dispatch

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * A back press, by kind: 7 (NewsWorldActivity) finishes the screen.
 */
class BackPressAction(private val activity: Activity, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        when (kind) {
            else -> activity.finish()
        }
    }
}
