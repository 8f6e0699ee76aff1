/*
 * Declares the ad fetch call plus raw GETs to caller-supplied absolute URLs for images and for
 * impression and click tracking.
 */
package com.dalvovel.net.service.trek

import com.dalvovel.net.dto.trek.request.AdBo
import com.dalvovel.net.dto.trek.response.TrekNativeAdDto
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface TrekService {

    /**
     * The leading slash makes this path replace any path in the base URL.
     */
    @POST("/api/v2/fetch")
    suspend fun postAd(@Body bo: AdBo): TrekNativeAdDto

    /**
     * Streaming leaves the image body unbuffered, so the caller must read and close it.
     */
    @GET
    @Streaming
    suspend fun getImage(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun getImpressionEvent(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun getClickEvent(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun getThirdPartyImpressionEvent(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun getThirdPartyClickEvent(@Url url: String): Response<ResponseBody>

}
