package com.prirero.android.pdf

import android.graphics.RectF
import android.view.View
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
import o.NoteAnnotation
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
import stubserver.StubServer
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class ShowPdfFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        DsUrlOverride.update(server.baseUrl())
    }

    @After
    fun stopServer() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        DsUrlOverride.update("")
        server.stop()
    }

    @Test
    fun `the event's guide opens through the loading screen with its page count, and a note added in creation mode marks it changed`() {
        val activity = Screen.launch() as PrireRoActivity
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
        Injection.provideEventRepository().currentEvent = event
        val navDoc = ObjectMapperFactory.getMapper().convertValue(
            mapOf("_id" to "doc-guide", "navtype" to "document", "title" to "Event guide", "doc_id" to "doc-guide",
                "doc_location" to "${event.nodeUrl}/api/v1/eid/${event.eid}/documents/doc-guide/file",
                "annotations_allowed" to true, "highlight_annotations_allowed" to true, "page_bar" to true),
            NavDoc::class.java
        ) as DocumentNavDoc

        // The app's document link: the loading screen downloads the file, then shows it.
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        OpenNavFunction().showPdfFragment(shown, navDoc)
        Screen.settle()
        assertEquals(R.id.fragment_pdf, activity.navController?.currentDestination?.id)
        val pdf = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ShowPdfFragment
        val document = pdf.document!!
        assertEquals(1, document.pageCount)
        assertTrue(Screen.texts(activity).contains("Event guide"))
        // A single page has nothing to browse: the thumbnail bar is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pspdf_thumbnailbar_id)!!.visibility)

        // The edit button opens creation mode over the page (the action bar goes); a note placed there marks the
        // document changed, and back leaves the mode (its save needs the hidden annotation URL, which answers
        // nothing here, so it is only logged) and brings the action bar back.
        activity.findViewById<View>(R.id.annotateButton)!!.performClick()
        assertTrue(pdf.isCreationViewVisible)
        assertFalse(activity.supportActionBar!!.isShowing)
        document.annotationProvider.addAnnotationToPage(NoteAnnotation(0, RectF(40f, 40f, 70f, 70f), "Slide 3 matters", "Note"))
        assertTrue(document.wasModified())
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(500)
        assertFalse(pdf.isCreationViewVisible)
        assertTrue(activity.supportActionBar!!.isShowing)
        assertEquals(R.id.fragment_pdf, activity.navController?.currentDestination?.id)
    }
}
