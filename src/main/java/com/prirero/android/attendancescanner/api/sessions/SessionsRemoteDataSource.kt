package com.prirero.android.attendancescanner.api.sessions

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult

/** The sessions of the event, as the node has them. */
interface SessionsRemoteDataSource {

    suspend fun getSession(event: PrireRoEvent, sessionId: String): NetworkResult<Map<String, Any>>

    suspend fun getCheckIns(event: PrireRoEvent, sessionId: String): NetworkResult<List<Map<String, Any>>>
}
