/*
 * Keeps the cache metadata of an HTTP response: send and receive times, whether a handshake was
 * present, and the headers. It takes these either from an OkHttp Response or from lines that
 * writeTo produced. writeTo and the LineSource constructor use the same field order, so changing
 * one needs the other.
 */
package app

import java.io.IOException
import kotlin.LazyThreadSafetyMode.NONE
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

class CachedResponse {

    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long
    val headers: Headers

    /**
     * Parsed from headers on first access and then reused; NONE mode does no locking.
     */
    val cacheControl: Lazy<CacheControl> = lazy(NONE) { CacheControl.parse(headers) }
    val contentType: Lazy<MediaType?> = lazy(NONE) { headers["Content-Type"]?.let { it.toMediaTypeOrNull() } }
    val hasHandshake: Boolean

    // Reads the lines written by writeTo: both timestamps, the handshake flag, the header count and the headers.
    constructor(source: LineSource) {
        sentRequestAtMillis = source.readLine().toLong()
        receivedResponseAtMillis = source.readLine().toLong()

        // Written as 1 or 0; any positive number reads back as true.
        hasHandshake = source.readLine().toInt() > 0

        val headerCount = source.readLine().toInt()
        val builder = Headers.Builder()
        repeat(headerCount) {
            builder.addHeaderLine(source.readLine())
        }
        this.headers = builder.build()
    }

    constructor(response: Response) {
        sentRequestAtMillis = response.sentRequestAtMillis
        receivedResponseAtMillis = response.receivedResponseAtMillis
        // Only whether a handshake exists is kept, not its details.
        hasHandshake = response.handshake != null
        headers = response.headers
    }

    // Every value is followed by a newline (10).
    @Throws(IOException::class)
    fun writeTo(sink: LineSink) {
        sink.writeLong(sentRequestAtMillis).writeByte(10)
        sink.writeLong(receivedResponseAtMillis).writeByte(10)
        sink.writeLong(if (hasHandshake) 1L else 0L).writeByte(10)

        sink.writeLong(headers.size.toLong()).writeByte(10)
        for (i in 0 until headers.size) {
            // Each header becomes one "name: value" line, the form that addHeaderLine parses back
            // in the reading constructor.
            sink.writeText(headers.name(i)).writeText(": ").writeText(headers.value(i))
                .writeByte(10)
        }

    }

}
