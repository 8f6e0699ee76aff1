/*
 * Describes a deserialized media source whose getAdTagUri picks the ad tag URI according to
 * srcShowField. It reads vastTag for the URL case and for any other value, and vastXml for the
 * inline case; the widget and adm fields are not read here.
 */
package com.dalvovel.net.dto.trek.response

import android.net.Uri
import android.util.Base64
import com.dalvovel.net.trek.sealed.SrcShowField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaSrc(
    @SerialName("bg_placeholder")
    val backgroundPlaceHolder: String,
    val height: Int,
    val width: Int,
    val vastTag: String? = null,
    val vastXml: String? = null,
    @SerialName("widget_url")
    val widgetUrl: String? = null,
    @SerialName("widget_html")
    var widgetHtml: String? = null,
    val adm: String? = null,
    val srcShowField: String? = null,
) {
    /**
     * Returns null when the selected field is null; Uri.parse does no validation, so a malformed
     * tag still yields a Uri.
     */
    fun getAdTagUri(): Uri? {
        return when (this.srcShowField) {
            SrcShowField.VAST_URL.type -> {
                this.vastTag?.let {
                    Uri.parse(it)
                }
            }

            SrcShowField.VAST_XML.type -> {
                // Inline VAST XML is passed on as a base64 data URI
                this.vastXml?.let {
                    Uri.parse(
                        "data:text/xml;base64," + Base64.encodeToString(
                            it.toByteArray(),
                            Base64.NO_WRAP
                        )
                    )
                }
            }

            else -> {
                // A null or unrecognised srcShowField falls back to treating vastTag as a URL.
                this.vastTag?.let {
                    Uri.parse(it)
                }
            }
        }
    }
}
