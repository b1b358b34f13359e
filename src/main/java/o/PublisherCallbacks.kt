package o

/**
 * The stream's timed metadata (is_live, poll, qna and slide, as the stream carries them): the
 * registry's listeners are told each metadata map the stream's player reads.
 */
class PublisherCallbacks private constructor() {
    /** The listeners told each metadata map. */
    val listeners: MutableSet<MetadataListener> = java.util.concurrent.CopyOnWriteArraySet()

    /** Tells every listener the metadata map. */
    fun publish(data: Map<String, Any>?) {
        listeners.forEach { it.onMetadata(data) }
    }

    /** A listener of the stream's timed metadata (o.MetadataListener is the player's media3 one). */
    interface MetadataListener {
        fun onMetadata(data: Map<String, Any>?) {}
    }

    companion object {
        private val registry = PublisherCallbacks()

        @JvmStatic
        fun registry(): PublisherCallbacks = registry
    }
}
