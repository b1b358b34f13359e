package o

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** Renews the event's session at the full URL of its node's renew-session endpoint. */
interface SessionApi {
    @POST
    fun renewSession(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>
}
