package o

import androidx.compose.runtime.Composable

/**
 * Empty composable lambdas.
 */
object MarginEndContent {

    /**
     * Both render nothing, whatever visibility is passed.
     */
    val first: @Composable (Visibility) -> Unit = {}
    val second: @Composable (Visibility) -> Unit = {}
}
