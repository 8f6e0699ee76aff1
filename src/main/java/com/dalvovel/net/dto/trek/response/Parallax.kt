/*
 * Serializable holder of one required Boolean, enabled, which has no default.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Parallax(
    val enabled: Boolean
)
