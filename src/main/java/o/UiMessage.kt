package o

/** A one-off message of the live stream screen (o.LiveStreamViewModel.messages), shown once by the UI. */
sealed interface UiMessage {
    object QnaChanged : UiMessage
    object CaptionsChanged : UiMessage
    object NewPollExecution : UiMessage
    object Placeholder : UiMessage
    object Success : UiMessage
    object Failure : UiMessage
    object HardRelease : UiMessage
    object Ready : UiMessage
}
