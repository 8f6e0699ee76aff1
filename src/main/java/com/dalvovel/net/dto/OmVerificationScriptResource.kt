/*
 * Holds three strings, each empty by default, and can be serialized with both
 * kotlinx.serialization and java.io.Serializable.
 */
package com.dalvovel.net.dto

import kotlinx.serialization.Serializable

@Serializable
data class OmVerificationScriptResource(
    val vendorKey: String = "",
    val javascriptResourceUrl: String = "",
    val verificationParameters: String = ""
) : java.io.Serializable
