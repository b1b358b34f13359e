/*
 * Exercises the paged list's rows against the server of a Backend rule. show() activates an event,
 * fetches the node's directory nav doc, and wires a NavDocRowAdapter and a PaginatedListViewModel
 * into a RecyclerView the way the screen does. The tests then read the rendered row titles and
 * watch the adapter's refresh load state after a search with no hits. They also check how a doc's
 * render block maps to a row type, an inflater and a row-info calculator.
 */
package com.prirero.android.fragments.paginatedlist

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.EventRepository
import app.Injection
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.ObjectMapperFactory
import app.NavDocRowAdapter
import common.PaginatedListViewModel
import kotlinx.coroutines.launch
import o.DefaultInflater
import o.PersonInflater
import o.PersonRowInfoCalculator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Screen

/** The paged list screen's rows: the doc's row type renders the node's documents, page after page. */
@RunWith(RobolectricTestRunner::class)
class PaginatedListTest {
    @get:Rule
    val backend = Backend()

    /**
     * Rows render only while the app's own repository holds no event (README: RenderValues stops on
     * a hidden lookup once one is set); another test class in this JVM may have set one.
     */
    @Before
    fun noEventInTheAppsRepository() {
        // The field is private, so reflection makes it accessible before null is written into the
        // repository instance Injection hands out.
        EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }
            .set(Injection.provideEventRepository(), null)
    }

    /** The list's own repository, activated on the backend stand-in. */
    private fun activated() = EventRepository().apply {
        // A blocking call on the test thread that posts the activation code to the server's
        // activate endpoint and reads the whole body. The !! fails the test if the response has no
        // body.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO01"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // The activation answer is the event JSON itself, read straight into currentEvent, whose
        // nodeApiUrl show() then builds on.
        currentEvent = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
    }

    private fun show(): Triple<RecyclerView, NavDocRowAdapter, PaginatedListViewModel> {
        val repository = activated()
        // The cast throws unless the fetch succeeded, so a failed fetch stops the test here
        // instead of showing up as an empty list.
        val answer = repository.fetchSession("${repository.currentEvent.nodeApiUrl}/nav/directory") as NetworkResult.Success
        // The cast requires the directory answer to map onto a DecoratedNavDoc.
        val doc = ObjectMapperFactory.getMapper().convertValue(answer.data, NavDoc::class.java) as DecoratedNavDoc
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val adapter = NavDocRowAdapter(doc)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The view model is handed the activated repository, not the one the @Before step cleared.
        val viewModel = PaginatedListViewModel(doc, repository = repository)
        // As the screen joins them: the view model's data presented, its invalidations refreshing the list.
        activity.lifecycleScope.launch { viewModel.dataInvalidated.collect { adapter.refresh() } }
        activity.lifecycleScope.launch {
            // submitData suspends while that paging data is current, so this collector and the
            // invalidation one each need their own coroutine. States without paging data are
            // skipped.
            viewModel.uiState.collect { state -> state.pagingData?.let { adapter.submitData(it) } }
        }
        // Waits for the first page to load and lay out before the parts are returned.
        Screen.settle()
        return Triple(list, adapter, viewModel)
    }

    @Test
    fun theNodesDocumentsShowAsPersonRowsPageAfterPage() {
        val (list, _, _) = show()
        // Only attached children are read, that is, the rows laid out so far. Each row must have a
        // title TextView or the !! fails.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
        // The names and their order come from the documents the server's node returns.
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), titles)
    }

    @Test
    fun aSearchWithoutResultsEndsOnItsOwnError() {
        val (list, adapter, viewModel) = show()
        // The collector starts before the query so that it catches the refresh state that follows;
        // state keeps only the latest refresh.
        var state: LoadState? = null
        (list.context as AppCompatActivity).lifecycleScope.launch { adapter.loadStateFlow.collect { state = it.refresh } }
        viewModel.onSearchQuery("nobody")
        Screen.settle()
        val refresh = state
        // The message prints the state seen, so a failure shows whether it was loading, not
        // loading or a different error.
        assertTrue("$refresh", refresh is LoadState.Error && refresh.error == PaginatedListError.NoResultsForSearchQuery)
    }

    @Test
    fun theDocsRowTypePicksTheRowsLayoutInflaterAndCalculator() {
        fun doc(json: String) = ObjectMapperFactory.getMapper().readValue(json, NavDoc::class.java) as RenderableNavDoc
        // Here the render block names its row type through row_type.
        val people = doc("""{"_id":"people","navtype":"list_nav","render":{"row_type":"PersonRow_Nav"}}""")
        assertEquals(RowRenderType.PersonRowNav, people.rowRenderType)
        assertTrue(people.inflater is PersonInflater)
        assertTrue(people.getRowInfoCalculator<BaseRowInfo>() is PersonRowInfoCalculator)
        // The sponsor list's person rows render as sponsor rows; an unknown type as a double text row.
        assertEquals(RowRenderType.SponsorRow, doc("""{"_id":"nav_sponsorlist","navtype":"list_nav","render":{"navtype":"person_row"}}""").rowRenderType)
        assertEquals(RowRenderType.TextDoubleRow, doc("""{"navtype":"list_nav","render":{"navtype":"fancy_row"}}""").rowRenderType)
        // Without a type nothing is calculated and the default inflater stands in.
        val bare = doc("""{"navtype":"list_nav"}""")
        assertEquals(RowRenderType.Null, bare.rowRenderType)
        assertTrue(bare.inflater is DefaultInflater && bare.getRowInfoCalculator<BaseRowInfo>() == null)
    }
}
