/*
 * Runs SignatureService calls on the dispatcher, which is IO by default, and wraps each outcome in
 * a NetworkResult. All three fetches share one shape: a successful response becomes Success with
 * its body, an unsuccessful one becomes Error with the error text and HTTP code, and a thrown
 * exception becomes Error. Overwrite and remove also send a parameter map from parseParams.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignatureRequests(
  private val signature: SignatureService,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

  suspend fun fetchViewConnectivity(
    slug: String,
    configFile: Map<String, String>
  ): NetworkResult<*> {
    return withContext(dispatcher) {
      try {
        val response = signature.viewConnectivity(slug, configFile)
        if (response.isSuccessful) {
          NetworkResult.Success(response.body()!!)
        } else {
          // The error body text becomes the IOException message and is null when there is no error
          // body.
          NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
      } catch (e: Exception) {
        // A null success body also lands here, because the !! throws inside the try.
        NetworkResult.Error(e)
      }
    }
  }

  suspend fun fetchOverwritten(
    slug: String,
    addParams: String?,
    configFile: Map<String, String>
  ): NetworkResult<*> {
    return withContext(dispatcher) {
      try {
        val response = signature.overwrite(slug, parseParams(addParams), configFile)
        if (response.isSuccessful) {
          NetworkResult.Success(response.body()!!)
        } else {
          NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
      } catch (e: Exception) {
        NetworkResult.Error(e)
      }
    }
  }

  suspend fun fetchRemoved(
    slug: String,
    addParams: String?,
    configFile: Map<String, String>
  ): NetworkResult<*> {
    return withContext(dispatcher) {
      try {
        val response = signature.remove(slug, parseParams(addParams), configFile)
        if (response.isSuccessful) {
          NetworkResult.Success(response.body()!!)
        } else {
          NetworkResult.Error(IOException(response.errorBody()?.string()), response.raw().code)
        }
      } catch (e: Exception) {
        NetworkResult.Error(e)
      }
    }
  }

  companion object {

    @JvmStatic
    fun parseParams(additionalParams: String?): MutableMap<String, Any> {
      val params = additionalParams?.let {
        ObjectMapperFactory.getDefaultObjectMapper().readValue(it, object : TypeReference<MutableMap<String, Any>>() {})
      } ?: mutableMapOf()
      params["platform"] = "android"
      params["env"] = "native"
      // This stores the TimeZone object itself, not its ID string.
      params["timezone"] = TimeZone.getDefault()
      params["lang"] = Locale.getDefault().toLanguageTag()
      params["version"] = "2.28.1"
      return params
    }
  }
}
