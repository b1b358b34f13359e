package util

import androidx.media3.exoplayer.ExoPlayer
import common.MainApplication

/** Makes the player a picked video plays in. */
object PlayerControllerFactory {
    fun create(): ExoPlayer = ExoPlayer.Builder(MainApplication.getInstance()).build()
}
