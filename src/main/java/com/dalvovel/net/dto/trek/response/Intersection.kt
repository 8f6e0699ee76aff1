/*
 * Deserializable setting holding a single enabled flag for intersection behaviour.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Intersection(
    val enabled:Boolean
)
