package o

/** Whether the lock screen was dismissed. */
class DismissTracker private constructor() {
    companion object {
        @JvmStatic
        fun create(): DismissTracker = DismissTracker()
    }
}
