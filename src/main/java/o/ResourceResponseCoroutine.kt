/*
 * Fetches a resource for the WebView through the app's own HTTP clients and turns the result into
 * a WebResourceResponse. The request method picks the path. A POST whose last path segment is
 * "upload-photo" sends the activity's first selected file as a multipart form. Other POSTs and
 * PUTs replay the body and headers of the pending request, and every other method becomes a GET. A
 * successful body is then shaped by its content subtype. An error result is logged and gives null.
 */
package o

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import common.AppContextProvider
import common.FilePathResolver
import core.InterceptingWebView
import shared.ServiceLocator
import util.ViewUtils
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * Process the [request] made to fetch the supplied [url] and convert it to a [WebResourceResponse].
 */
suspend fun CoroutineScope.ResourceResponseCoroutine(
    mimeType: String?,
    originalUrl: String,
    url: String,
    request: WebResourceRequest,
    fragments: InterceptingWebView,
    properties : InterceptingWebView.PendingRequest?,
    generator: InterceptingWebView.ViewClient
): WebResourceResponse? {
    // The fetch runs in a child coroutine of the receiver scope and is awaited at once, so the
    // caller suspends until the branch finishes.
    val deferredResult = async {
        when (request.method) {
            "POST" -> {
                // POST needs the pending request's body, so without it the async block yields
                // null.
                if (properties == null) return@async null

                if (request.url.lastPathSegment == "upload-photo") {

                    val activity = ViewUtils.getActivity(generator.view)
                    val uriList = activity?.selectedFileUris
                    // Only the first URI in the activity's selection is uploaded.
                    val fileUri = uriList?.get(0)
                    val fileContext: Context =
                        AppContextProvider.getInstance() as Context

                    // The content URI is resolved to a file path so OkHttp can stream the file as
                    // the "photo" form part with an image/jpeg media type.
                    val file = File(FilePathResolver.resolveFilePath(fileContext, fileUri!!))

                    val request: okhttp3.Request =
                        Request.Builder()
                            .url(url)
                            .post(
                                MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart(
                                        "photo",
                                        file.name,
                                        file.asRequestBody("image/jpeg".toMediaType())
                                    ).build()
                            )
                            .build()

                    // This call goes through the plain client and runs synchronously inside the
                    // async block, not on the request client's dispatcher.
                    val call = ServiceLocator.getPlainHttpClient().newCall(request)
                    val responseCall = call.execute()
                    if (responseCall.isSuccessful) {
                        NetworkResult.Success(responseCall.body!!)
                    } else {
                        // The failed response is closed first, and its status code is kept for the
                        // error log below.
                        responseCall.close()
                        NetworkResult.Error(
                            exception = IOException("Error while trying to upload the profile image"),
                            statusCode = responseCall.code
                        )
                    }
                } else {

                    val httpClient = InterceptingWebView.getRequestClient(fragments)
                    val body = properties.body
                    val headers = properties.headers
                    // The POST runs on the request client's own dispatcher, and its result becomes
                    // the value of the async block.
                    withContext(httpClient.dispatcher) {
                        httpClient.post(url, body, headers)
                    }
                }
            }

            "PUT" -> {
                if (properties == null) return@async null

                val httpClient = InterceptingWebView.getRequestClient(fragments)
                val body = properties.body
                val headers = properties.headers
                withContext(httpClient.dispatcher) {
                    httpClient.put(url, body, headers)
                }
            }

            else -> {

                val httpClient = InterceptingWebView.getRequestClient(fragments)
                // GET and any other method work without a pending request and then send no extra
                // headers.
                val headers = properties?.headers ?: emptyMap()
                withContext(httpClient.dispatcher) {
                    httpClient.get(url, headers)
                }
            }
        }
    }

    val response = deferredResult.await()

    return when (response) {
        is NetworkResult.Success<*> -> {
            // Every success branch below reads the data through this cast to an OkHttp
            // ResponseBody.
            val body = response.data as ResponseBody
            // Branching is by subtype, so a missing Content-Type falls into the raw-stream
            // branch.
            when (body.contentType()?.subtype) {
                "svg", "svg+xml" -> {
                    // SVG always goes out as image/svg+xml, whatever mimeType the caller passed,
                    // with the raw stream and an empty encoding.
                    return WebResourceResponse("image/svg+xml", "", body.byteStream())
                }

                "json" -> {
                    // The whole body is read as UTF-8 text so that it can be parsed and also
                    // replayed. The use block closes the reader afterwards.
                    val content =
                        body.byteStream()
                            .bufferedReader(Charsets.UTF_8)
                            .use(BufferedReader::readText)

                    // JSON responses carry app-script events, which are handled before the body is passed on.
                    val mapper = ObjectMapperFactory.getObjectMapper()
                    // Events are handled only when the top level of the JSON is an object.
                    val parsed = mapper.readValue(content, Any::class.java)

                    if (parsed is Map<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        ServiceLocator.getAppScriptsExecutor().handleEvents(parsed as Map<String, Any>)
                    }
                    // A new stream is built over the same text, because reading it above consumed
                    // the original body stream.
                    return WebResourceResponse(
                        mimeType,
                        "UTF-8",
                        ByteArrayInputStream(content.toByteArray())
                    )
                }

                "gif", "png", "jpeg", null -> {
                    // Image types pass the unread stream straight through with the caller's
                    // mimeType.
                    return WebResourceResponse(mimeType, "", body.byteStream())
                }

                else -> {
                    // Other binary types (webp, fonts, pdf...) are streamed byte for byte like images.
                    val type = body.contentType()!!
                    // For example, text/css and application/javascript are decoded as UTF-8 text
                    // below, while application/pdf is streamed as raw bytes.
                    if (type.type != "text" && !type.subtype.contains("javascript") && !type.subtype.endsWith("xml")) {
                        return WebResourceResponse(mimeType, "", body.byteStream())
                    }
                    val content =
                        body.byteStream()
                            .bufferedReader(Charsets.UTF_8)
                            .use(BufferedReader::readText)

                    return WebResourceResponse(
                        mimeType,
                        "UTF-8",
                        ByteArrayInputStream(content.toByteArray())
                    )
                }
            }
        }

        else -> {
            // A null result from a missing pending request is neither Success nor Error, so it
            // returns null here without being logged.
            val error = response as? NetworkResult.Error ?: return null
            ErrorLogger.logError(
                error.exception,
                "Unable to process url: \n" +
                        " $originalUrl \n $url,\n error code: ${error.statusCode}"
            )
            return null
        }
    }
}
