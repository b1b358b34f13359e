package o

import androidx.compose.runtime.ProvidableCompositionLocal as ba
import androidx.compose.runtime.staticCompositionLocalOf as d6
import androidx.compose.ui.graphics.Color as fork

// Every one of the twelve slots starts out with the same default value.
val LocalThemeColors: ba<ThemeColors> = d6 {
    // The twelve arguments are separate calls in constructor order. To change one slot's default,
    // replace only its argument; the other eleven keep the shared default.
    ThemeColors(
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified,
        fork.Unspecified
    )
}
