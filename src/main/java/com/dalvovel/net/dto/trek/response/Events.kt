/*
 * Decodes an events object whose four upper-case keys match the property names; each section
 * defaults to null when absent.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Events(
    val ACCELEROMETER: Accelerometer? = null,
    val GYROSCOPE: Gyroscope? = null,
    val PARALLAX: Parallax? = null,
    val INTERSECTION: Intersection? = null,
)
