package ui

import androidx.compose.runtime.Composable

object Offsets {
    const val ZERO = 0

    // The start state at 0.8 blended over the end state.
    @JvmStatic
    @Composable
    fun startOffset(): Long {
        return blend(
            start = PackedValue.lerp(
                fraction = 0.8f,
                stop = ResetPasswordFactory.resetPasswordState().startState.value.value,
            ),
            stop = ResetPasswordFactory.resetPasswordState().endState.value.value,
        )
    }

    // When enabled, the end state at 0.6 blended over the enabled value; otherwise the disabled value.
    @JvmStatic
    @Composable
    fun endOffset(): Long {
        return ResetPasswordFactory.resetPasswordState().run {
            if (isEnabled.value) {
                // Named arguments let stop come before start; Kotlin evaluates them in written
                // order, so whenEnabled is read before the lerp.
                return@run blend(
                    stop = whenEnabled.value.value,
                    start = PackedValue.lerp(
                        fraction = 0.6f,
                        stop = endState.value.value,
                    ),
                )
            }

            // The disabled value is returned as it is, with no blending.
            return@run whenDisabled.value.value
        }
    }
}
