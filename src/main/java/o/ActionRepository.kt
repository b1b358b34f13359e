package o

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** Fetches an action's document (its parameters) at its id, relative to the app's API base. */
interface ActionRepository {
    @GET
    suspend fun fetch(@Url actionId: String): Response<Any>
}
