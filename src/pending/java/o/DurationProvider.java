package o;

import kotlin.coroutines.Continuation;

public interface DurationProvider {
    /**
     * Suspending call as seen from Java: returns the duration or COROUTINE_SUSPENDED, then resumes
     * through the continuation.
     */
    Object getDuration(Continuation<? super PreciseDuration> continuation);
}
