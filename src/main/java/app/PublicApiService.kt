package app

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The retrofit service of the public API, used without authentication. */
interface PublicApiService {
    /** Sends an invitation's token (`invitationToken`) to [url]. */
    @POST
    suspend fun postInvitationToken(@Url url: String, @Body body: Map<String, String>): Response<Any>
}
