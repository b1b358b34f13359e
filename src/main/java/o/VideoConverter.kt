/*
 * Runs one video compression through the shared EncodeAndMuxTest instance and returns the file
 * that instance reports in outputFile. It logs whether the compressor returned true, and a
 * URISyntaxException is logged and yields null.
 */
package o

import android.content.Context
import android.net.Uri

import java.io.File
import java.net.URISyntaxException

object VideoConverter {
    @JvmStatic
    fun convertVideo(applicationContext: Context, uri: Uri, savedPath: String, encodeFormat: String, maxWidth: Int, maxHeight: Int): File? {
        return try {
            val compressResult = EncodeAndMuxTest.getInstance().compressVideo(
                applicationContext,
                uri,
                File(savedPath),
                encodeFormat,
                maxWidth / 2,
                maxHeight / 2,
                0
            )
            if (compressResult) {
                AppLog.info("Video Conversion Complete")
            } else {
                AppLog.info("Video conversion in progress")
            }
            EncodeAndMuxTest.outputFile
        } catch (e: URISyntaxException) {
            AppLog.error(e)
            return null
        }
    }
}
