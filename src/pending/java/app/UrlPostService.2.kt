package app

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

public interface UrlPostService {
    /**
     * There is no fixed path, so each call posts to the url argument.
     */
    @POST
    suspend fun post(
        @Url url: String,
        @Body payload: @JvmSuppressWildcards Map<String, Any?>
    ): Response<Unit>
}
