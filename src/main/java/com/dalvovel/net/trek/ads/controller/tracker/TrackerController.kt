/*
 * Posts tracker records through the repository and passes each Resource the repository emits to
 * the single registered listener.
 */
package com.dalvovel.net.trek.ads.controller.tracker

import com.dalvovel.net.dto.tracker.request.ReportTrackerBo
import com.dalvovel.net.dto.tracker.response.RecordDto
import com.dalvovel.net.model.repository.tracker.TrackerRepository
import com.dalvovel.net.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TrackerController(private val trackerRepository: TrackerRepository) {

    private val TAG = "TrackerController"

    /**
     * Runs on the main thread under a SupervisorJob, so one failing post does not cancel other
     * posts still in flight.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    fun postTrackerRecord(
        reportTrackerBo: ReportTrackerBo
    ): Job = scope.launch {
        // The listener is read at each emission, so a listener set after posting still receives
        // later results; when no listener is set, results are dropped.
        trackerRepository.postTrackerRecord(reportTrackerBo).onEach {
            onTrackerRecordListener?.onTrackerRecord(it)
        }.launchIn(this)
    }

    private var onTrackerRecordListener: OnTrackerRecordListener? = null

    fun setOnTrackerRecordListener(onTrackerRecordListener: OnTrackerRecordListener) {
        this.onTrackerRecordListener = onTrackerRecordListener
    }

    interface OnTrackerRecordListener {

        fun onTrackerRecord(resource: Resource<RecordDto>) {}
    }
}
