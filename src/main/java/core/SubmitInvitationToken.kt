/*
 * Posts the invitation token as a one-entry map to a URL that a static method returns, where that
 * method is found by reflection. The reply is then mapped to NetworkResult in the same way as the
 * other request helpers.
 */
package core

import android.os.Process
import android.text.TextUtils
import android.view.View
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import java.lang.reflect.Method
import o.ObjectReader
import kotlin.coroutines.cancellation.CancellationException

suspend fun RemoteDataSource.submitInvitationToken(invitationToken: String): NetworkResult<*> {
    return try {
        // The URL is provided by a static method that is looked up reflectively and cached
        val url = try {
            // The Method is cached in MetadataSource under a fixed key, so the class lookup and
            // getMethod run only while no entry is stored yet.
            var method = ObjectReader.MetadataSource.get(1206878088)
            if (method == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                method = (ObjectReader.findIgnoreUnknownProperties(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 33,
                    (elapsedCpuTime.compareTo(0L) + 17087).toChar(),
                    1531 - View.MeasureSpec.getSize(0)
                ) as Class<*>).getMethod("native_onBookmarkMouseUpEvent")
                ObjectReader.MetadataSource.put(1206878088, method)
            }
            (method as Method).invoke(null) as String
        } catch (t: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when present. The outer catch then returns an Exception as an Error.
            throw t.cause ?: t
        }

        val map = mapOf("invitationToken" to invitationToken)
        val response = apiService.postInvitationToken(url, map)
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
