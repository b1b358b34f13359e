package o

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that sets state to target when run.
 */
internal fun setFloatState(
    target: Float,
    state: c5<Float>,
): suspend CoroutineScope.() -> Unit = {
    state.BuiltInFictitiousFunctionClassFactory(target)
}
