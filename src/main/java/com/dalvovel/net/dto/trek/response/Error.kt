/*
 * A serializable error entry that holds an Int code, a key and message text.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val code: Int,
    val key: String,
    val message: String
)
