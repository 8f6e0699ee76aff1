/*
 * Serializable response whose success text and list of Error entries both default to null when
 * absent.
 */
package com.dalvovel.net.dto.tracker.response

import kotlinx.serialization.Serializable

@Serializable
data class RecordDto(
    val success: String? = null,
    val errors: List<Error>? = null
)
