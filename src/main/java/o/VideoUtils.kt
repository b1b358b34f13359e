/*
 * Helpers for video content URIs that re-encode a video into app storage, make a thumbnail and
 * check duration. A private helper reads the frame size from metadata for both conversion and the
 * newer thumbnail path.
 */
package o

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import androidx.core.os.BuildCompat as SdkVersions
import common.FileUriUtils as MyFileUtils
import common.MainApplication as BaseApplication
import java.io.File

object VideoUtils {

    /**
     * Writes into PrireRo/Videos under the app's movies directory at the source width and height.
     * Returns null when no file results.
     */
    fun convertVideo(oldVideoPath: Uri): String? {
        val context = BaseApplication.getInstance()

        val videoDirectory = File(context.baseContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "PrireRo/Videos")
        val videoSize = getVideoSize(oldVideoPath)
        val videoDirectoryFile = videoDirectory.path

        // The output name is fixed, so every conversion targets the same file name in that
        // directory.
        val videoFile = VideoConverter.convertVideo(context, oldVideoPath,
            videoDirectoryFile,
            "file.mp4",
            videoSize.width,
            videoSize.height)

        return videoFile?.absolutePath
    }

    fun getVideoThumbnail(videoPath: Uri): Bitmap? {
        try {
            val realPath = MyFileUtils.resolveFilePath(BaseApplication.getInstance(), videoPath)

            // From Android Q the thumbnail is built from the URI at the video's own size; older
            // releases use the resolved file path.
            if (SdkVersions.isAtLeastQ()) {
                val size = getVideoSize(videoPath)
                return BaseApplication.getInstance().contentResolver.loadThumbnail(videoPath, size, null)
            } else {
                // A null path throws here, and the catch below turns that, like any other failure,
                // into a null result.
                return ThumbnailUtils.createVideoThumbnail(realPath!!, MediaStore.Images.Thumbnails.MINI_KIND)
            }

        } catch (exception: Exception) {
            return null
        }
    }

    fun isVideoLongerThan(url: Uri, maxDuration: Long): Boolean {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(BaseApplication.getInstance(), url)

            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // This throws if the duration is missing or not numeric; the finally block still
            // releases the retriever.
            val timeInMilliSec = java.lang.Long.parseLong(duration)

            // The comparison is strict: a 30000 ms video with a maxDuration of 30000 returns
            // false.
            return (timeInMilliSec > maxDuration)
        } finally {
            retriever.release()
        }
    }

    private fun getVideoSize(videoPath : Uri): Size {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(BaseApplication.getInstance(), videoPath)

        // Missing dimensions fall back to 0, which gives a 0x0 size rather than a failure.
        val rawWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "0"
        val rawHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "0"

        retriever.release()

        return Size(rawWidth.toInt(), rawHeight.toInt())
    }
}
