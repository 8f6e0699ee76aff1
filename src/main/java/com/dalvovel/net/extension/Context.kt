package com.dalvovel.net.extension

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import java.lang.reflect.Field

/**
 * Returns an empty string if the package lookup throws.
 */
fun Context.getVersionName(): String {
    var versionName = ""
    try {
        versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: Exception) {
    }
    return versionName
}

/**
 * Returns the in-memory cache size in bytes, capped at 30 MB.
 */
internal fun Context.memoryCacheSizeBytes(): Int {
    // Target a fixed percentage of the app's maximum allowed heap size.
    val activityManager = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    var largeHeap = activityManager.memoryClass

    // Reflectively attempt to access the 'android:largeHeap' attribute.
    try {
        // If the field lookup or read throws, the standard memoryClass is kept.
        val field: Field = ApplicationInfo::class.java.getDeclaredField("FLAG_LARGE_HEAP")
        val largeHeapFlag = field.getInt(null)
        if (applicationInfo.flags and largeHeapFlag != 0) {
            largeHeap = activityManager.largeMemoryClass
        }
    } catch (e: Exception) {
        Log.e("memoryCache", "Unable to reflectively determine large heap size.")
    }
    // Integer division happens first: a 256 MB class gives 32 MB, capped to 30 MB; 100 gives 12
    // MB.
    val targetMemory = largeHeap / 8 * 1024 * 1024
    return if (targetMemory <= 30 * 1024 * 1024) targetMemory else 30 * 1024 * 1024
}
