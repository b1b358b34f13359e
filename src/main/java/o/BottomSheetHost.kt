package o

import androidx.compose.material.BottomSheetState

/**
 * Holds the bottom sheet state that CollapseSheetCoroutine collapses.
 */
internal interface BottomSheetHost {
    val sheetState: BottomSheetState
}
