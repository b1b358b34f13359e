package common

import android.content.Context
import app.Injection
import app.StreamPlayer

/**
 * Holds the one player the screens share. [setup] creates it once; before that [getInstance]
 * answers null.
 */
class PlaybackRepository private constructor(context: Context) {

    /** Built on first use, so setting the repository up at start costs nothing. */
    val playbackController: StreamPlayer by lazy {
        StreamPlayer(context, Injection.appScope, Injection.okHttpClient)
    }

    /** The shared player (playbackController under the auto-play helper's name). */
    val playback: StreamPlayer
        get() = playbackController

    companion object {
        @Volatile
        private var instance: PlaybackRepository? = null

        @JvmStatic
        fun getInstance(): PlaybackRepository? = instance

        /** The repository set up, or null before setup (getInstance under the auto-play helper's name). */
        @JvmStatic
        fun current(): PlaybackRepository? = instance

        @JvmStatic
        @Synchronized
        fun setup(context: Context): PlaybackRepository =
            instance ?: PlaybackRepository(context.applicationContext).also { instance = it }
    }
}
