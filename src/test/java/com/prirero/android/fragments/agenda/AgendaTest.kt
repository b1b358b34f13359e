package com.prirero.android.fragments.agenda

import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.agenda.BaseAgendaRowInfo
import com.prirero.android.models.agenda.CalendarInfo
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.offline.sessiondetails.SessionDetails
import com.prirero.android.offline.sessiondetails.SessionDetailsFragment
import com.prirero.android.utils.ObjectMapperFactory
import common.EventRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.SessionDetailsViewModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AgendaTest {

    /** The demo event as the stand-in activates it. */
    private fun demoEvent(): PrireRoEvent {
        val server = StubServer.start(0)
        try {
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
    fun offlineADayOfTheDemoAgendaLoadsItsSessionsAndOneOpensAsTheDetailsShowIt() {
        val event = demoEvent()
        val mapper = ObjectMapperFactory.getObjectMapper()
        val agenda = mapper.convertValue(event.allNavs!!["agenda"], NavDoc::class.java) as AgendaNavDoc
        val calendar = mapper.convertValue(event.offlineAgenda!!["agendaCalendar"], CalendarInfo::class.java)
        val provider = object : AgendaProvider {
            override fun getAgendaNavDoc() = agenda
            override fun getFirstPage(position: Int) = calendar.days[position].paginationInfo
            override fun getSimpleDayInfo(position: Int) = calendar.days[position].let { "${it.dayOfWeek} ${it.date}" }
            override fun getSearchText(): String? = null
            override fun getFilters(): List<Map<String, Any>>? = null
            override fun getEmptyStateData() = agenda.noContent
        }
        val repository = EventRepository().apply { currentEvent = event }
        val page = runBlocking {
            SessionsPagingSource(provider, provider.getFirstPage(0), true, repository)
                .load(PagingSource.LoadParams.Refresh(null, 50, false))
        } as PagingSource.LoadResult.Page<Map<String, Any>, BaseAgendaRowInfo>
        assertEquals(listOf("Opening keynote", "Programming the engine"), page.data.map { it.title })

        // The offline row hands its details over as a parcel, as the navigation argument does
        val parcel = Parcel.obtain()
        SessionDetailsFragment.fromAgendaRow(page.data[0], provider.getSimpleDayInfo(0)).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val details = SessionDetails.CREATOR.createFromParcel(parcel)
        val state = SessionDetailsViewModel(SavedStateHandle(mapOf("ARGS_SESSION_DETAILS" to details))).state.value
        assertEquals(
            SessionDetailsViewModel.UiState("s-open", "Opening keynote", "Thu 12", "10:00 - 11:00", "Hall A", false, "",
                listOf("Ada Lovelace"), listOf("talk")),
            state
        )
    }

    @Test
    fun onlyTheSelectedFilterOptionsGoToTheServerAndTheyTurnTheEmptyStateIntoNoResults() {
        val doc = ObjectMapperFactory.getObjectMapper().readValue(
            """{"_id":"agenda","navtype":"agenda","no_content":{"label":"none"},"no_results":{"label":"no match"}}""",
            NavDoc::class.java
        ) as AgendaNavDoc
        val agenda = AgendaNavFragment().apply { setNavDoc(doc) }
        val talk = FilterCategory.FilterOption("Talk", "talk")
        agenda.filterCategories = arrayListOf(
            FilterCategory("type", "Format", FilterCategory.FilterCategoryMode.Tags, listOf(talk, FilterCategory.FilterOption("Workshop", "workshop"))),
            FilterCategory("room", "Room", options = listOf(FilterCategory.FilterOption("Hall A", "hall-a")))
        )
        assertEquals(null, agenda.getFilters())
        assertEquals("none", agenda.getEmptyStateData().label)

        talk.isSelected = true
        assertEquals(listOf(mapOf("field" to "type", "value" to listOf("talk"))), agenda.getFilters())
        assertEquals("no match", agenda.getEmptyStateData().label)
    }
}
