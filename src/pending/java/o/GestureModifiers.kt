/*
 * Builds a gesture modifier during composition and caches two objects across recompositions. The
 * first is a holder that wraps the gesture state and is rebuilt only when that state changes. The
 * second is the gesture element, rebuilt only when the holder, options, enabled flag, layout
 * direction or orientation changes. The element is then chained after the caller's modifier.
 */
@file:JvmName("GestureModifiers")

package o

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection

/**
 * Remembers a gesture element for [state], [options], [enabled], the current layout direction and
 * [orientation], and chains it after [modifier].
 */
fun gestureModifier(
    modifier: UiModifier,
    state: GestureState,
    options: GestureOptions,
    enabled: Boolean,
    orientation: Orientation,
    composer: UiComposer,
): UiModifier {
    // Group keys are the ones generated for this composable
    composer.startReplaceableGroup(-62057177)
    // Reading the direction from a composition local makes a layout direction change rebuild the
    // element too.
    val direction = composer.consume(CompositionLocals.localLayoutDirection()) as LayoutDirection
    composer.startReplaceableGroup(1157296644)
    val stateChanged = composer.changed(state)
    var holder = composer.rememberedValue()
    // Empty marks a slot where nothing is remembered yet, so the first composition always creates
    // the holder.
    if (stateChanged || holder === UiComposer.Empty) {
        holder = GestureStateHolder(state)
        composer.updateRememberedValue(holder)
    }
    composer.endReplaceableGroup()
    val stateHolder = holder as GestureStateHolder
    val keys = arrayOf<Any?>(stateHolder, options, enabled, direction, orientation)
    composer.startReplaceableGroup(-568225417)
    var keysChanged = false
    for (key in keys) {
        // Using or, not ||, calls changed on every key, so each key's slot is compared and stored
        // on every pass.
        keysChanged = keysChanged or composer.changed(key)
    }
    var element = composer.rememberedValue()
    if (keysChanged || element === UiComposer.Empty) {
        element = GestureModifierElement(stateHolder, options, enabled, direction, orientation)
        composer.updateRememberedValue(element)
    }
    composer.endReplaceableGroup()
    val result = modifier.then(element as UiModifier)
    // Closes the outer group opened at the start; group starts and ends must stay balanced.
    composer.endReplaceableGroup()
    return result
}
