/*
 * Declares a scroll-related contract: two default flags that return true, a required flag, a
 * float-to-float method, and an async method that takes a MutatePriority, a block over
 * ScrollActionScope and a continuation.
 */
package o;

import androidx.compose.foundation.MutatePriority;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface TelemetryDebugEventSessionCompanion {
    default boolean effectTypeIsVoIP() {
        return true;
    }

    default boolean native_onBookmarkMouseUpEvent() {
        return true;
    }

    boolean BuiltInFictitiousFunctionClassFactory();

    Object native_onBookmarkMouseUpEvent(androidx.compose.foundation.MutatePriority p0, Function2<? super ScrollActionScope, ? super Continuation<? super Unit>, ? extends Object> p1, Continuation<? super Unit> p2);

    float findIgnoreUnknownProperties(float p0);

    /**
     * Forwards the block to native_onBookmarkMouseUpEvent with MutatePriority.Default and returns
     * whatever that call returns.
     */
    static Object findIgnoreUnknownProperties(TelemetryDebugEventSessionCompanion companion, Function2 dragLogic, Continuation continuation) {
        return companion.native_onBookmarkMouseUpEvent(MutatePriority.Default, dragLogic, continuation);
    }
}
