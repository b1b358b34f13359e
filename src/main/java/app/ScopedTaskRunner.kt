package app

import kotlinx.coroutines.CoroutineScope

/** Runs tasks in the given scope. */
class ScopedTaskRunner(val scope: CoroutineScope)
