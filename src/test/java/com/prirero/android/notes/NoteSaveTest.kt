/*
 * Saves a note with the save action of the notes nav doc, then lists notes over HTTP for the owner
 * and for a second user. Each user gets a fresh EventRepository rather than the shared one, and
 * executor() builds an AppScriptsExecutor on it with local execution turned off, so scripts run on
 * the server. The same save action is reused, with its params replaced before each call.
 */
package com.prirero.android.notes

import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.appscripts.LocalAppScriptsExecutor
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.NoteNavDoc
import com.prirero.android.notes.model.NoteDocument
import com.prirero.android.utils.ObjectMapperFactory
import common.AppIdlingResource
import common.ConfigurationManager
import common.EventRepository
import common.TrHelper
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import o.NoteDocumentFlow
import o.NoteDocumentTypeRef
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

/** A note is saved by the notes nav's save script and read back for its owner only. */
@RunWith(RobolectricTestRunner::class)
class NoteSaveTest {
    private val server = StubServer.start(0)
    private val mapper = ObjectMapperFactory.getMapper()

    @After
    fun tearDown() = server.stop()

    /**
     * Returns a new repository holding the event that the activation answer for the given code
     * describes.
     */
    private fun activated(code: String) = EventRepository().apply {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        currentEvent = mapper.readValue(answer, PrireRoEvent::class.java)
    }

    /**
     * The ConfigurationManager answers false to isLocalExecutionEnabled, and the TrHelper reads
     * i18n from the repository's current event when it is called.
     */
    private fun executor(repository: EventRepository) = AppScriptsExecutor(
        repository = repository,
        espressoIdlingResource = AppIdlingResource(),
        localAppScriptsExecutor = LocalAppScriptsExecutor(
            object : ConfigurationManager { override fun isLocalExecutionEnabled() = false },
            repository,
            TrHelper { repository.currentEvent.i18n }
        )
    )

    /**
     * Calls the node with the event's node URL, eid and auth key; !! throws if either the key or
     * the body is missing.
     */
    private fun get(repository: EventRepository, path: String): String {
        val event = repository.currentEvent
        return OkHttpClient().newCall(
            Request.Builder().url("${event.nodeUrl}/api/v1/eid/${event.eid}/$path")
                .header("x-auth-token", event.authKey!!).build()
        ).execute().body!!.string()
    }

    /** The notes of the caller, each decoded through the app's note flow. */
    private fun notesOf(repository: EventRepository): List<NoteDocument> = runBlocking {
        // Each JSON node is written back to text, so NoteDocumentFlow gets one JSON string per
        // note.
        val texts = mapper.readTree(get(repository, "notes")).map { it.toString() }
        NoteDocumentFlow(texts.asFlow(), NoteDocumentTypeRef()).toList()
    }

    @Test
    fun aSavedNoteIsListedForItsOwnerAndRefusedToAnother() = runBlocking {
        val ada = activated("PRDEMO01")
        // The cast fails the test unless the doc reads as a NoteNavDoc.
        val navDoc = mapper.readValue(get(ada, "nav/notes"), NavDoc::class.java) as NoteNavDoc
        val note = NoteDocument().apply {
            parentDocId = "s-keynote"
            noteElements.add(NoteDocument.TextNoteElement().apply {
                type = NoteDocument.NoteElement.Type.TEXT
                text = "Ask about the roadmap"
            })
        }
        // as the note presenter saves: the note as a plain map under "note"
        val save = navDoc.actions.save
        // convertValue turns the note into a plain map for the script.
        save.params = mapOf("note" to mapper.convertValue(note, Map::class.java))
        // first takes the saved note the flow emits; its id must match the listed one below.
        val saved = executor(ada).executeAppScriptFlow<NoteDocument>(save).first()

        val listed = notesOf(ada).single()
        assertEquals(saved.id, listed.id)
        assertEquals("Ask about the roadmap", (listed.noteElements.single() as NoteDocument.TextNoteElement).text)

        val grace = activated("PRDEMO03")
        // A second user sees none of the first user's notes.
        assertTrue(notesOf(grace).isEmpty())
        var refused: Throwable? = null
        save.params = mapOf("note" to mapper.convertValue(listed, Map::class.java))
        // The error callback keeps the failure, and toList drains the flow so the call has ended
        // before the check.
        executor(grace).executeAppScriptFlow<NoteDocument>(save, errorCallback = { refused = it }).toList()
        // The refusal surfaces as an HTTP 404 in the message; !! fails the test if no error
        // arrived.
        assertTrue(refused!!.message!!.contains("HTTP 404"))
    }
}
