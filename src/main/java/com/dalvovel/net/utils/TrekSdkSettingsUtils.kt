/*
 * Holds process-wide SDK state in one singleton: two in-memory LRU caches, the client id, the
 * default user agent and a shared JSON parser, plus stateless helpers for opening a URL and
 * rewriting the server address. Both caches are lateinit. initImageCache and
 * initUnitInstanceIdCache must run before setImageCache, setUnitInstanceIdCache or any read of the
 * caches. Otherwise access throws UninitializedPropertyAccessException.
 */
package com.dalvovel.net.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.LruCache
import android.webkit.WebSettings
import com.dalvovel.net.extension.memoryCacheSizeBytes
import kotlinx.serialization.json.Json

object TrekSdkSettingsUtils {
    lateinit var imageCache: LruCache<String, Bitmap>
        private set
    lateinit var unitInstanceIdCache: LruCache<String, String>
        private set

    const val OS = "android"
    const val SDK_VERSION = "4.9.0"
    const val SDK_VERSION_CODE = "19"
    var clientId: String = ""
        private set
    var defaultUserAgent: String = ""
        private set

    val json =
        Json {
            // Allow lenient parsing
            isLenient = true
            // Ignore unknown keys at parsing
            ignoreUnknownKeys = true
        }

    fun getBitmapDrawable(
        context: Context?,
        bitmap: Bitmap?,
    ): Drawable? =
        if (context != null) {
            // A null bitmap is still wrapped; only a null context yields null.
            BitmapDrawable(context.resources, bitmap)
        } else {
            null
        }

    /**
     * Entries are weighed in bytes. For example, a 100x50 ARGB_8888 bitmap has rowBytes 400, so it
     * counts 400 * 50 = 20000 toward maxSize.
     */
    fun initImageCache(context: Context) {
        val maxSize = context.memoryCacheSizeBytes()
        imageCache =
            object : LruCache<String, Bitmap>(maxSize) {
                override fun sizeOf(
                    key: String,
                    bitmap: Bitmap,
                ): Int = bitmap.rowBytes * bitmap.height
            }
    }

    /**
     * No sizeOf override here, so each id weighs 1. The byte-based maxSize from
     * memoryCacheSizeBytes therefore caps the number of stored ids, not memory.
     */
    fun initUnitInstanceIdCache(context: Context) {
        val maxSize = context.memoryCacheSizeBytes()
        unitInstanceIdCache = LruCache(maxSize)
    }

    fun openBrowser(
        context: Context,
        url: String,
    ) {
        // First tries a fixed browser activity named by explicit class. If starting it throws, for
        // example when that app is absent, the catch retries with a plain VIEW intent. An
        // exception from the retry propagates to the caller.
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                    setClassName("com.android.chrome", "com.google.android.apps.chrome.Main")
                }
            context.startActivity(intent)
        } catch (e: Exception) {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            context.startActivity(intent)
        }
    }

    /**
     * The ad servers' address: [url], or [url] with its scheme and host replaced by the
     * "trek.server" setting (a system property) where that is set, as the example and the tests
     * set it to reach the stand-in server on this machine.
     */
    fun server(url: String): String =
        System.getProperty("trek.server")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url

    fun setClientId(id: String?) {
        // Null becomes an empty string, so clientId is never null.
        clientId = id ?: ""
    }

    fun setDefaultUserAgent(context: Context) {
        defaultUserAgent = WebSettings.getDefaultUserAgent(context.applicationContext)
    }

    fun setImageCache(
        url: String,
        bitmap: Bitmap,
    ) {
        // Keyed by URL. Putting the same URL again replaces the bitmap and marks it most recently
        // used.
        imageCache.put(url, bitmap)
    }

    fun setUnitInstanceIdCache(id: String) {
        unitInstanceIdCache.put(id, id)
    }
}
