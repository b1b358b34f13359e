/*
 * Coroutine body that runs the named script through the view model's scriptRunner, ignoring the
 * scope.
 */
package o

import kotlinx.coroutines.CoroutineScope

class ScriptAwaitLambda(
    private val quad: LiveStreamViewModel,
    private val scriptName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        quad.scriptRunner.execute(scriptName)
    }
}
