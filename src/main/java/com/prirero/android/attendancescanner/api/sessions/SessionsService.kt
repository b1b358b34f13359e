package com.prirero.android.attendancescanner.api.sessions

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/** The retrofit service of the session calls of the attendance scanner. */
interface SessionsService {

    /** The session with its capacity, its registered participants and whether it is open to all. */
    @GET
    suspend fun getSession(@Url url: String, @HeaderMap headers: Map<String, String>): Response<Map<String, Any>>

    /** The check-ins of the session, granted and denied. */
    @GET
    suspend fun getCheckIns(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("session") sessionId: String
    ): Response<List<Map<String, Any>>>
}
