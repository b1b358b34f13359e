package com.prirero.android.attendancescanner.api.participants

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The retrofit service of the participant calls of the attendance scanner. */
interface ParticipantsService {

    @GET
    suspend fun getUser(@Url url: String): Response<Map<String, Any>>

    /** The event's participants matching the query (all of them without one). */
    @GET
    suspend fun getParticipants(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("q") query: String?
    ): Response<List<Map<String, Any>>>

    /** Checks a participant (pid or badge) in to a session; the answer is granted or denied with its reason. */
    @POST
    suspend fun checkIn(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<Map<String, Any>>
}
