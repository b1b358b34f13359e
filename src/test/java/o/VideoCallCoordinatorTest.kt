package o

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.opentok.android.Session
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.ObjectMapperFactory
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class VideoCallCoordinatorTest {
    @get:Rule val backend = Backend()

    @After
    fun tearDown() {
        while (!Injection.provideIdlingResource().isIdleNow) Injection.provideIdlingResource().decrement()
    }

    private fun activate(code: String) {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        Injection.provideEventRepository().currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    private fun script(path: String): Map<*, *> = runBlocking {
        Injection.appScriptsExecutor.executeForResult(AppScriptInfo(path, mapOf("conversation_id" to "conv-1")), Map::class.java)!!
    }

    private fun idle(millis: Long) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun aJoinedCallListsItsMembersAndEndsOnHangUp() {
        activate("PRDEMO02")
        script("chats/start-video-call")
        activate("PRDEMO01")
        val answer = script("chats/join-video-call")
        val config = answer["videoSessionConfig"] as Map<*, *>

        // Connected as the call screen connects: the coordinator's listener publishes and subscribes.
        val coordinator = Injection.videoCallCoordinator()
        val session = Session.Builder(ApplicationProvider.getApplicationContext(), "${config["apiKey"]}", "${config["sessionId"]}").build()
        session.setSessionListener(coordinator.sessionSink)
        session.connect("${answer["token"]}")
        coordinator.session = session
        idle(1500)

        val names = runBlocking { coordinator.participantsFlow.first() }
            .map { it.userName to it.hasSubscriber }
        assertEquals(listOf("Ada Lovelace" to false, "Alan Turing" to true), names)

        coordinator.teardownSession()
        idle(300)
        assertFalse(coordinator.active)
        assertEquals(emptyList<Any>(), coordinator.subscribers.value)
        assertNull(coordinator.publisher.value)
    }
}
