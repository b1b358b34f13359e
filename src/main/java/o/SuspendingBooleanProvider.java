/*
 * Compose Density that also exposes a suspend-style method returning a Boolean through a
 * Continuation.
 */
package o;

import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;

public interface SuspendingBooleanProvider extends Density {
    Object provide(Continuation<? super Boolean> continuation);
}
