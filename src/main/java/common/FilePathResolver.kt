package common

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The file behind a picked media URI: a file URI gives its path, a content URI is copied into the
 * cache directory first, and anything else is taken as a path already.
 */
object FilePathResolver {

    @JvmStatic
    fun resolveFilePath(context: Context, uri: Uri): String = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path ?: uri.toString()
        ContentResolver.SCHEME_CONTENT -> {
            val target = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "upload")
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
            target.path
        }
        else -> uri.toString()
    }
}
