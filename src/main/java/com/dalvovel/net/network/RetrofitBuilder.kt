/*
 * Builds Retrofit services that decode JSON with the shared serializer from TrekSdkSettingsUtils.
 * The tracker and trek factories share an OkHttpClient setup whose interceptor stamps client ID,
 * version, content type and user agent headers on each request and turns replies of 500 and above
 * into IOException. The common factory uses Retrofit's default client, so its calls get neither.
 */
package com.dalvovel.net.network

import com.dalvovel.net.utils.TrekSdkSettingsUtils
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal object RetrofitBuilder {

    /**
     * Added after the logging interceptor, so it runs second and any IOException it throws passes
     * back out through the logging interceptor to the caller.
     */
    class RedirectInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val realChain = chain as RealInterceptorChain
            val response = createResponse(chain = chain, request = realChain.request())
            // Server-side error codes are surfaced as IOException.
            if (response.code in 500..900) {
                // The message is the body text, read here; a null body gives a null message.
                throw IOException(response.body?.string())
            }
            return response
        }
    }

    private fun createResponse(chain: Interceptor.Chain, request: Request): Response {
        var client = request.newBuilder()

        //Add common Header.
        client.addHeader("x-dalvovel-clientid", TrekSdkSettingsUtils.clientId)
            .addHeader("x-dalvovel-version", "android_4.9.0")
            .addHeader("Content-Type", "application/json")

        // Removing first replaces any User-Agent set earlier, since addHeader alone would keep
        // both values.
        client.removeHeader("User-Agent")
        client.addHeader("User-Agent", TrekSdkSettingsUtils.defaultUserAgent)

        client.method(request.method, request.body)
        val newRequest = client.build()

        return (chain as RealInterceptorChain).proceed(newRequest)
    }

    /**
     * No client is set, so this service skips the header and error interceptor.
     */
    inline fun <reified T> createCommonService(): T {

        val contentType = "application/json".toMediaType()

        return Retrofit.Builder()
            .baseUrl(TrekSdkSettingsUtils.server("https://ad-api.example"))
            .addConverterFactory(TrekSdkSettingsUtils.json.asConverterFactory(contentType))
            .build()
            .create(T::class.java)

    }

    /**
     * Each call builds a fresh client with its own connection pool.
     */
    fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()//用来統一處理 Request、Response

        val loggingInterceptor = HttpLoggingInterceptor()
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        // With both redirect flags off, 3xx replies reach the caller unchanged instead of being
        // followed.
        builder.followSslRedirects(false)
        builder.followRedirects(false)
        builder.interceptors().apply {
            add(loggingInterceptor)
            add(RedirectInterceptor())
        }

        return builder.build()
    }

    /**
     * Differs from createTrekService only in the base URL given to server().
     */
    inline fun <reified T> createTrackerService(): T {

        val contentType = "application/json".toMediaType()

        return Retrofit.Builder()
            .baseUrl(TrekSdkSettingsUtils.server("https://tracker-api.example"))
            .client(createOkHttpClient())
            .addConverterFactory(TrekSdkSettingsUtils.json.asConverterFactory(contentType))
            .build()
            .create(T::class.java)
    }

    inline fun <reified T> createTrekService(): T {

        val contentType = "application/json".toMediaType()

        return Retrofit.Builder()
            .baseUrl(TrekSdkSettingsUtils.server("https://ad-api.example"))
            .client(createOkHttpClient())
            .addConverterFactory(TrekSdkSettingsUtils.json.asConverterFactory(contentType))
            .build()
            .create(T::class.java)
    }

}
