/*
 * Requests a native ad, fills the returned ad with content fields, an aspect ratio and downloaded
 * images, and sends tracking events, with every public method returning a cold flow on the IO
 * dispatcher. postAd calls trekService and passes the result through setDataToTrekNativeAd. That
 * method uses getAspectRatio and downloadImage, and downloadImage reads and writes the bitmap
 * cache held in TrekSdkSettingsUtils. The four event methods each send one request through
 * commonService and only log the outcome. No request is sent until the returned flow is collected.
 */
package com.dalvovel.net.model.repository.trek

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log

import com.dalvovel.net.dto.trek.request.AdBo
import com.dalvovel.net.dto.trek.response.Errors
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.dto.trek.response.TrekNativeAdImage
import com.dalvovel.net.network.Resource
import com.dalvovel.net.service.trek.TrekService
import com.dalvovel.net.trek.TrekAds
import com.dalvovel.net.utils.TrekSdkSettingsUtils

import retrofit2.HttpException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

/**
 * Ad requests go through trekService and tracking events through commonService.
 */
class TrekRepository(
    private val trekService: TrekService,
    private val commonService: TrekService
) {
    private val TAG = "TrekRepository"
    /**
     * Reads the whole response as UTF-8 text on the IO dispatcher and returns null on any
     * exception, including a malformed URL.
     */
    private suspend fun downloadHtmlContentFromUrl(url: String): String? =
        withContext(Dispatchers.IO) {
            try {
                val uConn = URL(url)
                uConn.openStream().use { input ->
                    BufferedReader(InputStreamReader(input, Charsets.UTF_8), 8192).use { br ->
                        br.readText()
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

    private suspend fun downloadImage(urlString: String?): Drawable? =
        withContext(Dispatchers.IO) {
            try {
                // Rejects null, empty and non-"http" strings; "https" URLs pass because they share
                // the prefix.
                if (urlString.isNullOrEmpty() || !urlString.startsWith("http")) return@withContext null
                val context = TrekAds.applicationContext ?: return@withContext null
                // Check cache first
                val cachedBitmap = TrekSdkSettingsUtils.imageCache[urlString]
                // The cache is keyed by the exact URL string, so a hit skips the network entirely.
                if (cachedBitmap != null) {
                    return@withContext TrekSdkSettingsUtils.getBitmapDrawable(context, cachedBitmap)
                }
                // Use a connection with timeout and caching enabled
                val connection = URL(urlString).openConnection()
                // Timeouts are in milliseconds; when one expires an exception is thrown, which the
                // catch below turns into null.
                connection.connectTimeout = 10000
                connection.readTimeout = 15000
                connection.useCaches = true

                // decodeStream returns null for undecodable data, so nothing is cached in that
                // case.
                connection.getInputStream().buffered().use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream) ?: return@withContext null
                    // Save to the image cache for quick access
                    TrekSdkSettingsUtils.setImageCache(urlString, bitmap)
                    TrekSdkSettingsUtils.getBitmapDrawable(context, bitmap)
                }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Returns height divided by width, or null for banners; video ads get a fixed 0.5625.
     */
    private fun getAspectRatio(ad: TrekNativeAd): Float? {
        if(ad.adType == "BANNER") {
            return null
        }else{

            if(ad.isVideoAd) {
                return 0.5625f
            } else {
                // Without a context or display metrics the fallback is the same 0.5625.
                val r = TrekAds.applicationContext?.resources ?: return 0.5625f
                val d = r.displayMetrics ?: return 0.5625f
                // Zero dimensions default to 1200x628. At density 2 this gives 2400 and 1256, so
                // the ratio is 1256/2400 ≈ 0.523; density mostly cancels and only the +0.5
                // rounding changes the result.
                val width = (ad.mediaSrc.width.let { if (it == 0) 1200 else it } * d.density + 0.5f).toInt()
                val height = (ad.mediaSrc.height.let { if (it == 0) 628 else it } * d.density + 0.5f).toInt()
                return height.toFloat() / width.toFloat()
            }
        }
    }

    /**
     * Mutates the passed ad in place and returns that same object.
     */
    private suspend fun setDataToTrekNativeAd(bo: AdBo, ad: TrekNativeAd): TrekNativeAd =
        withContext(Dispatchers.IO) {
            ad.contentUrl = bo.payload.contentUrl
            ad.contentTitle = bo.payload.contentTitle
            ad.mediaContentAspectRatio = getAspectRatio(ad)

            // The returned drawable is discarded, so the only lasting effect is the bitmap stored
            // in the shared cache.
            if (ad.mediaSrc.backgroundPlaceHolder.isNotEmpty()) {
                downloadImage(ad.mediaSrc.backgroundPlaceHolder)
            }

            // Ad Image
            ad.images.filter { it.src.isNotEmpty() }.forEach { img ->
                val drawable = downloadImage(img.src)
                // The drawable is null when the download failed, but the image still keeps its
                // parsed URI.
                val imgA = TrekNativeAdImage(Uri.parse(img.src), drawable)
                img.image = imgA

                // Other labels are stored only on img.image; if two images share a label, the
                // later one overwrites the earlier.
                when (img.label) {
                    "img_icon_hd" -> {
                        ad.imgIconHd = imgA
                    }
                    "img_icon" -> {
                        ad.imgIcon = imgA
                    }
                    "img_main"  -> {
                        ad.imgMain = imgA
                    }
                }
            }
            ad
        }
    /**
     * Emits no values. A null body is logged as an error, HTTP and IO exceptions are logged, and
     * any other exception reaches the collector.
     */
    suspend fun getClickEvent(url: String) : Flow<Unit> = flow<Unit> {
        try {
            val adResponse = commonService.getClickEvent(url)
            adResponse.body()?.let {
                Log.i(TAG, "Sent click event success.")
            } ?: run {
                Log.i(TAG, "Sent click event error.")
            }
        } catch (e: HttpException) {
            val errorMessage = e.localizedMessage ?: "Sent click event error."
            Log.i(TAG, errorMessage)
        } catch (e: IOException) {
            val errorMessage = e.localizedMessage ?: "Sent click event error."
            Log.i(TAG, errorMessage)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same pattern as getClickEvent, sent as an impression event.
     */
    suspend fun getImpressionEvent(url: String) : Flow<Unit> = flow<Unit> {
        try {
            val adResponse = commonService.getImpressionEvent(url)
            adResponse.body()?.let {
                Log.i(TAG, "Sent impression event success.")
            } ?: run {
                Log.i(TAG, "Sent impression event error.")
            }
            } catch (e: HttpException) {
            val errorMessage = e.localizedMessage ?: "Sent impression event error."
            Log.i(TAG, errorMessage)
        } catch (e: IOException) {
            val errorMessage = e.localizedMessage ?: "Sent impression event error."
            Log.i(TAG, errorMessage)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same pattern as getClickEvent, sent through the third-party click call.
     */
    suspend fun getThirdPartyClickEvent(url: String) : Flow<Unit> = flow<Unit> {
        try {
            val adResponse = commonService.getThirdPartyClickEvent(url)
            adResponse.body()?.let {
                Log.i(TAG, "Sent third party click event success.")
            } ?: run {
                Log.i(TAG, "Sent third party click event error.")
            }
            } catch (e: HttpException) {
            val errorMessage = e.localizedMessage ?: "Sent third party click event error."
            Log.i(TAG, errorMessage)
        } catch (e: IOException) {
            val errorMessage = e.localizedMessage ?: "Sent third party click event error."
            Log.i(TAG, errorMessage)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same pattern as getClickEvent, sent through the third-party impression call.
     */
    suspend fun getThirdPartyImpressionEvent(url: String) : Flow<Unit> = flow<Unit> {
        try {
            val adResponse = commonService.getThirdPartyImpressionEvent(url)
            adResponse.body()?.let {
                Log.i(TAG, "Sent third party impression event success.")
            } ?: run {
                Log.i(TAG, "Sent third party impression event error.")
            }
        } catch (e: HttpException) {
            val errorMessage = e.localizedMessage ?: "Sent third party impression event error."
            Log.i(TAG, errorMessage)
        } catch (e: IOException) {
            val errorMessage = e.localizedMessage ?: "Sent third party impression event error."
            Log.i(TAG, errorMessage)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * On a normal return emits either a Success holding the filled ad or an Error holding a
     * message.
     */
    suspend fun postAd(bo: AdBo): Flow<Resource<TrekNativeAd>> = flow<Resource<TrekNativeAd>> {
        try {
            val trekAdResponse = trekService.postAd(bo)
            trekAdResponse.success?.let { success->
                val ad = setDataToTrekNativeAd(bo, success)
                emit(Resource.Success(ad))
            } ?: run{
                // A response without success takes the first error message, or a generic one if
                // the list is null or empty.
                val errorMessage =  trekAdResponse.errors?.firstOrNull()?.message ?: "An unexpected error occurred"
                emit(Resource.Error(errorMessage = errorMessage))
            }
        }catch (e: HttpException){
            // string() consumes the error body, and a body that fails to decode as Errors,
            // including kotlinx serialization failures, becomes null.
            val errors = e.response()?.errorBody()?.string()?.let { errorsBody ->
                try {
                    TrekSdkSettingsUtils.json.decodeFromString<Errors>(errorsBody)
                } catch (ex: IllegalArgumentException) {
                    null
                }
            }
            // A missing body, a decode failure and an empty error list all produce the same
            // generic message.
            val errorMessage =  if (errors != null){
                errors.errors.firstOrNull()?.message  ?: "An unexpected error occurred"
            }else {
                "An unexpected error occurred"
            }
            emit(Resource.Error(errorMessage =  errorMessage))
        }catch (e: IOException){
            // IOException covers network failures here, reported with a fixed connectivity
            // message.
            emit(Resource.Error(errorMessage =  "Couldn't reach server. Check your internet connection."))
        }
    }.flowOn(Dispatchers.IO)

}
