/*
 * Builds Android share-chooser intents from item maps, downloading image URLs into a cache folder
 * and exposing the files as FileProvider content URIs. Both shareExternal and shareImage launch on
 * the injected scope. Each item's content is either gathered as text or downloaded through
 * cacheFileAndGetUri, which runs the network call on dispatcher. Before the chooser starts,
 * grantUriPermissions grants access to the cached URIs to every activity that resolves the
 * chooser.
 */
package com.prirero.android.helpers

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.Fragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import okhttp3.Request
import util.ActivityLaunchGuard
import common.MainApplication as AppContextHolder
import app.Injection as AppGlobals
import androidx.core.content.FileProvider as FileUriProvider
import com.prirero.android.legalrequirements.copyInputStreamToFile
import common.UrlUtils
import o.logError as registerObject

/**
 * Class used to share uris
 * accepts text, image or url
 * Displays a share chooser.
 */
class ShareHelper(val scope: CoroutineScope = AppGlobals.appScope, var dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * Subfolder of the cache root that holds downloads; cacheFileAndGetUri rejects file names that
     * resolve outside it.
     */
    private val cacheDirName = "cache_files"

    /**
     * Reads "title" and "data" from args, where data may be missing, a list of item maps or a
     * single map.
     */
    fun shareExternal(fragment: Fragment, args: Map<String, Any>) {
        scope.launch {
            val title = args["title"]?.toString() ?: ""
            val sharedData: List<Map<String, Any>> = when (val data = args["data"]) {
                null -> ArrayList()
                is List<*> -> data as List<Map<String, Any>>
                else -> mutableListOf(data as Map<String, Any>)
            }

            // The action depends on the item count, not the stream count, so two text items give
            // ACTION_SEND_MULTIPLE carrying only EXTRA_TEXT.
            val shareIntent = Intent(
                when (sharedData.size > 1) {
                    true -> Intent.ACTION_SEND_MULTIPLE
                    false -> Intent.ACTION_SEND
                }
            )

            val text = StringBuilder()
            val streams = ArrayList<Uri>()
            val mimeTypes = HashSet<String>()

            // TEXT items are appended with a newline. URL items ending in an image suffix are
            // downloaded, and other URLs become text. IMAGE items are always downloaded. UNKNOWN
            // items add nothing, and a failed download is dropped without notice.
            sharedData.forEach { data ->
                val sharedItem = SharedItem(data)
                when (sharedItem.itemType) {
                    SharedItem.Type.TEXT -> text.append(sharedItem.content).append("\n")
                    SharedItem.Type.URL -> {
                        if (isImageUrl(sharedItem.content)) {
                            cacheFileAndGetUri(sharedItem.content, sharedItem.filename)?.let {
                                streams.add(it)
                            }
                        } else {
                            text.append(sharedItem.content).append("\n")
                        }
                    }
                    SharedItem.Type.IMAGE -> {
                        cacheFileAndGetUri(sharedItem.content, sharedItem.filename)?.let {
                            streams.add(it)
                        }
                    }
                    else -> {}
                }
                // The mime type is recorded even when the item produced no text or stream.
                if (sharedItem.mimeType.isNotEmpty()) {
                    mimeTypes.add(sharedItem.mimeType)
                }
            }

            if (text.isNotEmpty()) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString())
            }

            if (streams.isNotEmpty()) {
                if (shareIntent.action == Intent.ACTION_SEND_MULTIPLE) {
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)
                } else {
                    // ACTION_SEND only occurs with one item, so there is at most one stream here.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, streams.first())
                }
                // Assigning flags replaces any flags set earlier rather than adding to them.
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            if (mimeTypes.size > 1) {
                shareIntent.type = "*/*"
                shareIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            } else {
                shareIntent.type = mimeTypes.firstOrNull() ?: "*/*"
            }

            val chooser = Intent.createChooser(shareIntent, title)
            // Permissions are granted before launch so the receiving apps can open the content
            // URIs.
            ShareHelper.grantUriPermissions(fragment, chooser, streams)
            if (ActivityLaunchGuard.isLaunchAllowed()) {
                // If the fragment is detached and activity is null, nothing is shown.
                fragment.activity?.startActivityForResult(chooser, 27083)
            }
        }
    }

    /**
     * Downloads url, writes it under cacheDirName and returns a content URI. Any failure returns
     * null.
     */
    suspend fun cacheFileAndGetUri(url: String, filename: String?): Uri? {
        try {
            val formattedUrl = UrlUtils.formatUrl(url)

            // Only the HTTP call runs on dispatcher; the file work below runs in the caller's
            // context.
            val inputStream = withContext(dispatcher) {
                try {
                    val result = AppGlobals.httpClient().newCall(Request.Builder().url(formattedUrl).build()).execute()
                    if (!result.isSuccessful) {
                        result.close()
                        null
                    } else {
                        // A successful response with no body also yields null.
                        result.body?.byteStream()
                    }
                } catch (exception: Exception) {
                    exception.registerObject()
                    null
                }
            }

            inputStream ?: return null
            // When filename is empty, the URL's slashes are replaced, so "a/b.png" becomes
            // "a_b.png".
            val fileName = if (filename.isNullOrEmpty()) url.replace("/", "_") else filename

            val context = AppContextHolder.context
            // External cache is used when storage is mounted, otherwise the internal cache.
            val rootCacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                context.externalCacheDir
            } else {
                context.cacheDir
            }

            val dir = File(rootCacheDir, cacheDirName)
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    inputStream.close()
                    throw IOException("Unable to create dir: $cacheDirName")
                }
            }

            // The trailing separator stops a sibling such as "cache_files2" from passing. A name
            // like "../x.png" resolves outside dir and is rejected.
            val dirPath = dir.canonicalPath + File.separator
            if (!File(dir, fileName).canonicalPath.startsWith(dirPath)) {
                inputStream.close()
                throw IOException("Invalid file name: $fileName")
            }

            // Writing to an existing name replaces that cached file.
            val file = File(dir, fileName).also { copyInputStreamToFile(it, inputStream) }
            return FileUriProvider.getUriForFile(context, "com.prirero.wipo.fileprovider", file)
        } catch (exception: Exception) {
            exception.registerObject()
        }

        return null
    }

    /**
     * title serves as the file name, subject, text and chooser title. If the download fails, no
     * chooser appears.
     */
    fun shareImage(url: String, title: String, fragment: Fragment) {
        scope.launch {
            cacheFileAndGetUri(url, title)?.let { cachedFileUri ->
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_TEXT, title)
                    putExtra(Intent.EXTRA_STREAM, cachedFileUri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                val chooser = Intent.createChooser(shareIntent, title)
                grantUriPermissions(fragment, chooser, listOf(cachedFileUri))
                if (ActivityLaunchGuard.isLaunchAllowed()) {
                    fragment.activity?.startActivityForResult(chooser, 27083)
                }
            }
        }
    }

    /**
     * Missing map keys become empty strings.
     */
    class SharedItem(map: Map<String, Any>) {
        enum class Type(private val value: String) {
            TEXT("text"),
            URL("url"),
            IMAGE("image"),
            UNKNOWN("");

            companion object {
                /**
                 * Matching ignores case, so "IMAGE" gives IMAGE, and unmatched values give
                 * UNKNOWN.
                 */
                fun fromValue(value: String): Type {
                    for (type in values()) {
                        if (type.value.equals(value, true)) {
                            return type
                        }
                    }
                    return UNKNOWN
                }
            }
        }

        var type = map["type"]?.toString() ?: ""
        val mimeType = map["mime_type"]?.toString() ?: ""
        val content = map["content"]?.toString() ?: ""
        val filename = map["filename"]?.toString() ?: ""
        /**
         * itemType is computed once at construction, so later changes to type do not update it.
         */
        val itemType = Type.fromValue(type)
    }

    /**
     * Coroutine exception handler that passes uncaught exceptions to registerObject.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.registerObject()
        }
    }

    companion object {
        @JvmStatic
        fun grantUriPermissions(fragment: Fragment, intent: Intent, streams: List<Uri>?) {
            val context = fragment.context ?: return
            context.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                ?.forEach {
                    val packageName = it.activityInfo.packageName
                    streams!!.forEach { uri ->
                        context.grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                }
        }

        @JvmStatic
        fun isImageUrl(url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            return url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")
        }
    }
}
