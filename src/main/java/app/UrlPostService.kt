/*
 * Retrofit endpoints whose target URL is passed on each call: one returns a Call and sends
 * headers, one suspends and sends a map body.
 */
package app

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface UrlPostService{
    @POST
    fun postToUrl(@Url url: String, @HeaderMap headers:Map<String,String>): Call<Unit>

    /**
     * JvmSuppressWildcards keeps the body type as a plain Map<String, Any?> for Retrofit rather
     * than a wildcard type.
     */
    @POST
    suspend fun post(
        @Url url: String,
        @Body payload: @JvmSuppressWildcards Map<String, Any?>
    ): Response<Unit>
}
