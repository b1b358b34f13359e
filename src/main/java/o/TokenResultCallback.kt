/*
 * Resumes the suspended token request successfully with the token string it receives.
 */
package o

import kotlin.coroutines.Continuation

class TokenResultCallback(private val continuation: Continuation<String>) : (String) -> Unit {
    override fun invoke(token: String) {
        continuation.resumeWith(Result.success(token))
    }
}
