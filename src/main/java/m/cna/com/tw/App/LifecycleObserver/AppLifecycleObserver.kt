/*
 * Declares handlers for ON_START and ON_STOP through @OnLifecycleEvent annotations; they run only
 * after an instance is registered as an observer on some Lifecycle.
 */
package m.cna.com.tw.App.LifecycleObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson

class AppLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        try {
            var gson = Gson()
        } catch (e: Exception) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
    }
}
