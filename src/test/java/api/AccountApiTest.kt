/*
 * Checks that AccountApi builds the account-exists URL from the base URL set through DsUrlOverride
 * and passes a successful body to the decoder it is given. It also checks that a refused request
 * comes back as a Throwable carrying the status message. Each test runs its own StubServer and
 * points the override at that server's baseUrl() before building the URL.
 */
package api

import com.prirero.android.utils.ObjectMapperFactory
import o.DsUrlOverride
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    /**
     * The override must be set before AccountApi.accountExistsUrl() is called, because the URL is
     * read when it is built.
     */
    private val server = StubServer.start(0)
    private val client = OkHttpClient()

    @After
    fun tearDown() {
        server.stop()
        DsUrlOverride.update("")
    }

    private fun get(url: String) = client.newCall(Request.Builder().url(url).build()).execute()

    @Test
    fun accountCheckGoesToTheOverriddenBaseUrlAndIsDecoded() {
        DsUrlOverride.update(server.baseUrl())
        val answer = AccountApi().handleResponse(get(AccountApi.accountExistsUrl() + "?email=ada@demo.example"), {
            ObjectMapperFactory.getMapper().readValue(it.byteStream(), Map::class.java)
        })
        assertEquals(true, answer["exists"])
    }

    @Test
    fun aRefusedRequestThrowsTheStatusMessage() {
        DsUrlOverride.update(server.baseUrl())
        val error = assertThrows(Throwable::class.java) {
            // This request has no email query, and the test expects handleResponse to throw with
            // the reason phrase "Bad Request" instead of calling the decoder.
            AccountApi().handleResponse(get(AccountApi.accountExistsUrl()), { it.string() })
        }
        assertEquals("Bad Request", error.message)
    }
}
