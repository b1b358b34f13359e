package o

import kotlinx.coroutines.sync.Mutex

/** The state of a tab's run: whether it succeeded, and the lock held while it runs. */
abstract class TabState {
    var succeeded: Boolean = false
    val mutex: Mutex = Mutex()

    abstract suspend fun execute()
}
