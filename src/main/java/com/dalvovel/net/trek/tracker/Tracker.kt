/*
 * Builds and sends a tracking report. The constructor wires a Retrofit TrackerService with JSON
 * conversion into a TrackerController, and chained setters collect the report fields.
 * sendTrackerReport packs those fields into a ReportTrackerBo and posts it. Fields persist after
 * sending, so a later report reuses earlier values unless they are set again.
 */
package com.dalvovel.net.trek.tracker

import android.content.Context

import com.dalvovel.net.dto.Entity
import com.dalvovel.net.dto.Location
import com.dalvovel.net.dto.User
import com.dalvovel.net.dto.tracker.request.ReportTrackerBo
import com.dalvovel.net.model.repository.tracker.TrackerRepository
import com.dalvovel.net.network.RetrofitBuilder
import com.dalvovel.net.service.tracker.TrackerService
import com.dalvovel.net.trek.ads.controller.tracker.TrackerController
import com.dalvovel.net.trek.sealed.ActionType
import com.dalvovel.net.utils.DeviceUtils
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import com.dalvovel.net.utils.UserInfoUtils

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import java.security.NoSuchAlgorithmException

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit

class Tracker(private val context: Context) {

    private var trackerController: TrackerController

    /**
     * Defaults used when the matching setter is never called: timespan 0 and an empty action.
     */
    private var timespan = 0
    private var actionType = ""
    private var entity: Entity? = null
    private var location: Location? = null
    private var userInfo: User? = null

    init {
        val mediaType = "application/json".toMediaType()
        val builder = Retrofit.Builder()
        builder.baseUrl(TrekSdkSettingsUtils.server("https://tracker.example"))
        builder.client(RetrofitBuilder.createOkHttpClient())
        builder.addConverterFactory(
            TrekSdkSettingsUtils.json.asConverterFactory(
                mediaType
            )
        )
        // One service proxy, wrapped by the repository and controller, carries every report from
        // this instance.
        val retrofit = builder.build().create(TrackerService::class.java)
        this.trackerController = TrackerController(TrackerRepository(retrofit))
    }

    fun timeSpan(timespan: Int): Tracker {
        this.timespan = timespan
        return this
    }

    /**
     * Keeps only the action string, so both overloads store the same kind of value.
     */
    fun setActionType(type: ActionType): Tracker {
        this.actionType = type.action
        return this
    }

    fun setActionType(type: String): Tracker {
        this.actionType = type
        return this
    }

    fun setEntity(entity: Entity): Tracker {
        this.entity = entity
        return this
    }

    fun setLocation(location: Location): Tracker {
        this.location = location
        return this
    }

    /**
     * The stored user is read back from UserInfoUtils after setUserInfo, so it is that utility's
     * current value rather than the argument itself.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun setUser(user: User): Tracker {
        UserInfoUtils.setUserInfo(user)
        this.userInfo = UserInfoUtils.userInfo
        return this
    }

    fun sendTrackerReport() {
        // Checked first, so an empty clientId stops the send even when every field is set.
        if (TrekSdkSettingsUtils.clientId.isEmpty()) {
            throw IllegalArgumentException("The Trek SDK was initialized incorrectly.")
        }

        val timespan = this.timespan
        val action = this.actionType
        val device = DeviceUtils.device
        // Entity and user are required, and a missing one throws before any request is made;
        // location may stay null.
        val entity = this.entity ?: throw NullPointerException(ENTITY_NULL_ERROR)
        val location = this.location
        val userInfo = this.userInfo ?: throw NullPointerException(USER_NULL_ERROR)

        val bo =
            ReportTrackerBo(
                "android_4.9.0",
                timespan,
                action,
                device,
                entity,
                location,
                userInfo
            )
        this.trackerController.postTrackerRecord(bo)
    }

    companion object {
        private const val ENTITY_NULL_ERROR = "The entity object is required."
        private const val USER_NULL_ERROR = "The user object is required."
    }
}
