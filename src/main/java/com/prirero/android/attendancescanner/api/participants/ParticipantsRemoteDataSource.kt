package com.prirero.android.attendancescanner.api.participants

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult

/** The participants of the event, as the node has them. */
interface ParticipantsRemoteDataSource {

    suspend fun getParticipants(event: PrireRoEvent, query: String?): NetworkResult<List<Map<String, Any>>>

    /** [participant] is a pid or a scanned badge; a walk-in registers the participant before the check-in. */
    suspend fun checkIn(event: PrireRoEvent, sessionId: String, participant: String, walkIn: Boolean): NetworkResult<Map<String, Any>>
}
