/*
 * Mutable holder for a composable lambda taking a P, a Composer and an Integer.
 */
package o;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSlot<P> {
    public Function3<P, Composer, Integer, Unit> content;
}
