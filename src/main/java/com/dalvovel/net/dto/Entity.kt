/*
 * Holds one decoded item; every property lacks a default, so decoding fails when any key is
 * missing.
 */
package com.dalvovel.net.dto

import kotlinx.serialization.Serializable

@Serializable
data class Entity (
    val id: String,
    val title: String,
    val type: String,
    val url: String,
    val categories: List<String>,
    val tags: List<String>,
    val meta: TrekJsonObject
)
