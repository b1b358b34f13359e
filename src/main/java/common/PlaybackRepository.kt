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

    companion object {
        @Volatile
        private var instance: PlaybackRepository? = null

        @JvmStatic
        fun getInstance(): PlaybackRepository? = instance

        @JvmStatic
        @Synchronized
        fun setup(context: Context): PlaybackRepository =
            instance ?: PlaybackRepository(context.applicationContext).also { instance = it }
    }
}
