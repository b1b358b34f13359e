package com.prirero.android.contentupdates

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The retrofit service of the live content updates; every URL comes with its call. */
interface ContentChangeService {

    @GET
    suspend fun getContentChanges(@Url url: String): Response<ContentChangeResponse>

    @GET
    suspend fun getCurrentI18N(@Url url: String): Response<Map<String, Any>>

    @GET
    suspend fun getNavSpotman(@Url url: String): Response<Map<String, Any>>
}
