/*
 * A kotlinx serializable response model carrying only a Boolean enabled flag.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Accelerometer(
    val enabled: Boolean
)
