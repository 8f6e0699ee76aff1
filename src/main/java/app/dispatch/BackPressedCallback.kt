package app.dispatch

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * A back press on a screen that a single press closes: it finishes activity. kind is the number
 * its caller passes (TopicCollectionActivity: 25).
 */
class BackPressedCallback(private val activity: Activity, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
