/*
 * Sends body as a string map through apiService.requestWithMap. It returns Success with the
 * response body on a 2xx status, Error with the error text and status code otherwise, or Error
 * wrapping any non-cancellation exception.
 */
package core

import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun RemoteDataSource.sendWithMap(url: String, body: Map<String, String>): NetworkResult<*> {
    return try {
        val response = apiService.requestWithMap(url, body)
        if (response.isSuccessful) {
            NetworkResult.Success(response.body()!!)
        } else {
            NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkResult.Error<Any>(ex)
    }
}
