package com.prirero.android.attendancescanner

import common.PrireRoRepository
import com.prirero.android.attendancescanner.api.participants.ParticipantsRemoteDataSource
import com.prirero.android.attendancescanner.api.sessions.SessionsRemoteDataSource
import com.prirero.android.attendancescanner.db.ParticipantsLocalDataSource
import com.prirero.android.attendancescanner.db.SessionsLocalDataSource
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult

/** The check-ins of the attendance scanner, from the node and the device. */
class SessionCheckInRepository(
    val repository: PrireRoRepository,
    val participantsRemote: ParticipantsRemoteDataSource,
    val participantsLocal: ParticipantsLocalDataSource,
    val sessionsRemote: SessionsRemoteDataSource,
    val sessionsLocal: SessionsLocalDataSource
) {
    /** The event's `session_check_in` settings, handed over when the event's bootstrap is read. */
    var settings: Map<String, Any?> = emptyMap()
        private set

    fun start(checkInSettings: Map<String, Any?>) {
        settings = checkInSettings
    }

    /** Reads all participants of the active event from its node and keeps them on the device. */
    suspend fun syncParticipants(): NetworkResult<List<Map<String, Any>>> = withEvent { event ->
        participantsRemote.getParticipants(event, null).also {
            if (it is NetworkResult.Success) participantsLocal.saveParticipants(event.appEIDPID, it.data)
        }
    }

    /** The participants matching [query]; without a connection, those kept on the device. */
    suspend fun searchParticipants(query: String): NetworkResult<List<Map<String, Any>>> = withEvent { event ->
        val remote = participantsRemote.getParticipants(event, query)
        if (remote !is NetworkResult.Error || remote.statusCode != null) return@withEvent remote
        val term = query.lowercase()
        val local = participantsLocal.getParticipants(event.appEIDPID).filter { pax ->
            listOf("fname", "lname", "company").any { pax[it]?.toString()?.lowercase()?.contains(term) == true }
        }
        if (local.isEmpty()) remote else NetworkResult.Success(local)
    }

    suspend fun getSession(sessionId: String): NetworkResult<Map<String, Any>> = withEvent { event ->
        sessionsRemote.getSession(event, sessionId).also {
            if (it is NetworkResult.Success) sessionsLocal.saveSession(sessionId, it.data)
        }
    }

    suspend fun getCheckIns(sessionId: String): NetworkResult<List<Map<String, Any>>> = withEvent { event ->
        sessionsRemote.getCheckIns(event, sessionId)
    }

    /** Checks [participant] (a pid or a scanned code) in to the session; a walk-in is registered first. */
    suspend fun checkIn(sessionId: String, participant: String, walkIn: Boolean): NetworkResult<Map<String, Any>> =
        withEvent { event -> participantsRemote.checkIn(event, sessionId, participant, walkIn) }

    private suspend fun <T> withEvent(block: suspend (PrireRoEvent) -> NetworkResult<T>): NetworkResult<T> {
        val event = repository.event ?: return NetworkResult.Error(IllegalStateException("No active event"))
        return block(event)
    }
}
