package util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import common.FileUriUtils
import common.MainApplication

/** A picked video's length, first frame and file. */
object VideoUtils {

    private fun <T> retrieve(uri: Uri, read: (MediaMetadataRetriever) -> T): T {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(MainApplication.getInstance(), uri)
            return read(retriever)
        } finally {
            retriever.release()
        }
    }

    fun isVideoLongerThan(uri: Uri, millis: Long): Boolean =
        retrieve(uri) { it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L } > millis

    fun getVideoThumbnail(uri: Uri): Bitmap? = retrieve(uri) { it.frameAtTime }

    /** The video's file on the device (a copy in the app's cache when it has none). */
    fun getVideoFilePath(uri: Uri): String =
        FileUriUtils.resolveFilePath(MainApplication.getInstance(), uri) ?: throw IllegalArgumentException("No video file at $uri")
}
