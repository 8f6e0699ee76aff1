/*
 * Image entry with size, label and source; the mutable image defaults to a new TrekNativeAdImage,
 * so input may omit it.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class ImgSrc(
    val height: Int,
    val label: String,
    val src: String,
    val width: Int,
    var image: TrekNativeAdImage = TrekNativeAdImage(),
)
