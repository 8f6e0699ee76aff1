/*
 * Serializable report request that bundles the SDK version, timespan and type with device, entity,
 * user and location objects.
 */
package com.dalvovel.net.dto.tracker.request

import com.dalvovel.net.dto.Device
import com.dalvovel.net.dto.Entity
import com.dalvovel.net.dto.Location
import com.dalvovel.net.dto.User
import kotlinx.serialization.Serializable

@Serializable
data class ReportTrackerBo(
    val sdkVersion: String,
    val timespan: Int,
    val type: String,
    val device: Device,
    val entity: Entity,
    val location: Location? = null,
    val user: User
)
