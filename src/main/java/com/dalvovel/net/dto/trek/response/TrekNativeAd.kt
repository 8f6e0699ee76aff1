/*
 * Holds one native ad decoded with kotlinx.serialization, where server keys are mapped onto
 * properties and the listeners, controller and OM factory are attached by callers after decoding.
 * Expiry compares validUntil with the current epoch milliseconds, and video detection inspects
 * mediaSrc. setNativeAdClickAction makes a view fire click tracking, notify the listener and open
 * originalUrl. trekAdController must be assigned before a click, or the click does nothing.
 */
package com.dalvovel.net.dto.trek.response

import android.util.Log
import android.view.View
import com.dalvovel.net.dto.OmVerificationScriptResource
import com.dalvovel.net.trek.ads.TrekAdListener
import com.dalvovel.net.trek.ads.controller.trek.TrekAdController
import com.dalvovel.net.trek.om.TrekOmFactory
import com.dalvovel.net.trek.sealed.SrcShowField
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import impression.ImpressionListener
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrekNativeAd(
    val adType: String,
    val advertiserName: String,
    val callToAction: String? = null,
    val category: String,
    val sponsor: String,

    @SerialName("imgs")
    val images: List<ImgSrc>,

    @SerialName("text")
    val body: String,

    @SerialName("title")
    val headline: String,

    var imgMain : TrekNativeAdImage = TrekNativeAdImage(),

    var imgIcon : TrekNativeAdImage = TrekNativeAdImage(),

    var imgIconHd : TrekNativeAdImage = TrekNativeAdImage(),

    val unitInstanceId: String,

    var mediaContentAspectRatio: Float? = null,

    @SerialName("url_clc")
    internal val clickUrl: String,

    @SerialName("url_imp")
    internal val impressionUrl: String,

    @SerialName("url_original")
    internal val originalUrl: String,

    @SerialName("third_party_clc")
    internal val thirdPartyClickUrls: List<String>,

    @SerialName("third_party_imp")
    internal val thirdPartyImpUrls: List<String>,

    @SerialName("suprAdSrc")
    internal val mediaSrc: MediaSrc,

    @SerialName("impSetting")
    internal val impressionSetting: ImpressionSetting,

    internal val uuid: String,

    internal val validUntil: Long? = null,

    internal val omRes: List<OmVerificationScriptResource> = emptyList(),

    internal val setId: String,

    internal var contentUrl: String = "",

    internal var contentTitle: String = "",

    internal var trekAdListener: TrekAdListener? = null,

    internal var impressionListener: ImpressionListener? = null,

    @Contextual
    internal var trekAdController: TrekAdController? = null,
    @Contextual
    internal var trekOmFactory: TrekOmFactory? = null,
){

    // A null validUntil never expires, and an equal timestamp counts as expired: validUntil 1000
    // at time 1000 gives true.
    fun isExpired(): Boolean = validUntil != null && validUntil <= System.currentTimeMillis()
    // A non-empty vastTag or vastXml marks the ad as video even when srcShowField names neither
    // VAST type.
    val isVideoAd: Boolean
        get() = mediaSrc.srcShowField == SrcShowField.VAST_URL.type || mediaSrc.srcShowField == SrcShowField.VAST_XML.type ||
                !mediaSrc.vastTag.isNullOrEmpty() || !mediaSrc.vastXml.isNullOrEmpty()
    // A null view is ignored, and setting the listener replaces any existing click listener on the
    // view.
    fun setNativeAdClickAction(view: View?) {
        view?.setOnClickListener { clickedView ->
            try {
                // Without a controller the click sends no tracking, no callback and opens no
                // browser.
                val trekAdController = trekAdController ?: return@setOnClickListener
                val trekAdListener = trekAdListener
                trekAdController.getClickEvent(clickUrl)
                thirdPartyClickUrls.forEach {
                    trekAdController.getThirdPartyClickEvent(it)
                }
                trekAdListener?.onAdClicked()
                TrekSdkSettingsUtils.openBrowser(clickedView.context, originalUrl)
            }
            catch(expError: Exception) {
                // An exception in any step skips the remaining steps and is only logged.
                Log.e("nativeAdClickAction", "$expError")
            }
        }
    }
}
