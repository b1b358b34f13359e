/*
 * Uploads one multipart part plus a list of string maps to urlPath. It returns Success with the
 * body on a 2xx status, Error with the error body and code otherwise, or Error for a thrown
 * exception.
 */
package core

import com.prirero.android.models.result.NetworkResult
import okhttp3.MultipartBody
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun RemoteDataSource.uploadMultipartSource(urlPath: String, bodyPart: MultipartBody.Part, mapBody: List<MutableMap<String, String>>): NetworkResult<*> {
    return try {
        val response = apiService.uploadMultipart(urlPath, bodyPart, mapBody)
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
