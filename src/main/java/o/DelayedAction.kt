package o

/** Runs a reader host's follow-up action (posted with a delay after an input event). */
class DelayedAction(private val host: ReaderHost) : Runnable {
    override fun run() {
        host.runDelayedAction()
    }
}
