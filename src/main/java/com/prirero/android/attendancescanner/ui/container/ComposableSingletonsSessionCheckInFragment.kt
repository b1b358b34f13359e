/*
 * Holds one shared composable lambda that emits no UI content when it is invoked.
 */
package com.prirero.android.attendancescanner.ui.container

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SessionCheckInFragmentKt` {
    // Empty composable content
    internal val lambda_1: @Composable () -> Unit = {}
}
