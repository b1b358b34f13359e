package o

import java.util.concurrent.CopyOnWriteArrayList

/** The shared live player's listeners (PlayerListener): screens add theirs while they show the stream and remove them after. */
class VideoPlayerProvider private constructor() {
    val listeners: MutableList<PlayerListener> = CopyOnWriteArrayList()

    companion object {
        private val instance = VideoPlayerProvider()

        @JvmStatic
        fun get(): VideoPlayerProvider = instance
    }
}
