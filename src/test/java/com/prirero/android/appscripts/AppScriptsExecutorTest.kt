/*
 * Checks AppScriptsExecutor against a per-test stub server. A script the app does not handle runs
 * on the server, and a local action answers after the server is stopped. A feed post whose file
 * has no extension still yields one part, and an unknown script reaches the error callback. Each
 * executor gets a LocalAppScriptsExecutor whose configuration switches local execution on or off
 * and whose translations come from the repository's current event.
 */
package com.prirero.android.appscripts

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.ObjectMapperFactory
import common.AppIdlingResource
import common.ConfigurationManager
import common.EventRepository
import common.TrHelper
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AppScriptsExecutorTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /**
     * Activates the demo code with a direct POST to the stub server and stores the parsed event as
     * the repository's current event. body!! throws if the response has no body.
     */
    private fun activatedRepository() = EventRepository().apply {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    /**
     * localEnabled is the only thing the ConfigurationManager answers.
     */
    private fun executor(repository: EventRepository, localEnabled: Boolean) = AppScriptsExecutor(
        repository = repository,
        espressoIdlingResource = AppIdlingResource(),
        localAppScriptsExecutor = LocalAppScriptsExecutor(
            object : ConfigurationManager { override fun isLocalExecutionEnabled() = localEnabled },
            repository,
            TrHelper { repository.currentEvent.i18n }
        )
    )

    @Test
    fun aScriptTheAppDoesNotAnswerRunsOnTheEventsNode() = runBlocking {
        val answer = executor(activatedRepository(), localEnabled = true)
            .executeAppScriptFlow<Map<String, Any>>(AppScriptInfo("actions/open-agenda")).first()
        assertTrue(answer.containsKey("nav"))
    }

    @Test
    fun aLocalActionAnswersWithoutTheServer() = runBlocking {
        val repository = activatedRepository()
        // With the server stopped before the call, an answer can only come from the local
        // executor.
        server.stop()
        val answer = executor(repository, localEnabled = true)
            .executeAppScriptFlow<Map<String, Any>>(AppScriptInfo("actions/edit-profile")).first()
        val event = (answer["events"] as List<*>).single() as Map<*, *>
        assertEquals("openNav", event["method"])
    }

    @Test
    fun aPostWhoseFileHasNoExtensionStillSendsTheFile() = runBlocking {
        val file = File.createTempFile("prirero-clip", null).apply { writeText("x") }
        // The temp file is renamed without its .tmp suffix, so the path handed over has no
        // extension.
        val path = file.path.removeSuffix(".tmp").also { file.renameTo(File(it)) }
        val (_, parts) = executor(EventRepository(), localEnabled = false)
            .postFeedImageOrVideoMultipart(mapOf("_media_meta" to mutableMapOf<String, Any>("data" to path)))
        // The single media entry must produce exactly one multipart part.
        assertEquals(1, parts.size)
    }

    @Test
    fun anUnknownScriptReachesTheErrorCallbackAndEmitsNothing() = runBlocking {
        var error: Throwable? = null
        val answers = executor(activatedRepository(), localEnabled = false)
            .executeAppScriptFlow<Map<String, Any>>(AppScriptInfo("actions/no-such-script"), errorCallback = { error = it })
            .toList()
        // toList collects the whole flow, so nothing may be emitted at all, and the error must
        // carry the HTTP 404 text.
        assertTrue(answers.isEmpty())
        assertTrue(error!!.message!!.contains("HTTP 404"))
    }
}
