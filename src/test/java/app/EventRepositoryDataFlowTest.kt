package app

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The data sources' loads: the node's answer is kept, given again offline, and a refusal keeps nothing. */
@RunWith(RobolectricTestRunner::class)
class EventRepositoryDataFlowTest {
    private val server = StubServer.start(0)

    /** The app's own repository, as after an activation: the shared client sends its session to the node. */
    private fun activated() = Injection.provideEventRepository().apply {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    @Test
    fun theNodesAnswerIsKeptAndGivenAgainOffline() = runBlocking {
        val repository = activated()
        val url = "${repository.event.nodeUrl}/api/v1/eid/demo-event/nav/home"
        val online = repository.getDataFlow<Map<String, Any?>>(url, emptyMap(), cache = true).first()
        server.stop()

        assertThrows(IOException::class.java) { runBlocking { repository.doFetch("GET", url, headers = emptyMap(), useCache = true) } }
        assertEquals(online, repository.getDataFlow<Map<String, Any?>>(url, emptyMap(), cache = true).first())
    }

    @Test
    fun aRefusedRequestIsThrownWithItsCodeAndKeepsNothing() = runBlocking {
        val repository = activated()
        val url = "${repository.event.nodeUrl}/api/v1/eid/demo-event/nav/nowhere"
        val refusal = assertThrows(IOException::class.java) { runBlocking { repository.doFetch("GET", url, headers = emptyMap(), useCache = true) } }
        assertTrue(refusal.message!!.startsWith("HTTP 404"))
        assertEquals(emptyList<Any>(), repository.getDataFlow<Map<String, Any?>>(url, emptyMap(), cache = true).toList())
        server.stop()
    }
}
