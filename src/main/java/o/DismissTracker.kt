package o

/** The lock presenter's dismiss tracker; the presenter makes one and reads nothing from it. */
class DismissTracker private constructor() {
    companion object {
        @JvmStatic
        fun create(): DismissTracker = DismissTracker()
    }
}
