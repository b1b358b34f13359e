/*
 * Checks when SessionsPagingSource refuses to load, and how the node answers bookmark requests.
 * The paging source is built with a fixed provider and loaded once as a refresh. The bookmark
 * check activates an event on a local stub server and sends requests through
 * EventRepository.request.
 */
package com.prirero.android.fragments.agenda

import androidx.paging.PagingSource
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.AgendaNavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import common.EventRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SessionsPagingSourceTest {

    /**
     * Minimal provider: the first page key holds only the day position, and no search text or
     * filters narrow the load.
     */
    private val provider = object : AgendaProvider {
        override fun getAgendaNavDoc() = AgendaNavDoc()
        override fun getFirstPage(position: Int) = mapOf<String, Any>("start" to position)
        override fun getSimpleDayInfo(position: Int) = ""
        override fun getSearchText(): String? = null
        override fun getFilters(): List<Map<String, Any>>? = null
        override fun getEmptyStateData() = AgendaNavDoc.EmptyStateData()
    }

    /**
     * Loads day 0's first page once as a refresh, with a null key and a load size of 50.
     */
    private fun load(repository: EventRepository, offline: Boolean) = runBlocking {
        SessionsPagingSource(provider, provider.getFirstPage(0), offline, repository)
            .load(PagingSource.LoadParams.Refresh(null, 50, false))
    }

    @Test
    fun withoutAnEventOrWithAnEmptyOfflineDayNoPageLoads() {
        // A repository with no current event yields an Error carrying this message instead of a
        // page.
        val noEvent = load(EventRepository(), offline = false)
        assertEquals("Impossible to load requested agenda page.", (noEvent as PagingSource.LoadResult.Error).throwable.message)

        // Day 0 is present offline but has no sessions, and this too ends in an Error rather than
        // an empty Page.
        val emptyDay = EventRepository().apply {
            currentEvent = PrireRoEvent(eid = "demo-event", offlineAgenda = mapOf("agendaSessions" to mapOf("0" to emptyList<Any>())))
        }
        assertTrue(load(emptyDay, offline = true) is PagingSource.LoadResult.Error)
    }

    @Test
    fun theNodeRefusesABookmarkOfAnUnknownSession() {
        val server = StubServer.start(0)
        try {
            val repository = EventRepository().apply {
                val answer = OkHttpClient().newCall(
                    Request.Builder().url(server.baseUrl() + "activate")
                        .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
                ).execute().body!!.string()
                currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
            }
            // The bookmark address is built from the node URL that the activation answer carried.
            val bookmarks = "${repository.event.nodeUrl}/api/v1/eid/demo-event/bookmarks"

            // prepareParams wraps the id before sending. A known session answers Success with
            // bookmarked true, and an unknown one answers an Error with status 404.
            val known = repository.request(bookmarks, repository.prepareParams(mapOf("id" to "s-open")), emptyMap())
            assertEquals(true, (known as NetworkResult.Success).data["bookmarked"])
            val unknown = repository.request(bookmarks, repository.prepareParams(mapOf("id" to "s-none")), emptyMap())
            assertEquals(404, (unknown as NetworkResult.Error).statusCode)
        } finally {
            server.stop()
        }
    }
}
