/*
 * Holds one location record that kotlinx.serialization decodes.
 */
package com.dalvovel.net.dto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys become empty text, zero coordinates or a
 * TrekJsonObject built with no arguments, while categories becomes a one-element list.
 */
@Serializable
 data class Location (
    val address: String = "",
    val categories: List<String> = listOf(""),
    val id: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val meta: TrekJsonObject = TrekJsonObject(),
    val title: String = "",
    val url: String = ""
)
