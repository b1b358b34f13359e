/*
 * Session calls to the event's node go through the shared safeCall, so failures come back as
 * NetworkResult errors with the HTTP code when there is one.
 */
package com.prirero.android.attendancescanner.api.sessions

import com.prirero.android.attendancescanner.api.participants.safeCall
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult

class SessionsRemoteDataSourceImpl(val service: SessionsService) : SessionsRemoteDataSource {

    override suspend fun getSession(event: PrireRoEvent, sessionId: String): NetworkResult<Map<String, Any>> = safeCall {
        service.getSession("${event.nodeApiUrl}/sessions/$sessionId", event.getServerAuthHeaders())
    }

    override suspend fun getCheckIns(event: PrireRoEvent, sessionId: String): NetworkResult<List<Map<String, Any>>> = safeCall {
        // Check-ins use the shared checkins path, with the session chosen by the session query
        // parameter.
        service.getCheckIns("${event.nodeApiUrl}/checkins", event.getServerAuthHeaders(), sessionId)
    }
}
