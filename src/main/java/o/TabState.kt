package o

import kotlinx.coroutines.sync.Mutex

/** The state of a tab's run: whether it succeeded or failed, and the lock held while it runs. */
abstract class TabState : ConnectionBase() {
    var succeeded: Boolean = false
    var failed: Boolean = false
    val mutex: Mutex = Mutex()

    abstract suspend fun execute()
}
