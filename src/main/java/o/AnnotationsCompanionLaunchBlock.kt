/*
 * Each call of the returned callback launches a new coroutine in scope that starts the build for
 * runner and index.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchRunner(
    scope: CoroutineScope,
    runner: RumdConfig,
    index: Int
): () -> Unit = {
    scope.launch {
        AnnotationsCompanionLaunchedRunner(runner, index)
    }
}
