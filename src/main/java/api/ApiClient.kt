package api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The news API client. Its address is a setting: the system property news.api.baseUrl, when set,
 * replaces the server's own address (runs and tests point it at the stand-in server on this
 * machine).
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "news.api.baseUrl"
    const val DEFAULT_BASE_URL = "https://appweb.kestrel-news.example/"

    private var service: Pair<String, ApiService>? = null

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /** The service for the current baseUrl, built again when the setting changes. */
    @JvmStatic
    val topicApi: ApiService
        @Synchronized get() {
            val url = baseUrl
            service?.let { if (it.first == url) return it.second }
            return Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService::class.java).also { service = url to it }
        }
}
