/*
 * Turns a document, content or file Uri into a filesystem path string, and derives file extensions
 * and MIME types. resolveFilePath picks a route by document authority or Uri scheme. The download,
 * media and plain content routes all end in queryDataColumn, which reads the _data column of the
 * first matching row. When the provider's row lacks that column, copyToCacheFile streams the
 * content into a file under the app's filesDir and its path is returned instead. Most unresolvable
 * inputs come back as an empty string.
 */
package common

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object FileUriUtils {

    /**
     * Document Uris are told apart by authority and all others by scheme; a document authority or
     * scheme that matches no branch falls through to the empty path.
     */
    fun resolveFilePath(context: Context, uri: Uri): String? {
        val path: String = ""

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:DCIM/a.jpg" splits into ["primary",
                // "DCIM/a.jpg"], which becomes the external storage directory followed by
                // "/DCIM/a.jpg".
                val split = docId.split(":").toTypedArray()
                val type = split[0]

                // Any volume other than "primary" yields an empty string, not a path.
                return if (type.equals("primary", ignoreCase = true)) {
                    "${Environment.getExternalStorageDirectory()}/${split[1]}"
                } else {
                    ""
                }
            }

            // DownloadsProvider
            if ("com.android.providers.downloads.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // The document id is parsed as a long and appended to the public downloads Uri; a
                // non-numeric id makes Long.valueOf throw NumberFormatException.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(docId)
                )
                return queryDataColumn(context, contentUri, null, null)
            }

            // MediaProvider
            if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]

                // A media type other than image, video or audio leaves Uri.EMPTY in place, and
                // that is still passed to the query.
                var contentUri = Uri.EMPTY
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }

                // The part after the colon binds to "_id=?", so an id of "image:42" selects row 42
                // of the external images table.
                return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            var s = queryDataColumn(context, uri, null, null) ?: if ("com.google.android.apps.photos.content" == uri.authority || "com.google.android.apps.photos.contentprovider" == uri.authority) {
                uri.lastPathSegment ?: return path
            } else {
                null
            }
            return s
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file Uri gives its own path directly, or the empty path if the Uri has none.
            return uri.path ?: return path
        }

        return path
    }

    /**
     * Only _data is requested. A null cursor, or a cursor with no first row, gives an empty
     * string.
     */
    private fun queryDataColumn(context: Context, contentUri: Uri, selection: String?, selectionArgs: Array<String>?): String {
        val column = "_data"
        val projection = arrayOf(column)

        val cursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, null) ?: return ""

        cursor.use {
            if (it.moveToFirst()) {
                val columnNames = it.columnNames
                // The provider can return a row without _data; in that case the content is copied
                // locally and the copy's path is returned.
                if (columnNames.contains("_data")) {
                    val columnIndex = it.getColumnIndexOrThrow(column)
                    return it.getString(columnIndex)
                } else {
                    // we need to copy the file to local storage in private directory
                    return copyToCacheFile(context, contentUri)
                }
            }
        }
        return ""
    }

    /**
     * A second query over all columns reads DISPLAY_NAME from the first row, and that name, cut to
     * its last segment, names the local file. The result is the copy's path, or an empty string
     * when the cursor or input stream is null or any exception is thrown; exceptions are logged
     * through ErrorReporter.
     */
    private fun copyToCacheFile(context: Context, contentUri: Uri): String {

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        val cursor = context.contentResolver.query(contentUri, null, null, null, null) ?: return ""
        val indexedName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        val filename = cursor.getString(indexedName)
        cursor.close()
        // Only the last path segment of the provider's name, so the copy stays in filesDir
        val cacheFile = File(context.filesDir, File(filename).name)

        try {
            inputStream = context.contentResolver.openInputStream(contentUri) ?: return ""
            outputStream = FileOutputStream(cacheFile)

            var read = 0
            val bufferSize = 1024
            val buffers = ByteArray(bufferSize)
            // read returns -1 at end of stream, and each pass writes only the count actually read
            // into the 1024-byte buffer.
            while (inputStream.read(buffers).also { read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }

            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            ErrorReporter.logException(e)
            return ""
        } finally {
            inputStream?.close()
            outputStream?.close()
        }

        cacheFile.deleteOnExit()

        return cacheFile.path
    }

    /**
     * Get the file extension from the whole file path
     *
     * @param path absolute path
     * @return file extension
     */
    @JvmStatic
    fun getFileExtension(path: String): String {
        // The dot must come after the last slash, so "/a.b/c" gives "" and "/x/y.tar.gz" gives
        // ".gz". The result keeps the leading dot.
        val index = path.lastIndexOf(".")
        return if (index >= 0 && index > path.lastIndexOf('/')) path.substring(index) else ""
    }

    /**
    * Gets the MIME type based on the given URI.
    *
    * @param uri the URI to look up the MIME type for
    * @return the MIME type, or null if not found
    */
    fun getMimeType(uri: Uri): String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        // Content Uris ask the application's resolver. Any other scheme maps the lower-cased
        // extension of the Uri string through MimeTypeMap.
        MainApplication.instance.contentResolver.getType(uri)
    } else {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.getDefault())
        )
    }


}
