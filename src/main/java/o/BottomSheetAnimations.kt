package o

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue

/**
 * Animates a bottom sheet to a value with the sheet's own animation.
 */
internal object BottomSheetAnimations {
    suspend fun animateTo(state: BottomSheetState, value: BottomSheetValue) {
        when (value) {
            BottomSheetValue.Collapsed -> state.collapse()
            BottomSheetValue.Expanded -> state.expand()
        }
    }
}
