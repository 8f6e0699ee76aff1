/*
 * Declares one suspend endpoint that posts the report as a JSON body and decodes the reply into
 * RecordDto.
 */
package com.dalvovel.net.service.tracker

import com.dalvovel.net.dto.tracker.request.ReportTrackerBo
import com.dalvovel.net.dto.tracker.response.RecordDto
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackerService {

    @POST("v2/report/read")
    suspend fun postTrackerRecord(
        @Body bo : ReportTrackerBo
    ): RecordDto

}
