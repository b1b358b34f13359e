package o

/** Whether a reset request is under way. */
class RequestStatus private constructor() {
    companion object {
        @JvmStatic
        fun create(): RequestStatus = RequestStatus()
    }
}
