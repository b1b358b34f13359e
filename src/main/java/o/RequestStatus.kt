package o

/** The status of the lock presenter's reset requests; the presenter makes one and reads nothing from it. */
class RequestStatus private constructor() {
    companion object {
        @JvmStatic
        fun create(): RequestStatus = RequestStatus()
    }
}
