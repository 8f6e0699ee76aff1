/*
 * Describes the content payload nested in the ad request body.
 */
package com.dalvovel.net.dto.trek.request

import com.dalvovel.net.dto.TrekJsonObject
import kotlinx.serialization.Serializable

/**
 * All four fields are required; none has a default value.
 */
@Serializable
data class Payload(
    val category: String,
    val contentUrl: String,
    val contentTitle: String,
    val meta: TrekJsonObject
)
