/*
 * Provides two composable lambdas taking an AnimatedVisibilityScope, both rendering nothing.
 */
package o

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Empty composable lambdas.
 */
object MarginEndContent {

    val first: @Composable (AnimatedVisibilityScope) -> Unit = {}
    val second: @Composable (AnimatedVisibilityScope) -> Unit = {}
}
