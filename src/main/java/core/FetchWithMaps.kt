package core

import com.prirero.android.models.result.NetworkResult
import java.io.IOException

suspend fun RemoteDataSource.fetchWithMaps(url: String, headersMap: Map<String, String>, queriesMap: Map<String, String>): NetworkResult<*> {
    return try {
        val response = apiService.requestWithMaps(url, headersMap, queriesMap)
        if (response.isSuccessful) {
            NetworkResult.Success(response.body()!!)
        } else {
            NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
    } catch (ex: Exception) {
        // CancellationException is also an Exception, so coroutine cancellation is returned as an
        // Error here instead of propagating.
        NetworkResult.Error<Any>(ex)
    }
}
