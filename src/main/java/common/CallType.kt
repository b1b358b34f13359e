package common

/** Whether the capture sheet is hidden or peeks out. */
sealed class CallType {
    object Hidden : CallType()
    object Peeking : CallType()
}
