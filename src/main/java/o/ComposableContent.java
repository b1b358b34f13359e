/*
 * Contract to compose a composable lambda for a given object through a Composer, and to release
 * that object later.
 */
package o;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ComposableContent {
    void compose(Object obj, Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, int i);

    void release(Object obj);
}
