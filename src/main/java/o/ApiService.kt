package o

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The node's request service (Retrofit) the o.*Call functions call: each answer comes back in its
 * Response, a failure status included.
 */
interface ApiService {
    @GET
    suspend fun get(@Url url: String): Response<Any>

    @GET
    suspend fun getQuery(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    @POST
    suspend fun post(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    @POST
    suspend fun postWithQuery(
        @Url url: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Any>

    @GET
    suspend fun request(@Url url: String, @QueryMap params: Map<String, String>): Response<Any>

    /** A GET the HTTP cache may answer (the client's cache rules apply). */
    @GET
    suspend fun requestCached(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    @GET
    suspend fun requestWithParams(
        @Url url: String,
        @QueryMap params: Map<String?, String?>,
        @QueryMap extraParams: Map<String, String>
    ): Response<Any>

    @PUT
    suspend fun put(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Any>
}
