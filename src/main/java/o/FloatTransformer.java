/*
 * Transforms a float for a ProgressState as a Kotlin suspending call taking a Continuation.
 */
package o;

import kotlin.coroutines.Continuation;

public interface FloatTransformer {
    Object transform(ProgressState state, float value, Continuation<? super Float> continuation);
}
