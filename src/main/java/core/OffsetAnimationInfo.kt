/*
 * Bundles per-item animation data: an Animatable offset seeded with the starting position, the
 * item's index and last offset, and a Compose-observable flag that starts false.
 */
package core

import androidx.compose.animation.core.Animatable as AnimatedValueHolder
import androidx.compose.animation.core.AnimationVector2D as OffsetVector
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState as ObservableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.IntOffset as PackedOffset

class OffsetAnimationInfo(packedValue: PackedOffset, index: Int) {

    /**
     * The converter animates x and y together as a 2D vector.
     */
    val offsetHolder: AnimatedValueHolder<PackedOffset, OffsetVector> = AnimatedValueHolder(
        packedValue,
        PackedOffset.VectorConverter
    )
    var index: Int = index
    var packedValue: PackedOffset = packedValue
    val state: ObservableState<Boolean> =
        mutableStateOf(false, structuralEqualityPolicy())
}
