/*
 * Retrofit GET calls to caller-given full URLs, either discarding the body or parsing it as a
 * string-keyed map.
 */
package o

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlService {

    @GET
    suspend fun getUnit(@Url url: String): Response<Unit>

    @GET
    suspend fun getMap(@Url url: String): Response<Map<String, Any>>

    companion object
}
