package o

import retrofit2.Response

/** The backend's form calls: submit a form's fields, submit them again, or submit a form by id. */
interface FormApi {
    suspend fun submitForm(formId: String, fields: Map<String, String?>): Response<Any>

    suspend fun submitFormRetry(formId: String, fields: Map<String, String?>): Response<Any>

    suspend fun submitIdForm(formId: String): Response<Any>
}
