/*
 * A ViewModel that, when constructed, turns a PDF document's location into a download URL. On the
 * injected dispatcher it then reuses a cached copy or streams the document over HTTP into a cache
 * file, and posts the resulting file to pdfFile. If a current event exists and the location is
 * relative, or lies under the event's node URL without /api/, the URL comes from a builder method
 * found by reflection. A failed write deletes the partial file and the error reaches the logging
 * handler.
 */
package o

import android.content.Context
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import com.prirero.android.models.enums.UriScheme
import com.prirero.android.pdf.loading.PDFDocument
import app.Injection as ServiceLocator
import common.AppContextProvider
import common.ClassResolver as HiddenCalls
import common.ErrorLogger
import common.EventRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.InputStream
import java.lang.reflect.Method
import java.net.URI

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Request

import okio.buffer
import okio.sink
import okio.source

class PdfDownloader(
    private val document: PDFDocument,
    private val repository: EventRepository = ServiceLocator.provideEventRepository(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Receives the ready file, or null when no stream could be opened; it stays unset for URI
     * schemes other than file, http, https or undefined.
     */
    val pdfFile: MutableLiveData<File?> = MutableLiveData()

    init {
        val documentUrl = when (repository.hasCurrentEvent) {
            false -> document.docLocation
            else -> {
                val documentUrl = document.docLocation
                // The !! throws here if a current event exists but its nodeUrl is null.
                val isPartOfBaseUrl = documentUrl.contains(repository.currentEvent.nodeUrl!!)
                val isAlreadyProxied = documentUrl.contains("/api/")
                val isExternal = documentUrl.contains("https://") || documentUrl.contains("http://")

                when {
                    !isExternal || (isPartOfBaseUrl && !isAlreadyProxied) -> {
                        // The first and last slash-separated segments go with the node URL and eid
                        // as the four arguments of the builder.
                        val urlParts = documentUrl.split("/")
                        val proxyUrlArgs = arrayOf<Any?>(
                            repository.currentEvent.nodeUrl,
                            repository.currentEvent.eid,
                            urlParts.firstOrNull() ?: "",
                            urlParts.lastOrNull() ?: ""
                        )
                        // The proxy URL builder is looked up reflectively and cached under a fixed key
                        val proxiedUrl = try {
                            // The Method is stored in the shared methodCache, so the reflective
                            // lookup runs only when the cache misses.
                            var proxyUrlBuilder = HiddenCalls.methodCache[-328289244]
                            if (proxyUrlBuilder == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                proxyUrlBuilder = (HiddenCalls.resolveClass(
                                    TextUtils.indexOf("", "") + 32,
                                    (17088 - View.resolveSize(0, 0)).toChar(),
                                    elapsedRealtime.compareTo(0L) + 1530
                                ) as Class<*>).getMethod(
                                    "effectTypeIsVoIP",
                                    String::class.java,
                                    String::class.java,
                                    String::class.java,
                                    String::class.java
                                )
                                HiddenCalls.methodCache[-328289244] = proxyUrlBuilder
                            }
                            (proxyUrlBuilder as Method).invoke(null, *proxyUrlArgs)
                        } catch (e: Throwable) {
                            // Reflective invoke wraps the builder's failure in
                            // InvocationTargetException, so its cause is rethrown instead.
                            throw e.cause ?: e
                        }
                        proxiedUrl as String
                    }
                    // External URLs that already contain /api/, or that lie outside the node, are
                    // used unchanged.
                    isAlreadyProxied -> {
                        documentUrl
                    }
                    else -> {
                        documentUrl
                    }
                }
            }
        }
        val loggingExceptionHandler = LoggingExceptionHandler()
        // Exceptions that escape this block go to the logger rather than crashing the app.
        viewModelScope.launch(loggingExceptionHandler + dispatcher) {
            val context = AppContextProvider.getInstance() as Context
            // The external cache is used only while external storage is mounted.
            val pdfDirectory = when {
                Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED -> context.externalCacheDir
                else -> context.cacheDir
            }

            val pdfFile = when (UriScheme.fromUriString(documentUrl)) {
                // A file: URI names a local file, which is used directly rather than copied into
                // the cache.
                UriScheme.FILE -> File(URI(documentUrl))
                UriScheme.HTTPS -> File(pdfDirectory, buildFileName(document.title, document.id))
                UriScheme.HTTP -> File(pdfDirectory, buildFileName(document.title, document.id))
                UriScheme.UNDEFINED -> File(pdfDirectory, buildFileName(document.title, document.id))
                else -> null
            }

            pdfFile?.let {
                var readyFile: File? = null
                // Downloads when no cached copy exists or the document sets noCache, overwriting
                // any existing file.
                if (!it.exists() || document.noCache) {
                    openStream(documentUrl)?.let { stream ->
                        try {
                            stream.use { _ ->
                                it.sink().buffer().use { sink ->
                                    sink.writeAll(stream.source())
                                    sink.flush()
                                }
                            }
                        } catch (e: Throwable) {
                            // Deletes the partial file so a later run cannot mistake it for a
                            // valid cache, then rethrows to the handler.
                            it.delete()
                            throw e
                        }
                        CachedFiles.register(it)
                        readyFile = it
                    }
                } else {
                    CachedFiles.register(it)
                    readyFile = it
                }
                // postValue is used because this runs on a background dispatcher.
                this@PdfDownloader.pdfFile.postValue(readyFile)
            }
        }
    }

    private fun openStream(documentUrl: String): InputStream? {
        return try {
            val request = Request.Builder().url(documentUrl).build()
            val response = ServiceLocator.okHttpClient
                .newCall(request)
                .execute()
            // Unsuccessful responses are closed and give null; a successful body stays open until
            // the caller's use block closes the stream.
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            response.body
                ?.byteStream()
        } catch (e: Exception) {
            // Malformed URLs and network errors are logged and become null.
            ErrorLogger.log(e)
            null
        }
    }

    class Factory(private val document: PDFDocument) : ViewModelProvider.Factory {
        /**
         * Always builds a PdfDownloader for the given document, whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            PdfDownloader(document) as T
    }

    private class LoggingExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) =
            ErrorLogger.log(exception)
    }

    companion object {
        /**
         * A null or empty attachmentVideoId gives "pdf_file.pdf". Otherwise whitespace, dots,
         * slashes, backslashes and dash punctuation become underscores, and the id is appended.
         * Example: "Q1 report.v2" with id "7" gives "Q1_report_v27.pdf".
         */
        fun buildFileName(attachmentVideoId: String?, documentId: String?): String {
            if (attachmentVideoId.isNullOrEmpty()) {
                return "pdf_file.pdf"
            }
            val documentNamePart = attachmentVideoId.replace(Regex("[\\s./\\\\\\p{Pd}]"), "_") + "${documentId ?: ""}.pdf"

            return documentNamePart
        }
    }
}
