/*
 * Fails a TokenFailureListener through a hand-made Continuation that stores its Result. It checks
 * that the listener resumes with an IllegalArgumentException carrying a fixed message, not the
 * cause's message.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

class TokenFailureListenerTest {
    @Test
    fun aFailedTokenRequestResumesWithItsOwnMessage() {
        var result: Result<String>? = null
        val continuation = Continuation<String>(EmptyCoroutineContext) { result = it }

        TokenFailureListener(continuation).onFailure(RuntimeException("SERVICE_NOT_AVAILABLE"))

        val error = result!!.exceptionOrNull()
        // The class is compared exactly, so a subclass would fail the check.
        assertEquals(IllegalArgumentException::class.java, error!!.javaClass)
        assertEquals("Impossible to retrieve fcm token", error.message)
    }
}
