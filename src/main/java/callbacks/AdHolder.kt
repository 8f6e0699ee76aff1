/*
 * Lets Java code register a back-press lambda with one static call.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Registers the back-press handlers of the screens, as OnBackPressedDispatcher.addCallback does. */
object AdHolder {
    /**
     * The dispatcher keeps the returned callback tied to owner's lifecycle and drops it when owner
     * is destroyed.
     */
    @JvmStatic
    fun addBackCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner,
        onBackPressed: OnBackPressedCallback.() -> Unit
    ): OnBackPressedCallback = dispatcher.addCallback(owner, onBackPressed = onBackPressed)
}
