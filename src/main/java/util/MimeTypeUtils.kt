package util

/** Whether a MIME type ("image/jpeg", "video/mp4") is a picture or a video. */
object MimeTypeUtils {
    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true
}
