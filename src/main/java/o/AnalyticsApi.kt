package o

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Posts analytics to the full URL of the event's analytics endpoint. */
interface AnalyticsApi {
    @POST
    suspend fun post(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Response<ResponseBody>
}
