package o

import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.State

/** Holds the capture screen's bottom sheet: [host] carries its sheet state, whose current value is Collapsed or Expanded. */
class SheetHost(val host: Host) {
    class Host(val sheetState: SheetState)

    class SheetState(val currentValue: State<BottomSheetValue>)
}
