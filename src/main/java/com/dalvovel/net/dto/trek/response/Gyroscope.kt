/*
 * Gyroscope event flag; enabled has no default, so decoding fails without it.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Gyroscope(
    val enabled: Boolean
)
