package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface ContentCollector {
    /**
     * Kotlin suspend signature: the Continuation receives the result when collection resumes.
     */
    Object collect(ValueSource itemFactory, Function0<ContentBlock> item, Continuation<? super Unit> continuation);
}
