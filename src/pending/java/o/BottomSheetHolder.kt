/*
 * Wraps a SheetState built from the given value, animation spec and confirm callback, and offers
 * suspending helpers that animate it. The companion saver keeps only the sheet's current value and
 * rebuilds a holder from it with the spec and callback passed to saver.
 */
package o

import androidx.compose.material.BottomSheetValue

class BottomSheetHolder(initialValue: BottomSheetValue, animationSpec: AnimationSpec<Float>, confirmValueChange: (BottomSheetValue) -> Boolean) {
    /**
     * The current state of the bottom sheet.
     */
    val state = SheetState(initialValue, animationSpec, confirmValueChange)

    /**
     * Animates to [BottomSheetValue.Expanded] when that anchor exists, otherwise to [BottomSheetValue.Collapsed].
     */
    suspend fun syncState() {
        // Only the anchor map is consulted, so when no anchors are registered yet the target is
        // Collapsed.
        val target = if (state.anchors.value.containsKey(BottomSheetValue.Expanded)) {
            BottomSheetValue.Expanded
        } else {
            BottomSheetValue.Collapsed
        }
        state.animateTo(target)
    }

    suspend fun animateWithVelocity(target: BottomSheetValue) {
        // Passes the sheet's last recorded velocity into the animation, converted to Float.
        val velocity = state.velocityState.value.toFloat()
        state.animateTo(target = target, velocity = velocity)
    }

    companion object {
        /**
         * The default saver for [BottomSheetHolder].
         */
        fun saver(animationSpec: AnimationSpec<Float>, confirmStateChange: (BottomSheetValue) -> Boolean) =
                ConverterFactory.create({ _, it -> it.state.currentValueState.value }) {
                    BottomSheetHolder(it, animationSpec, confirmStateChange)
                }
    }
}
