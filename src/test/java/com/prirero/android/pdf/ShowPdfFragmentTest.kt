/*
 * Drives the PDF screen end to end against a local stub server. Each test activates the demo event
 * over HTTP and stores it as the current event. It then builds a document nav doc pointing at the
 * guide file on the event's node and opens it through OpenNavFunction. Setup and teardown point
 * the app's data URL at the server and back, clear FileProvider's static roots and drop the stored
 * event, so one test does not see another's state. The tests cover thumbnails, creation and
 * editing mode with the action bar, search and the page grid, and the buttons that a restricted
 * document hides.
 */
package com.prirero.android.pdf

import android.graphics.RectF
import android.view.View
import androidx.core.content.FileProvider
import app.Injection
import com.prirero.android.PrireRoActivity
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.functions.OpenNavFunction
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.pdf.showpdf.ShowPdfFragment
import com.prirero.android.utils.ObjectMapperFactory
import o.DsUrlOverride
import o.ModularSearchView
import o.NoteAnnotation
import o.SearchResult
import o.ThumbnailBar
import o.ThumbnailGrid
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class ShowPdfFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Port 0 picks a free port, and each test gets its own server, which stopServer stops.
        server = StubServer.start(0)
        // Points the app's data requests at the stub server; stopServer undoes this.
        DsUrlOverride.update(server.baseUrl())
        clearFileProviderRoots()
    }

    /** FileProvider keeps its roots statically, from the first test's data directory: each test starts anew. */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @After
    fun stopServer() {
        // Clears the repository's public event field by reflection, so the next test starts with
        // no active event.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        DsUrlOverride.update("")
        clearFileProviderRoots()
        server.stop()
    }

    /** Activates the demo event and opens its guide as the app's document link does: loading screen, then the PDF. */
    private fun open(vararg settings: Pair<String, Any>): Pair<PrireRoActivity, ShowPdfFragment> {
        val activity = Screen.launch() as PrireRoActivity
        // Posts the demo code to the stub server's activate endpoint and parses the answer as the
        // event, so the node URL and eid used below come from the server.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
        Injection.provideEventRepository().currentEvent = event
        // The defaults allow annotations, highlights, the page bar and text search. The settings
        // passed in are added last, and map plus keeps the right side's value, so
        // open("annotations_allowed" to false) turns annotations off.
        val navDoc = ObjectMapperFactory.getMapper().convertValue(
            mapOf("_id" to "doc-guide", "navtype" to "document", "title" to "Event guide", "doc_id" to "doc-guide",
                "doc_location" to "${event.nodeUrl}/api/v1/eid/${event.eid}/documents/doc-guide/file",
                "annotations_allowed" to true, "highlight_annotations_allowed" to true, "page_bar" to true,
                "text_search" to true) + settings,
            NavDoc::class.java
        ) as DocumentNavDoc
        // The document is opened from the fragment shown inside the nav host, the fragment that
        // was current before the PDF screen.
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        OpenNavFunction().showPdfFragment(shown, navDoc)
        Screen.settle()
        // After settling, the navigation must have passed the loading screen and reached the PDF
        // destination.
        assertEquals(R.id.fragment_pdf, activity.navController?.currentDestination?.id)
        // The PDF fragment is looked up again after navigation, because the earlier shown fragment
        // was the screen it was opened from.
        return activity to activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ShowPdfFragment
    }

    @Test
    fun `the event's guide opens through the loading screen with its page count, and a note added in creation mode marks it changed`() {
        val (activity, pdf) = open()
        val document = pdf.document!!
        assertEquals(2, document.pageCount)
        assertTrue(Screen.texts(activity).contains("Event guide"))
        // Two pages: the thumbnail bar is there, and a page picked in it is shown.
        activity.findViewById<ThumbnailBar>(R.id.pspdf_thumbnailbar_id)!!.selectPage(1)
        // Page indexes start at zero, so 1 is the second of the two pages.
        assertEquals(1, pdf.pageIndex)

        // The edit button opens creation mode over the page (the action bar goes); a note placed there marks the
        // document changed, and back leaves the mode (its save needs the hidden annotation URL, which answers
        // nothing here, so it is only logged) and brings the action bar back.
        activity.findViewById<View>(R.id.annotateButton)!!.performClick()
        assertTrue(pdf.isCreationViewVisible)
        assertFalse(activity.supportActionBar!!.isShowing)
        // The note goes straight through the annotation provider onto page 0; only the document's
        // modified flag is checked.
        document.annotationProvider.addAnnotationToPage(NoteAnnotation(0, RectF(40f, 40f, 70f, 70f), "Slide 3 matters", "Note"))
        assertTrue(document.wasModified())
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait lets the exit and the attempted save run before the mode and the action bar are
        // checked.
        Screen.settle(500)
        assertFalse(pdf.isCreationViewVisible)
        assertTrue(activity.supportActionBar!!.isShowing)
        assertEquals(R.id.fragment_pdf, activity.navController?.currentDestination?.id)
    }

    @Test
    fun `search and the page grid open one at a time and take the page view to what is picked, back closes them`() {
        val (activity, pdf) = open()
        val search = activity.findViewById<ModularSearchView>(R.id.pspdf_searchview_modular_id)!!
        val grid = activity.findViewById<ThumbnailGrid>(R.id.pspdf_thumbnail_grid_id)!!
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        assertEquals(View.VISIBLE, search.visibility)
        // The result lies on page index 1 with two highlight rectangles; selecting it must move
        // the page view there.
        search.selectResult(SearchResult(1, listOf(RectF(40f, 90f, 120f, 110f), RectF(40f, 70f, 90f, 90f))))
        assertEquals(1, pdf.pageIndex)

        activity.findViewById<View>(R.id.gridButton)!!.performClick()
        // Opening the grid hides the search, so only one of the two shows at a time.
        assertEquals(View.GONE, search.visibility)
        assertEquals(View.VISIBLE, grid.visibility)
        grid.clickPage(0)
        assertEquals(0, pdf.pageIndex)
        // A picked page hides the grid as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, grid.visibility)

        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        // Back closes the search that was just reopened rather than leaving the PDF screen, as the
        // destination check below confirms.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, search.visibility)
        assertEquals(R.id.fragment_pdf, activity.navController?.currentDestination?.id)
    }

    @Test
    fun `a note tapped opens the editing mode over the page, and back ends it with the action bar back`() {
        val (activity, pdf) = open()
        val note = NoteAnnotation(1, RectF(40f, 40f, 70f, 70f), "Slide 3 matters", "Note")
        pdf.document!!.annotationProvider.addAnnotationToPage(note)
        // Selecting a note opens the same creation view that the edit button opens.
        pdf.selectAnnotation(note)
        assertTrue(pdf.isCreationViewVisible)
        assertFalse(activity.supportActionBar!!.isShowing)
        // Changing the contents makes the document differ from what was loaded before back is
        // pressed.
        note.contents = "Slide 4 too"
        // Back ends the editing mode; the changed document's save needs the hidden annotation URL (only logged).
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(500)
        assertFalse(pdf.isCreationViewVisible)
        assertTrue(activity.supportActionBar!!.isShowing)
        assertEquals(R.id.fragment_pdf, activity.navController?.currentDestination?.id)
    }

    @Test
    fun `a document without annotations, search or grid hides those buttons and says annotations are not allowed`() {
        // Only annotations and text search are turned off, and live_slides is turned on; the grid
        // button is still expected to be hidden.
        val (activity, _) = open("annotations_allowed" to false, "text_search" to false, "live_slides" to true)
        for (button in listOf(R.id.annotateButton, R.id.searchButton, R.id.gridButton)) {
            assertEquals(View.GONE, activity.findViewById<View>(button)!!.visibility)
        }
        // Robolectric's toast shadow keeps the text of the latest toast shown.
        assertEquals("Annotations not allowed", ShadowToast.getTextOfLatestToast())
    }
}
