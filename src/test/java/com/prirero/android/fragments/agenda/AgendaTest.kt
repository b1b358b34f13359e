/*
 * Exercises the agenda screen against the event that a local stub server returns for an activation
 * code. One test stores the event in the app's database and reads it back. It then pages day 0
 * offline through SessionsPagingSource and carries a row through a Parcel into
 * SessionDetailsViewModel. The others check which filter options reach the server, drive the day
 * strip and the filters screen in a small navigation graph, and follow the pager's page back to
 * the calendar's day. The fragment is assembled by hand, with private pager members reached by
 * reflection.
 */
package com.prirero.android.fragments.agenda

import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.prirero.android.R
import com.prirero.android.adapters.AgendaViewPagerAdapter
import org.robolectric.Robolectric
import testing.Screen
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.android.models.navdoc.NavDoc
import o.AgendaNavSection
import o.CalendarDaysView
import com.prirero.android.offline.sessiondetails.SessionDetails
import com.prirero.android.offline.sessiondetails.SessionDetailsFragment
import com.prirero.android.utils.ObjectMapperFactory
import common.EventRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import o.AppServices
import o.SessionDetailsViewModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AgendaTest {
    /**
     * The event the offline test inserts into the shared repository; it stays null in the other
     * tests, so the cleanup below runs only after an insert.
     */
    private var kept: PrireRoEvent? = null

    @After
    fun forgetKeptEvent() {
        // Clears the inserted event as the active one, blocking so this is done before the next
        // test starts.
        kept?.let { runBlocking { app.Injection.provideEventRepository().clearActiveEvent(it) } }
    }

    /** The demo event as the stand-in activates it. */
    private fun demoEvent(): PrireRoEvent {
        // The server is stopped in the finally block, so a failed request or parse does not leave
        // it running.
        val server = StubServer.start(0)
        try {
            // Posts the activation code as JSON and parses the reply with the app's mapper; a
            // reply without a body fails the test at body!!.
            val answer = OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "activate")
                    .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
            ).execute().body!!.string()
            return ObjectMapperFactory.getObjectMapper().readValue(answer, PrireRoEvent::class.java)
        } finally {
            server.stop()
        }
    }

    @Test
    fun offlineADayOfTheDemoAgendaKeptInTheDatabaseLoadsItsSessionsAndOneOpensAsTheDetailsShowIt() {
        // The activated event is kept in the app's database; with the node gone it is read back from there
        kept = demoEvent().apply { activeEvent = true }
        // Inserted first and then found again by eid and pid, so the values used below come from
        // what findEvent returns after the insert.
        val event = runBlocking {
            app.Injection.provideEventRepository().run { insertDBEvent(kept!!); findEvent(kept!!.eid!!, kept!!.pid!!)!! }
        }
        val mapper = ObjectMapperFactory.getObjectMapper()
        // The agenda nav arrives as a loose map; convertValue turns it into a NavDoc, and the cast
        // fails the test unless that is an AgendaNavDoc.
        val agenda = mapper.convertValue(event.allNavs!!["agenda"], NavDoc::class.java) as AgendaNavDoc
        val calendar = mapper.convertValue(event.offlineAgenda!!["agendaCalendar"], CalendarInfo::class.java)
        // Answers from the stored doc and calendar. A position indexes calendar.days, and the day
        // text is day of week and date joined by a space ("Thu 12" for day 0). No search or
        // filters narrow the load.
        val provider = object : AgendaProvider {
            override fun getAgendaNavDoc() = agenda
            override fun getFirstPage(position: Int) = calendar.days[position].paginationInfo
            override fun getSimpleDayInfo(position: Int) = calendar.days[position].let { "${it.dayOfWeek} ${it.date}" }
            override fun getSearchText(): String? = null
            override fun getFilters(): List<Map<String, Any>>? = null
            override fun getEmptyStateData() = agenda.noContent
        }
        // A fresh repository holding the read-back event, so the paging source does not depend on
        // the shared one.
        val repository = EventRepository().apply { currentEvent = event }
        val page = runBlocking {
            // true asks for the offline load, and the refresh starts from a null key with a load
            // size of 50. The cast to Page fails the test if the load ends in an Error.
            SessionsPagingSource(provider, provider.getFirstPage(0), true, repository)
                .load(PagingSource.LoadParams.Refresh(null, 50, false))
        } as PagingSource.LoadResult.Page<Map<String, Any>, BaseAgendaRowInfo>
        assertEquals(listOf("Opening keynote", "Programming the engine"), page.data.map { it.title })

        // The offline row hands its details over as a parcel, as the navigation argument does
        val parcel = Parcel.obtain()
        // fromAgendaRow builds the details from the first row and its day text; writing them to a
        // Parcel and reading them back checks that they survive as a navigation argument would.
        SessionDetailsFragment.fromAgendaRow(page.data[0], provider.getSimpleDayInfo(0)).writeToParcel(parcel, 0)
        // Rewinds to the start; after writing, the position sits at the end and createFromParcel
        // would read nothing.
        parcel.setDataPosition(0)
        val details = SessionDetails.CREATOR.createFromParcel(parcel)
        // The view model takes the details from its SavedStateHandle under ARGS_SESSION_DETAILS,
        // and its state is read once.
        val state = SessionDetailsViewModel(AppServices.connectionStateProvider(),
            SavedStateHandle(mapOf("ARGS_SESSION_DETAILS" to details))).state.value
        // The date is the provider's day text, while the time and place come from the row; the
        // session is not registered and has an empty description.
        assertEquals(
            listOf("s-open", "Opening keynote", "Thu 12", "10:00 - 11:00", "Hall A", false, "", listOf("Ada Lovelace"), listOf("talk")),
            with(state) { listOf(id, title, date, time, subtitle, isRegistered, description, speakers, tags?.map { it.title }) }
        )
    }

    @Test
    fun onlyTheSelectedFilterOptionsGoToTheServerAndTheyTurnTheEmptyStateIntoNoResults() {
        // A doc with both empty-state labels, so the switch from one to the other can be seen.
        val doc = ObjectMapperFactory.getObjectMapper().readValue(
            """{"_id":"agenda","navtype":"agenda","no_content":{"label":"none"},"no_results":{"label":"no match"}}""",
            NavDoc::class.java
        ) as AgendaNavDoc
        val agenda = AgendaNavFragment().apply { setNavDoc(doc) }
        val talk = FilterCategory.FilterOption("Talk", "talk")
        // The first category uses Tags mode and the second the default mode; neither has a
        // selected option yet.
        agenda.filterCategories = arrayListOf(
            FilterCategory("type", "Format", FilterCategory.FilterCategoryMode.Tags, listOf(talk, FilterCategory.FilterOption("Workshop", "workshop"))),
            FilterCategory("room", "Room", options = listOf(FilterCategory.FilterOption("Hall A", "hall-a")))
        )
        // With nothing selected, getFilters gives null rather than an empty list, and the empty
        // state is the no_content one.
        assertEquals(null, agenda.getFilters())
        assertEquals("none", agenda.getEmptyStateData().label)

        // One selected option yields one entry keyed by its category's field, holding the selected
        // values. The room category, with nothing selected, is left out, and the empty state turns
        // to no_results.
        talk.isSelected = true
        assertEquals(listOf(mapOf("field" to "type", "value" to listOf("talk"))), agenda.getFilters())
        assertEquals("no match", agenda.getEmptyStateData().label)
    }

    @Test
    fun theDemoAgendasDayStripPicksADayAndItsFilterScreenTicksTagsClearsThemAndHandsThemBack() {
        val mapper = ObjectMapperFactory.getObjectMapper()
        val event = demoEvent()
        val agenda = mapper.convertValue(event.allNavs!!["agenda"], NavDoc::class.java) as AgendaNavDoc
        val calendar = mapper.convertValue(event.offlineAgenda!!["agendaCalendar"], CalendarInfo::class.java)
        // The filter categories come from the doc's filter source; a collection type is built
        // because the list's element type cannot be given as a plain class.
        val categories: ArrayList<FilterCategory> = mapper.convertValue(agenda.filtersDs.source,
            mapper.typeFactory.constructCollectionType(ArrayList::class.java, FilterCategory::class.java))
        // The app theme is set before setup, so the app layouts inflated below resolve their theme
        // attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

        // The agenda's views as its onCreateView makes them (the screen stops right after, README
        // "Hidden strings and code"), then its calendar loaded: the day strip shows the days and
        // marks the calendar's day; a tap on another day picks it for the screen's calendar
        val agendaView = activity.layoutInflater.inflate(R.layout.fragment_agenda_nav, null)
        activity.setContentView(agendaView)
        val agendaScreen = AgendaNavFragment().apply {
            setNavDoc(agenda)
            // The view section is built over the inflated layout here, instead of by the
            // fragment's own view creation.
            navView = AgendaNavSection(this, agenda, false, agendaView)
            calendarInfo = calendar
        }
        agendaScreen.onCalendarInfoLoaded(false, false, false)
        Screen.settle(200)
        val strip = agendaView.findViewById<CalendarDaysView>(R.id.agendaDayPicker)!!
        // Each day is one child whose content description is its day text, and the calendar's
        // selected first day is marked.
        assertEquals(listOf("Thu 12", "Fri 13"), (0 until strip.childCount).map { strip.getChildAt(it).contentDescription })
        assertEquals(0, strip.selectedPosition)
        strip.getChildAt(1).performClick()
        // A tap updates both the strip's selection and calendar.selectedDay.
        assertEquals(1 to 1, strip.selectedPosition to calendar.selectedDay)

        // The agenda layout is swapped for an empty view so the NavHostFragment can take the
        // content area.
        activity.setContentView(View(activity))
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists for the lines below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        @Suppress("DEPRECATION")
        host.navController.graph = host.navController.createGraph(R.id.nav_graph, R.id.fragment_agenda) {
            fragment<Fragment>(R.id.fragment_agenda)
            fragment<AgendaFiltersFragment>(R.id.fragment_agenda_filter)
        }
        // The categories go in as the filters screen's argument under FILTERS_CATEGORY_ARG, the
        // same key the result comes back under.
        host.navController.navigate(R.id.fragment_agenda_filter, bundleOf(AgendaFiltersFragment.FILTERS_CATEGORY_ARG to categories))
        Screen.settle(200)
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val clearAll = screen.findViewById<TextView>(R.id.agenda_filters_clear_all)!!
        val tags = screen.findViewById<ViewGroup>(R.id.options)!!
        // No option is ticked yet, so clear all is hidden.
        assertEquals(View.INVISIBLE, clearAll.visibility)

        // Ticking the first tag shows clear all; clearing then unticks it and hides the button
        // again.
        tags.getChildAt(0).performClick()
        assertEquals(true to View.VISIBLE, (tags.getChildAt(0) as Checkable).isChecked to clearAll.visibility)
        clearAll.performClick()
        assertEquals(false, (tags.getChildAt(0) as Checkable).isChecked)
        assertEquals(View.INVISIBLE, clearAll.visibility)
        // A lambda, so each call reads the agenda entry's saved state as it is at that moment.
        val returned = { host.navController.getBackStackEntry(R.id.fragment_agenda).savedStateHandle
            .get<ArrayList<FilterCategory>>(AgendaFiltersFragment.FILTERS_CATEGORY_ARG)!! }
        // Clear all has already written the unticked categories back to the agenda's entry, before
        // apply is pressed.
        assertEquals(listOf(false, false), returned()[0].options.map { it.isSelected })

        // The second tag is ticked, and apply returns to the agenda destination.
        tags.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.agenda_filters_apply)!!.performClick()
        assertEquals(R.id.fragment_agenda, host.navController.currentDestination!!.id)
        // The agenda sends only the ticked option to the server
        agendaScreen.filterCategories = returned()
        // Given the returned list, the agenda sends only the ticked workshop value.
        assertEquals(listOf(mapOf("field" to "type", "value" to listOf("workshop"))), agendaScreen.getFilters())
    }

    @Test
    fun aDaySwipedToPastADisabledDayIsKeptAsItsCalendarDaySoTheNextPagerSetupShowsItAgain() {
        val agenda = ObjectMapperFactory.getObjectMapper().convertValue(demoEvent().allNavs!!["agenda"], NavDoc::class.java) as AgendaNavDoc
        // Three days, with the first disabled and the second selected, so page numbers and day
        // numbers differ.
        val calendar = ObjectMapperFactory.getObjectMapper().readValue("""{"selected_day":1,"days":[
            {"day_of_week":"Wed","date":"11","is_enabled":false},{"day_of_week":"Thu","date":"12"},{"day_of_week":"Fri","date":"13"}]}""",
            CalendarInfo::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The agenda's views as its onCreateView makes them, kept off screen so the pager makes no day pages
        val agendaScreen = AgendaNavFragment().apply {
            setNavDoc(agenda)
            navView = AgendaNavSection(this, agenda, false, activity.layoutInflater.inflate(R.layout.fragment_agenda_nav, null))
            calendarInfo = calendar
        }
        agendaScreen.onCalendarInfoLoaded(false, false, false)
        // The pager set up as the loaded calendar sets it up; the screen's own adapter needs it attached, which stops at
        // its hidden lookup (README "Hidden strings and code")
        AgendaNavFragment::class.java.getDeclaredField("pagerAdapter").apply { isAccessible = true }
            .set(agendaScreen, AgendaViewPagerAdapter(activity.supportFragmentManager, agendaScreen, false))
        // initPager is private; it is called by reflection with false each time the pager is set
        // up.
        val setUpPager = AgendaNavFragment::class.java.getDeclaredMethod("initPager", Boolean::class.javaPrimitiveType).apply { isAccessible = true }
        setUpPager.invoke(agendaScreen, false)
        val pager = agendaScreen.navView!!.views.sessionsPager
        // The selected calendar day 1 (Thursday) is page 0, because the disabled Wednesday has no
        // page.
        assertEquals(0, pager.currentItem)

        // Swiping to Friday's page keeps Friday, the calendar's third day, and the next setup puts the pager on it again
        pager.currentItem = 1
        // Page 1 maps back to calendar day 2, the page index shifted by the one disabled day
        // before it.
        assertEquals(2, calendar.selectedDay)
        setUpPager.invoke(agendaScreen, false)
        // A second setup reads calendar day 2 and puts the pager back on page 1.
        assertEquals(1, pager.currentItem)

        // A search keeps Friday marked on the day strip
        agendaScreen.performSearch("keynote", false)
        // The day strip counts every calendar day, disabled ones included, so Friday stays at
        // position 2.
        assertEquals(2, agendaScreen.navView!!.views.dayPicker!!.selectedPosition)
    }
}
