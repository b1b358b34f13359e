/*
 * Builds list and menu screens from nav documents taken from an activated demo event, without
 * running the fragments' own view creation. listScreen attaches a ListNavFragment held at
 * INITIALIZED, inflates its layout by hand, sets its header filter fields through reflection, and
 * loads the source rows through loadRowInfos. The menu test drives EnumNavPresenter directly over
 * an inflated layout. texts() then reads the visible text in layout order for the assertions.
 */
package com.prirero.android.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.R
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.ListNavController
import core.EnumNavPresenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Screen

/**
 * The server-described list and menu screens on the demo event's docs (stubs/server's navs): their
 * rows through the first commit's row inflater, list controller and menu presenter. The screens'
 * creation stops on the hidden home lookup (README), so their views are built as the screens build
 * them.
 */
@RunWith(RobolectricTestRunner::class)
class ServerDescribedListsTest {
    @get:Rule
    val backend = Backend()

    /**
     * Activates "PRDEMO01" on the backend server and converts the raw nav map for id into a
     * NavDoc; the concrete subclass depends on that map, so callers cast.
     */
    private fun doc(id: String): NavDoc = ObjectMapperFactory.getObjectMapper()
        .convertValue(testing.activatedEvent(backend.server, "PRDEMO01").allNavs!![id], NavDoc::class.java)

    /**
     * The list screen of [id], attached (not created), with its view set up as its onCreateView sets
     * it (header filter views, the controller over the doc) and the rows of the doc's source loaded
     * as its source observer loads them.
     */
    private fun listScreen(id: String): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val screen = ListNavFragment().apply { setNavDoc(doc(id) as DecoratedNavDoc) }
        // Capping the lifecycle at INITIALIZED keeps the fragment attached while stopping onCreate
        // and onCreateView from running.
        activity.supportFragmentManager.beginTransaction().add(screen, null)
            .setMaxLifecycle(screen, Lifecycle.State.INITIALIZED).commitNow()
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_list_nav, null)
        activity.setContentView(root)
        // These fields are not public, so they are set through reflection from the inflated
        // layout.
        for ((field, viewId) in listOf("headerFiltersContainer" to R.id.header_filters_container, "headerFilterLayout" to R.id.header_filter_layout)) {
            ListNavFragment::class.java.getDeclaredField(field).apply { isAccessible = true }.set(screen, root.findViewById(viewId))
        }
        ListNavController(screen, screen.navDoc, root).setDocument(screen.navDoc)
        // first() takes the source's first emission, typed as a list of row maps.
        val rows = runBlocking { screen.navDoc.sourceLoader!!.load<List<Map<String, Any?>>>().first() }
        runBlocking { screen.loadRowInfos(rows) }
        Screen.settle(500)
        return root
    }

    /** The texts shown under [view], in layout order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun aListWithRowsShowsThemAndNoPlaceholder() {
        val screen = listScreen("speakers")
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // The four strings are two rows, each a session title followed by its speaker.
        assertEquals(listOf("Opening keynote", "Ada Lovelace", "Programming the engine", "Alan Turing"), texts(list))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.noDataCL)!!.visibility)
    }

    @Test
    fun aListWithoutRowsShowsItsPlaceholderWhoseButtonRunsItsEvents() {
        val root = listScreen("downloads")
        val placeholder = root.findViewById<ViewGroup>(R.id.noDataCL)!!
        // The downloads source has no rows, so the placeholder and its texts show.
        assertEquals(listOf("How it works", "Documents you keep for offline reading show here.", "No downloads yet"), texts(placeholder))

        placeholder.findViewById<View>(R.id.no_data_button)!!.performClick()
        // The list screen is the activity's only fragment; pending transactions are executed so
        // that the dialog its button queued can be found by tag.
        val screen = (root.context as AppCompatActivity).supportFragmentManager.fragments.single()
        screen.childFragmentManager.executePendingTransactions()
        assertNotNull(screen.childFragmentManager.findFragmentByTag("alert_dialog"))
    }

    @Test
    fun aMenusRowsAreFilledFromTheirSourcesAndATapRunsTheRowsEvents() {
        val activity = Screen.launch()
        val doc = doc("venue") as EnumNavDoc
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_enum_nav, null)
        // The EnumNavFragment is never added to a manager; refresh fills the rows from their
        // sources asynchronously, hence the longer settle.
        val menu = EnumNavPresenter(EnumNavFragment().apply { setNavDoc(doc) }, doc, view)
        menu.refresh()
        Screen.settle(1000)
        assertEquals(listOf("DemoSummit-Guest", "Wi-Fi", "Ground floor, 8:00 to 20:00", "Cloakroom"), texts(view))

        // The first child of the content container is the Wi-Fi row group, and clicking its first
        // child runs that row's events.
        val wifi = view.findViewById<ViewGroup>(R.id.content)!!.getChildAt(0) as ViewGroup
        wifi.getChildAt(0).performClick()
        Screen.settle(500)
        // Screen.texts covers the whole activity, so the details that the tap shows are found
        // along with the rows.
        val shown = Screen.texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("DemoSummit-Guest", "Password: summit2025")))
    }
}
