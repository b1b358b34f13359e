package o

/** A screen's view told of a failure (NewMessageNavView, MessageReplyPresenter): by default the failure is logged. */
interface ErrorHandler {
    fun onError(e: Throwable?) {
        e?.let { common.Logger.exception(it) }
    }
}
