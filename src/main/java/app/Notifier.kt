package app

/** Tells its listeners. */
interface Notifier {
    interface Listener {
        fun onNotify()
    }
}
