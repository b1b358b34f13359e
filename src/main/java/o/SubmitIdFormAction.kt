/*
 * Submits a form by id alone, with no field map, returning the body as Success or an Error for
 * HTTP failures and thrown exceptions.
 */
package o

import com.prirero.android.models.result.NetworkResult
import java.io.IOException

class SubmitIdFormAction(
        private val services: AppServices,
        private val formId: String
) {
    suspend operator fun invoke() =
            try {
                val response = services.api.submitIdForm(formId)
                if (response.isSuccessful) {
                    NetworkResult.Success(response.body()!!)
                } else {
                    NetworkResult.Error(
                            IOException(response.errorBody()?.string()),
                            response.raw().code
                    )
                }
            } catch (e: Exception) {
                // Anything the call throws ends here as an Error with no status code passed.
                NetworkResult.Error(e)
            }
}
