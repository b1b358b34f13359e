package app

import androidx.compose.runtime.State

/**
 * Helpers of the modal sheet layout's lambdas (ModalSheetLayout6).
 */
object ModalSheetLayout {
    /** The scrim's current alpha. */
    fun readAlpha(alphaState: State<Float>): Float = alphaState.value
}
