/*
 * Coroutine-style collector whose emit takes a Continuation and returns an Object; emitNull
 * forwards a null block through emit and returns its result.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContentBlockCollector {
    Object emit(ContentBlock block, Continuation<? super Unit> continuation);

    static Object emitNull(ContentBlockCollector collector, Continuation continuation) {
        return collector.emit(null, continuation);
    }
}
