package o

/** A document reader's native engine, as far as its hosts drive it: input events by type. */
interface ReaderEngine {
    fun onInputEvent(eventType: Int)
}
