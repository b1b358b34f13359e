/*
 * Serves a fixed byte array as image/webp from a JDK HttpServer on a free loopback port. It then
 * checks that ResourceResponseCoroutine hands the WebView exactly those bytes. The server is
 * stopped in finally, so a failed assertion does not leave the port open.
 */
package o

import android.net.Uri
import android.webkit.WebResourceRequest
import com.sun.net.httpserver.HttpServer
import core.InterceptingWebView
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceResponseCoroutineTest {
    @Test
    fun aWebpImageReachesTheWebViewAsItsBytes() {
        // Negative and zero values check that every byte passes through unchanged rather than
        // being treated as text.
        val bytes = byteArrayOf(0x52, 0x49, 0x46, 0x46, -1, -2, -128, 0x00, 0x57, 0x45, 0x42, 0x50)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.responseHeaders.set("Content-Type", "image/webp"); it.sendResponseHeaders(200, bytes.size.toLong()); it.responseBody.use { out -> out.write(bytes) } }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/logo.webp"
            // The view's constructor reads hidden strings, which aren't decoded here; only its request client is used.
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            // allocateInstance skips every constructor and field initializer, so any view state
            // read by the code under test is left at its default value.
            val view = unsafe.allocateInstance(InterceptingWebView::class.java) as InterceptingWebView
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = false
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // runBlocking waits for the suspend call. A null response fails at the !! below.
            val response = runBlocking { ResourceResponseCoroutine("image/webp", url, url, request, view, null, view.ViewClient()) }
            assertArrayEquals(bytes, response!!.data.readBytes())
        } finally {
            server.stop(0)
        }
    }
}
