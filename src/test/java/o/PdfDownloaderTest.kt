/*
 * Runs PdfDownloader against a local StubServer after activating the app's own EventRepository
 * through the server's activate endpoint. It then polls the downloader's pdfFile until a value
 * arrives or ten seconds pass, idling the main looper in between. The cases cover a good download
 * from the node, an error answer, and a local file URI with and without caching.
 */
package o

import android.os.Looper
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.pdf.loading.PDFDocument
import com.prirero.android.utils.ObjectMapperFactory
import common.EventRepository
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

// Its own sandbox (native graphics), since the activation it makes stays on the app's repository.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfDownloaderTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /** The app's own repository, as after an activation: the shared client sends its session to the node. */
    private fun activatedRepository() = app.Injection.provideEventRepository().apply {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // Parsing the server's answer into currentEvent points the event's nodeUrl and eid at this
        // server, and the test URLs are built from those two values.
        currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    private fun download(document: PDFDocument, repository: EventRepository): File? {
        val downloader = PdfDownloader(document, repository)
        val until = System.currentTimeMillis() + 10_000
        // pdfFile is set only when the download ends. Idling the main looper lets posted values
        // land, and the deadline ends the loop if none does, in which case the value read is null.
        while (!downloader.pdfFile.isInitialized && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return downloader.pdfFile.value
    }

    @Test
    fun theEventsDocumentIsDownloadedFromItsNodeIntoTheCache() {
        val repository = activatedRepository()
        val event = repository.currentEvent
        val url = "${event.nodeUrl}/api/v1/eid/${event.eid}/documents/doc-guide/file"
        val file = download(PDFDocument("doc-guide", url, "Event guide"), repository)!!
        // The name joins the title, with its space turned into an underscore, and the document id
        // plus .pdf. For example, Event guide and doc-guide give Event_guidedoc-guide.pdf.
        assertEquals("Event_guide" + "doc-guide.pdf", file.name)
        assertTrue(file.readBytes().decodeToString(endIndex = 5).startsWith("%PDF"))
    }

    @Test
    fun anErrorAnswerIsNotTakenForTheDocument() {
        val repository = activatedRepository()
        val event = repository.currentEvent
        val url = "${event.nodeUrl}/api/v1/eid/${event.eid}/documents/doc-missing/file"
        assertEquals(null, download(PDFDocument("doc-missing", url, "Missing document"), repository))
    }

    @Test
    fun aCacheableLocalFileIsUsedWhereItIsAndANonCacheableOneIsFetchedAgain() {
        val local = File.createTempFile("local", ".pdf").apply { writeText("%PDF-1.4") }
        // With noCache false, the local file itself comes back. The PDFDocument built without that
        // argument is expected to fetch again, and for a file URI that yields null.
        assertEquals(local, download(PDFDocument("x", local.toURI().toString(), "Local", noCache = false), EventRepository()))
        assertEquals(null, download(PDFDocument("x", local.toURI().toString(), "Local"), EventRepository()))
    }
}
