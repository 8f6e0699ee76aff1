/*
 * Posts a tracker report through TrackerService inside a cold flow and reports the outcome only
 * through Log.i, so the returned flow emits no Resource values.
 */
package com.dalvovel.net.model.repository.tracker

import android.util.Log
import com.dalvovel.net.dto.tracker.request.ReportTrackerBo
import com.dalvovel.net.dto.tracker.response.RecordDto
import com.dalvovel.net.network.Resource
import com.dalvovel.net.service.tracker.TrackerService
import java.io.IOException
import retrofit2.HttpException
import kotlinx.coroutines.flow.flow

class TrackerRepository(
    private val trackerService: TrackerService
) {

    private val TAG = TrackerRepository::class.java.simpleName

    /**
     * Tracker record
     */
    suspend fun postTrackerRecord(bo: ReportTrackerBo) = flow<Resource<RecordDto>> {
        try {
            val response: RecordDto = trackerService.postTrackerRecord(bo)
            // Counts as success whenever success is non-null, whatever its value.
            response.success?.let {
                Log.i(TAG, "Tracker record success.")
            } ?: Log.i(TAG, "Tracker record error.")
        } catch (e: HttpException) {
            Log.i(TAG, "Tracker record error.")
        } catch (e: IOException) {
            Log.i(TAG, "Tracker record error.")
        }
    }

}
