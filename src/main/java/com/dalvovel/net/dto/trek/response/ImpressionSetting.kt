/*
 * Deserializable setting pairing a Double detection percentage with a Long refresh period in
 * milliseconds.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class ImpressionSetting(
    val impDetectPercent:Double,
    val impRefreshMillis:Long)
