/*
 * Sends the fields to the API's retry call and wraps the outcome in a NetworkResult, following the
 * same steps as the plain form submission.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException

class SubmitFormRetryAction(
        private val services: AppServices,
        private val formId: String,
        private val fields: Map<String, String?>
) {
    suspend operator fun invoke() =
            try {
                val response = services.api.submitFormRetry(formId, fields)
                if (response.isSuccessful) {
                    // A success with a null body throws at !!, and the catch below turns that into
                    // Error(e).
                    NetworkResult.Success(response.body()!!)
                } else {
                    NetworkResult.Error(
                            IOException(response.errorBody()?.string()),
                            response.raw().code
                    )
                }
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
}
