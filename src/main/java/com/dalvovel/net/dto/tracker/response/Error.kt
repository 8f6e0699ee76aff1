/*
 * Serializable error entry that pairs a numeric code with a string key and a message.
 */
package com.dalvovel.net.dto.tracker.response

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val code: Int,
    val key: String,
    val message: String
)
