package core

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The node's request service (Retrofit) of RemoteDataSource and core.EventRepository: each answer
 * comes back in its Response, a failure status included.
 */
interface RemoteService {
    @GET
    suspend fun getWithHeaders(
        @Url url: String,
        @QueryMap query: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Response<Any>

    @GET
    suspend fun requestWithMaps(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: Map<String, String>
    ): Response<Any>

    @POST
    suspend fun requestWithMap(@Url url: String, @Body body: Map<String, String>): Response<Any>

    /** Sends an invitation's token (`invitationToken`) to [url]. */
    @POST
    suspend fun postInvitationToken(@Url url: String, @Body body: Map<String, String>): Response<Any>

    @Multipart
    @POST
    suspend fun uploadMultipart(
        @Url url: String,
        @Part file: MultipartBody.Part,
        @Part("data") data: List<@JvmSuppressWildcards MutableMap<String, String>>
    ): Response<Any>

    /** A GET with [query] as its query string (the live stream's reactions, the core fetches). */
    @GET
    suspend fun get(@Url path: String, @QueryMap query: Map<String, @JvmSuppressWildcards Any?>): Response<Any>

    /** A POST without a body (the live stream's stop-watching). */
    @POST
    suspend fun post(@Url url: String): Response<Any>

    @PUT
    suspend fun put(
        @Url url: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Any>

    /** A POST to [path] with [query] parameters and a JSON [body] (core.BrandingRequest). */
    @POST
    suspend fun post(
        @Url path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Any>
}
