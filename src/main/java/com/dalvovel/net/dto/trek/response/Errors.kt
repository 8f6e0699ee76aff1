/*
 * A serializable response that wraps a list of Error entries under its errors property.
 */
package com.dalvovel.net.dto.trek.response

import kotlinx.serialization.Serializable

@Serializable
data class Errors(
    val errors: List<Error>
)
