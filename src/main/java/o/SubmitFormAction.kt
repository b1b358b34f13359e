/*
 * Submits the fields to the API, returning the body as Success and folding HTTP errors and thrown
 * exceptions into Error.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException

class SubmitFormAction(
        private val services: AppServices,
        private val formId: String,
        private val fields: Map<String, String?>
) {
    suspend operator fun invoke() =
            try {
                val response = services.api.submitForm(formId, fields)
                if (response.isSuccessful) {
                    NetworkResult.Success(response.body()!!)
                } else {
                    // The error body's text, or null if there is none, becomes the IOException
                    // message, and the raw HTTP status code is passed alongside it.
                    NetworkResult.Error(
                            IOException(response.errorBody()?.string()),
                            response.raw().code
                    )
                }
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
}
