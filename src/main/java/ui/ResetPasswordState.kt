package ui

import androidx.compose.runtime.State

/** The reset-password screen's colour states: start, end, and the enabled and disabled values. */
class ResetPasswordState(
    val startState: State<PackedValue>,
    val endState: State<PackedValue>,
    val whenEnabled: State<PackedValue>,
    val whenDisabled: State<PackedValue>,
    val isEnabled: State<Boolean>,
)
