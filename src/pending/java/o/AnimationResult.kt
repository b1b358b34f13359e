/*
 * Holds an animation's final state and the reason it ended, and lists both in toString.
 */
package o

import androidx.compose.animation.core.AnimationEndReason

class AnimationResult<T, V : AnimationValueVector>(

    @JvmField
    val endState: AnimationStateHolder<T, V>,

    @JvmField
    val endReason: AnimationEndReason
) {
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
