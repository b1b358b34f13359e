/*
 * Follows the sessions screen on the demo event's sessions doc. sessionRows turns source rows into
 * session rows, sessionPages splits them into day pages, and SessionsViewPagerAdapter shows a
 * SessionsListFragment per page, which filters and a debounced search then narrow. A second test
 * re-creates a list fragment from its arguments, and a third drives FilterFragment in a
 * two-destination nav graph and reads the choice it returns through the back stack's
 * SavedStateHandle. Fragment work is posted to the main looper, so the tests idle it by hand
 * before each check.
 */
package com.prirero.android.fragments

import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.viewpager.widget.ViewPager
import com.prirero.android.R
import com.prirero.android.adapters.pagers.SessionsViewPagerAdapter
import com.prirero.android.models.Filter
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testing.Screen
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionsListTest {

    /** The demo event's sessions list, as the stand-in hands the event's navs over on activation. */
    private fun sessionsDoc(): SessionsNavDoc {
        // Port 0 lets the system pick a free port; finally stops the server even when activation
        // or the conversion throws.
        val server = StubServer.start(0)
        try {
            val event = testing.activatedEvent(server, "PRDEMO01")
            return ObjectMapperFactory.getObjectMapper().convertValue(event.allNavs!!["sessions"], NavDoc::class.java) as SessionsNavDoc
        } finally {
            server.stop()
        }
    }

    @Test
    fun theDemoSessionsShowByDayAndAPickedFormatNarrowsTheDay() {
        val doc = sessionsDoc()
        val rows = runBlocking { doc.sourceLoader.load<List<Map<String, Any?>>>().first() }
        val sessions = SessionsNavFragment.sessionRows(doc, rows)
        // The demo rows fall on two days, giving two pages whose titles come from the pagination
        // templates.
        val pages = SessionsNavFragment.sessionPages(sessions, doc.renderInfo.paginationTemplates)
        assertEquals(listOf("Thu 12", "Fri 13"), pages.map { it.title })

        // The pager shows the first day's list
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The pages are added before the adapter is given to the pager, so the first layout
        // already has them.
        val adapter = SessionsViewPagerAdapter(activity.supportFragmentManager, activity, doc).apply { addList(pages) }
        activity.setContentView(ViewPager(activity).apply { id = View.generateViewId(); this.adapter = adapter })
        // Idling runs the pager's posted fragment transactions, so the list fragment's view
        // exists.
        shadowOf(Looper.getMainLooper()).idle()
        // The pager may create fragments for neighbouring pages too, so the first day's list is
        // picked by identity of its rows.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SessionsListFragment>().first { it.sessionsData === pages[0].rows }
        // A lambda re-reads the adapter's groups on each call, so later calls see the effect of
        // the filter and the search.
        val shown = { list.requireView().findViewById<ExpandableListView>(R.id.list)!!.expandableListAdapter
            .let { a -> (0 until a.groupCount).map { (a.getGroup(it) as BaseRowInfo).title } } }
        assertEquals(listOf("Opening keynote", "Programming the engine"), shown())

        // The filter screen's choices are built from the rows; picking "workshop" narrows the list
        val filters = SessionsNavFragment().renderedFilters(doc.filterSettings, sessions)
        assertEquals(listOf("talk", "workshop"), filters[0].choicesName)
        // Key 0 is the first filter and choice index 1 is "workshop" in choicesName, which leaves
        // only "Programming the engine".
        adapter.filter(FiltersDocument().apply { availableFilters = filters; selectedFilterChoices[0] = hashSetOf(1) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Programming the engine"), shown())

        // A search nothing matches shows the doc's own nothing-match title once typing has paused
        list.search("no such session")
        // Advancing the looper clock 500 ms moves past the typing pause, so the search actually
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val title = list.requireView().findViewById<TextView>(R.id.no_data_title)!!
        // The nothing-match title comes from the doc, not from app resources.
        assertEquals(View.VISIBLE to "No session matches", title.visibility to title.text.toString())
    }

    @Test
    fun aListTheSystemRecreatesFromItsArgumentsShowsTheSameSessions() {
        val doc = sessionsDoc()
        val rows = runBlocking { doc.sourceLoader.load<List<Map<String, Any?>>>().first() }
        val pages = SessionsNavFragment.sessionPages(SessionsNavFragment.sessionRows(doc, rows), doc.renderInfo.paginationTemplates)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SessionsListFragment.newInstance(doc, pages[0].rows, null, null)).commitNow()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.get().supportFragmentManager.fragments.filterIsInstance<SessionsListFragment>().single()
        val adapter = list.requireView().findViewById<ExpandableListView>(R.id.list)!!.expandableListAdapter
        assertEquals(listOf("Opening keynote", "Programming the engine"), (0 until adapter.groupCount).map { (adapter.getGroup(it) as BaseRowInfo).title })
    }

    @Test
    fun theFilterScreenHandsThePickedChoiceBackToTheListUnderIt() {
        val filters = FiltersDocument().apply {
            availableFilters = arrayListOf(Filter().apply { title = "Format"; choicesName = arrayListOf("talk", "workshop") })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        @Suppress("DEPRECATION")
        host.navController.graph = host.navController.createGraph(R.id.nav_graph, R.id.fragment_sessions) {
            fragment<Fragment>(R.id.fragment_sessions)
            fragment<FilterFragment>(R.id.fragment_filter)
        }
        host.navController.navigate(R.id.fragment_filter, FilterFragment.filterArgs("sessions", filters))
        Screen.settle(200)
        val screen = host.childFragmentManager.primaryNavigationFragment as FilterFragment
        // "workshop", the second row under the expanded "Format"
        screen.requireView().findViewById<ExpandableListView>(R.id.filters_list)!!.performItemClick(null, 2, 0)
        // The done action pops the filter screen and leaves the picked choices for the entry
        // underneath.
        screen.toolbar.menu.performIdentifierAction(R.id.menu_done, 0)
        Screen.settle(200)

        assertEquals(R.id.fragment_sessions, host.navController.currentDestination!!.id)
        // The result is read from the sessions entry, which is current again after the pop, under
        // FILTERS_KEY.
        val returned = host.navController.currentBackStackEntry!!.savedStateHandle
            .get<FiltersDocument>(FilterableNavFragment.FILTERS_KEY)!!
        // 0 to {1} means the first filter with its second choice, "workshop".
        assertEquals(mapOf(0 to setOf(1)), returned.selectedFilterChoices.toMap())
    }
}
