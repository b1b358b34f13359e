/*
 * Checks that a client built with ServerErrorInterceptor publishes a ServerEvent on
 * EventHandler.events when the server cannot be reached, while the call itself still throws. It
 * also checks that a 404 from a live server comes back as an ordinary response. Each test starts
 * its own StubServer on port 0, so a free port is chosen.
 */
package o

import java.net.SocketException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ServerErrorInterceptorTest {
    private val client = OkHttpClient.Builder().addInterceptor(ServerErrorInterceptor()).build()

    @Test
    fun anUnreachableServerSendsAServerEventAndStillFails() = runBlocking {
        val server = StubServer.start(0)
        val url = server.baseUrl() + "info"
        // Stopping the server before the call leaves the URL pointing at a closed port, so the
        // connect fails.
        server.stop()
        // UNDISPATCHED starts collecting EventHandler.events at once, before the failing call runs
        // below.
        val event = async(start = CoroutineStart.UNDISPATCHED) { EventHandler.events.first() }
        assertThrows(SocketException::class.java) {
            client.newCall(Request.Builder().url(url).build()).execute()
        }
        // The 5-second bound makes the test fail rather than hang if no event ever arrives.
        assertTrue(withTimeout(5_000) { event.await() } is ServerEvent)
    }

    @Test
    fun aClientErrorComesBackUnchanged() {
        val server = StubServer.start(0)
        try {
            val response = client.newCall(Request.Builder().url(server.baseUrl() + "nowhere").build()).execute()
            assertEquals(404, response.code)
        } finally {
            server.stop()
        }
    }
}
