/*
 * Holds strings that default to empty plus a TrekJsonObject meta field; only email and phone can
 * be reassigned.
 */
package com.dalvovel.net.dto

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val birthday: String = "",
    var email: String = "",
    val fbId: String = "",
    val gender: String = "",
    var phone: String = "",
    val meta: TrekJsonObject = TrekJsonObject(),
)
