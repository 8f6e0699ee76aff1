/*
 * Adds or removes lifecycle observers on the main thread, where Lifecycle requires observer
 * changes.
 */
package com.dalvovel.net.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A coroutine wrapper on [Lifecycle.addObserver]
 */
internal fun Lifecycle.addObserverExt(observer: LifecycleObserver) {
    // Main.immediate runs the call at once when already on the main thread; otherwise it is posted
    // and runs later.
    CoroutineScope(Dispatchers.Main.immediate).launch {
        addObserver(observer)
    }
}

/**
 * A coroutine wrapper on [Lifecycle.removeObserver]
 */
internal fun Lifecycle.removeObserverExt(observer: LifecycleObserver) {
    CoroutineScope(Dispatchers.Main.immediate).launch {
        removeObserver(observer)
    }
}
