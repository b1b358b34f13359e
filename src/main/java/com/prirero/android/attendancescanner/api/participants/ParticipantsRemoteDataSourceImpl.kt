/*
 * Each call builds its node url from the event, adds the event's auth headers, and passes through
 * safeCall. safeCall turns the Retrofit response, or a thrown exception, into a NetworkResult.
 */
package com.prirero.android.attendancescanner.api.participants

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class ParticipantsRemoteDataSourceImpl(val participantsService: ParticipantsService) : ParticipantsRemoteDataSource {

    override suspend fun getParticipants(event: PrireRoEvent, query: String?): NetworkResult<List<Map<String, Any>>> = safeCall {
        // A null query leaves out the q parameter, which asks for all participants.
        participantsService.getParticipants("${event.nodeApiUrl}/participants", event.getServerAuthHeaders(), query)
    }

    override suspend fun checkIn(event: PrireRoEvent, sessionId: String, participant: String, walkIn: Boolean): NetworkResult<Map<String, Any>> = safeCall {
        participantsService.checkIn(
            "${event.nodeApiUrl}/checkins",
            event.getServerAuthHeaders(),
            mapOf("sessionId" to sessionId, "participantId" to participant, "walkIn" to walkIn)
        )
    }
}

/** The answer's body, or its error with the server's message and the HTTP code. */
internal suspend fun <T : Any> safeCall(call: suspend () -> Response<T>): NetworkResult<T> = try {
    val response = call()
    // On success the body must be present. When it is absent, the null check throws, and the catch
    // below returns an Error without a status code.
    if (response.isSuccessful) NetworkResult.Success(response.body()!!)
    else {
        val body = response.errorBody()?.string()
        // The error body is read as the node's service error. If that fails, or there is no
        // message, the raw body text is used instead.
        val message = runCatching {
            ObjectMapperFactory.getMapper().readValue(body, NodeInfo.ServiceErrorInfo::class.java).errorMessage
        }.getOrNull() ?: body
        // Only HTTP errors carry the status code. SessionCheckInRepository relies on a null status
        // code to fall back to participants kept on the device.
        NetworkResult.Error(IOException(message), response.code())
    }
} catch (e: CancellationException) {
    // Cancellation is rethrown so the coroutine stops instead of reporting an error result.
    throw e
} catch (e: Exception) {
    NetworkResult.Error(e)
}
