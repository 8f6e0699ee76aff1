/*
 * A serializable record that carries a single content title string.
 */
package com.dalvovel.net.trek.om

import kotlinx.serialization.Serializable

@Serializable
data class TrekOmCustomReferenceData(
    val contentTitle: String
)
