/*
 * Exercises LegalRequirementsManagerImpl against a stub server that is reached through
 * DsUrlOverride. It covers loading a brand's requirements through its callback, handling 304 and
 * unreadable responses for cached documents, requesting PDFs from a list of links, and keeping
 * accepted ids. Tests that download point the override at the server first, and tearDown clears it
 * and stops the server after every test. Asynchronous results are awaited by polling, with a
 * five-second limit.
 */
package com.prirero.android.legalrequirements

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirero.android.legalrequirements.data.CachedLegalPdfLink
import com.prirero.android.legalrequirements.data.LegalRequirement
import java.io.File
import o.DsUrlOverride
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LegalRequirementsTest {
    /**
     * Started for each test instance on a free port; baseUrl() gives the address used by the
     * requests below.
     */
    private val server = StubServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The manager gets two separate preference files. Later tests reopen the legal-docs file by
     * name to read the same stored ETags.
     */
    private val manager = LegalRequirementsManagerImpl(
        context.getSharedPreferences("legal", Context.MODE_PRIVATE),
        CachedLegalDocumentsStoreManager(context.getSharedPreferences("legal-docs", Context.MODE_PRIVATE))
    )

    @After
    fun tearDown() {
        server.stop()
        // The override is shared state, so it is reset here after every test.
        DsUrlOverride.update("")
    }

    /** Requests the brand's requirements and waits for the answer posted to the main thread. */
    private fun load(brand: String): String {
        DsUrlOverride.update(server.baseUrl())
        // An empty outcome means no callback has arrived yet. A successful load with an empty list
        // also joins to an empty string, so it waits out the full deadline and then returns empty.
        var outcome = ""
        manager.getLegalRequirementsForBrand(brand, object : LegalRequirementsManager.LoadLegalRequirementsCallback {
            override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
                outcome = legalRequirements.joinToString { it.id }
            }
            override fun onDownloadFailed(e: Throwable) { outcome = "failed" }
            override fun onDownloadMissing() { outcome = "missing" }
        }, "test")
        // Each round sleeps 20 ms for the network thread and then runs the tasks posted to the
        // main looper, which is where the callbacks arrive. A 5000 ms limit allows about 250
        // rounds.
        val deadline = System.currentTimeMillis() + 5000
        while (outcome.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    @Test
    fun theBrandsRequirementsAreLoaded() {
        // Ids are joined with ", ", so a single requirement gives just its id.
        assertEquals("app-privacy", load("demo"))
    }

    @Test
    fun aBrandWithoutRequirementsIsMissing() {
        // An unknown brand should end in onDownloadMissing, not in a failure or an empty success.
        assertEquals("missing", load("no-such-brand"))
    }

    @Test
    fun aNotModifiedPdfKeepsTheCachedFile() {
        val link = CachedLegalPdfLink("en", "http://127.0.0.1/legal/pdf/terms.pdf")
        // The file name comes from generatePdfName, so the test writes to the path the manager
        // will check.
        val file = File(manager.cacheDir, manager.generatePdfName(link))
        file.writeText("cached pdf")
        val notModified = Response.Builder()
            .request(Request.Builder().url(link.pdfUrl).build())
            .protocol(Protocol.HTTP_1_1)
            .code(304).message("Not Modified")
            .body("".toResponseBody(null))
            .build()
        // A 304 with an empty body must leave the file's content as written. A fresh store over
        // the same preferences file is passed in.
        manager.manageCachedPdfDocumentResponse(link, notModified,
            CachedLegalDocumentsStoreManager(context.getSharedPreferences("legal-docs", Context.MODE_PRIVATE)))
        assertEquals("cached pdf", file.readText())
    }

    @Test
    fun aPdfServedWithoutETagDoesNotStopTheLinksAfterIt() {
        val store = CachedLegalDocumentsStoreManager(context.getSharedPreferences("legal-docs", Context.MODE_PRIVATE))
        // NO_ETAG is stored ahead of time under old.pdf's cache name, which has the same en_ form
        // that the final assertion uses for the guide.
        store.storeETag("en_old.pdf", LegalRequirementsManagerImpl.NO_ETAG)
        val guide = CachedLegalPdfLink("en", server.baseUrl() + "legal/pdf/guide.pdf")
        // The guide comes second in the list, so its file appears only if handling goes past the
        // first link.
        manager.makePdfDocumentRequest(arrayListOf(CachedLegalPdfLink("en", server.baseUrl() + "legal/pdf/old.pdf"), guide), store)
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5000 ms for a non-empty guide ETag. The file check runs either way.
        while (store.getETag("en_guide.pdf").isNullOrEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(File(manager.cacheDir, "en_guide.pdf").exists())
    }

    @Test
    fun anUnreadableDocumentsBodyKeepsTheStore() {
        val store = CachedLegalDocumentsStoreManager(context.getSharedPreferences("legal-docs", Context.MODE_PRIVATE))
        // A known ETag to compare against after the failed read.
        store.storeETag("en_terms.pdf", "old")
        val unreadable = Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/legal/documents/demo/cache-all").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("etag", "new")
            .body("not json".toResponseBody(null))
            .build()
        // runCatching swallows any exception from parsing "not json". The test passes whether the
        // call throws or returns, as long as the stored ETag stays "old".
        runCatching { manager.manageCachedLegalDocumentResponse(unreadable, store) }
        assertEquals("old", store.getETag("en_terms.pdf"))
    }

    @Test
    fun acceptedIdsAreKeptAndTheEventsOnesCleared() {
        manager.storeAppLegalRequirementsAcceptedIds(setOf("app-privacy"))
        manager.storeEventLegalRequirementsAcceptedIds(setOf("event-terms"))
        // Only the event set is cleared, so the app set written just before must survive.
        manager.clearEventLegalRequirementsAcceptedIds()
        assertEquals(setOf("app-privacy"), manager.getAppLegalRequirementsAcceptedIds())
        assertEquals(emptySet<String>(), manager.getEventLegalRequirementsAcceptedIds())
    }
}
