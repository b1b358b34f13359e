/*
 * Feeds the engine one input event, then queues a delayed follow-up action.
 */
package o

/**
 * 通知引擎书签鼠标抬起，然后延迟 500ms 执行后续动作
 * */
class DelayedBookmarkRunnable(
    private var host: ReaderHost
) : Runnable {

    override fun run() {
        // Reads the mutable field once, so both calls use the same host.
        val host = host
        host.engine.onInputEvent(4)
        host.view.postDelayed(
            DelayedAction(host),
            500L
        )
    }
}
