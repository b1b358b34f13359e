// Stand-in for the PDF SDK's native bridge, which no registry serves: the native side would call the
// registered listener when it has an event queued, and handleEvent takes that event. No native library
// is loaded here, so the listener is kept and never called, and there is no event to take.
package o

object NativeBridge {
    private var eventListener: (() -> Unit)? = null

    @JvmStatic
    fun setEventListener(listener: () -> Unit) {
        eventListener = listener
    }

    @JvmStatic
    fun handleEvent() {
    }
}
