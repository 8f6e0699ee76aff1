/*
 * Subclasses JSONObject without adding members; User uses it as its meta field.
 */
package com.dalvovel.net.dto

import kotlinx.serialization.Serializable
import org.json.JSONObject

@Serializable
class TrekJsonObject : JSONObject()
