/*
 * Suspend-style contract: collect receives layout coordinates and a lazily computed Rect, and
 * resumes through the continuation.
 */
package o;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface ContentCollector {
    Object collect(LayoutCoordinates itemFactory, Function0<Rect> item, Continuation<? super Unit> continuation);
}
