/*
 * Drives three Compose Animatable floats from 0 toward 1 in parallel, then flips visibleState and
 * suspends until other code completes ready. After that, only the first value is animated back to
 * 0.
 */
package app

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class AnimationSequence(
    var connectionHandle: Offset,
    val size: Float,
    val enabled: Boolean
) {

    /**
     * The 0.01f is the visibility threshold, the distance from the target at which the animation
     * may settle.
     */
    private val animatable1 = Animatable(0f, Float.VectorConverter, 0.01f)
    private val animatable2 = Animatable(0f, Float.VectorConverter, 0.01f)
    private val animatable3 = Animatable(0f, Float.VectorConverter, 0.01f)

    var savedOffset: Offset? = null

    /**
     * A CompletableDeferred completes only once, so later calls of playSequence pass its await at
     * once.
     */
    val ready = CompletableDeferred<Unit>()
    var firstValue: Float? = null
    var secondValue: Float? = null
    /**
     * Under structural equality, writing an equal value does not notify readers.
     */
    val visibleState = mutableStateOf(false, structuralEqualityPolicy())
    val secondaryState = mutableStateOf(false, structuralEqualityPolicy())

    // Animates all three values in, marks the state visible, waits for [ready], then animates the first value out.
    suspend fun playSequence() {
        // coroutineScope returns only after all three launches finish, so this phase takes 225 ms
        // even though animatable1 reaches 1 after 75 ms.
        coroutineScope {
            launch {
                animatable1.animateTo(
                    1.0f, tween(
                        durationMillis = 75,
                        delayMillis = 0,
                        easing = Easings.standard()
                    )
                )
            }
            launch {
                animatable2.animateTo(
                    1.0f, tween(
                        durationMillis = 225,
                        delayMillis = 0,
                        easing = Easings.emphasized()
                    )
                )
            }
            launch {
                animatable3.animateTo(
                    1.0f, tween(
                        durationMillis = 225,
                        delayMillis = 0,
                        easing = Easings.standard()
                    )
                )
            }
        }
        // Set only after every entry animation has finished.
        visibleState.value = true
        // If the coroutine is cancelled while waiting here, the exit animation never runs.
        ready.await()
        // The other two values stay at 1.
        coroutineScope {
            launch {
                animatable1.animateTo(
                    0f, tween(
                        durationMillis = 150,
                        delayMillis = 0,
                        easing = Easings.standard()
                    )
                )
            }
        }
    }

}
