/*
 * Holds an ad image as an optional URI or drawable, each using contextual serialization.
 */
package com.dalvovel.net.dto.trek.response

import android.graphics.drawable.Drawable
import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class TrekNativeAdImage(
    @Contextual
    val uri: Uri? = null,
    @Contextual
    val drawable: Drawable? = null
)
