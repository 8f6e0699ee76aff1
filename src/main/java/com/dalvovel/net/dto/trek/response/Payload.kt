/*
 * All fields are optional: url defaults to an empty string, while events and preloadUrls default
 * to null.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Payload(
    val url: String? = "",
    val events: Events? = null,
    val preloadUrls: List<String>? = null
)
