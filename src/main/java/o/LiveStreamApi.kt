/*
 * Declares Retrofit suspend endpoints for live-stream data. Each call takes its full address
 * through @Url rather than a path template, so callers build the URL. Most calls return a Response
 * wrapper so callers can check the HTTP status. The map-body POST calls differ only in how the
 * reply is read: as a map, any object or a PollExecution.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.ui.livestream.model.InitialState
import com.prirero.android.ui.livestream.model.Interaction
import com.prirero.android.ui.livestream.model.PollExecution
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface LiveStreamApi {
    @GET
    suspend fun getLiveStream(@Url url: String): Response<LiveStream>

    @GET
    suspend fun getInteraction(@Url url: String): Response<Interaction>

    @POST
    suspend fun postInteraction(@Url url: String): Response<Interaction>

    @GET
    suspend fun getInitialState(@Url url: String): Response<InitialState>

    /**
     * With no Response wrapper, Retrofit throws on an HTTP error status instead of returning a
     * value.
     */
    @POST
    suspend fun postUnit(@Url url: String)

    @POST
    suspend fun postMapFallback(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Map<String, @JvmSuppressWildcards Any?>>

    @POST
    suspend fun postMap(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Map<String, @JvmSuppressWildcards Any?>>

    @POST
    suspend fun postObject(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Any?>

    @POST
    suspend fun postPollExecution(
        @Url url: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<PollExecution>

    @GET
    suspend fun getMap(@Url url: String): Response<Map<String, @JvmSuppressWildcards Any?>>
}
