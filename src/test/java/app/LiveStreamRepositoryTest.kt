/*
 * Calls LiveStreamRepository directly against a stub server for questions, votes, polls and an
 * unknown stream. Before each test PRDEMO03 is activated and its event set as current in the
 * shared repository; after each test that event is cleared through reflection and the server
 * stopped. Results come back as NetworkResult, and data() unwraps a Success or fails the test.
 */
package app

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveStreamRepositoryTest {
    /**
     * A fresh stub server for each test instance, stopped in tearDown.
     */
    private val server = StubServer.start(0)
    private lateinit var event: PrireRoEvent
    /**
     * Built lazily on first use inside a test, which is after activate has set the current event.
     */
    private val repository by lazy { LiveStreamRepository() }

    @Before
    fun activate() {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO03"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java)
        Injection.provideEventRepository().currentEvent = event
    }

    @After
    fun tearDown() {
        // The app's event repository outlives the test: its current event is unset again.
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
        server.stop()
    }

    /**
     * The cast throws ClassCastException when the result is an Error, failing the test at that
     * call.
     */
    private fun <T> NetworkResult<T>.data() = (this as NetworkResult.Success<T>).data

    @Test
    fun aQuestionAskedIsListedAndUpvoted() = runBlocking {
        val stream = repository.fetchLiveStream(event, "ls-keynote").data()
        assertEquals(LiveStream.State.LIVE, stream.state)
        assertTrue(stream.qna)
        repository.postQuestion(event, "ls-keynote", "How fast is the engine?", false).data()
        // single() fails unless exactly one question is listed; the stub names the asker Grace
        // Hopper for this code.
        val asked = repository.fetchInitialState(event, "ls-keynote").data().questions!!.single()
        assertEquals("Grace Hopper", asked.participant)

        // The asked question's id goes in the first list, with an empty second list.
        repository.voteQuestion(event, "ls-keynote", listOf(asked.id), emptyList()).data()
        val state = repository.fetchInitialState(event, "ls-keynote").data()
        // After one vote the sorted list holds the single question with one upvote, and its id is
        // listed as voted by this participant.
        assertEquals(1, state.questionsSortedByUpvotes!!.single().upvotes)
        assertEquals(listOf(asked.id), state.upvotedQuestionsIds)
    }

    @Test
    fun aPollAnsweredShowsItsResultAndASecondAnswerIsRefused() = runBlocking {
        // The !! calls fail the test if the stream's state has no poll running.
        val poll = repository.fetchInitialState(event, "ls-keynote").data().poll!!.pollExecution!!
        val result = repository.submitPollAnswers(event, "ls-keynote", poll.id!!, listOf("a-compilers")).data()
        assertEquals(1, result.answers!!.single { it.id == "a-compilers" }.votes)

        // The second answer is kept as a NetworkResult, not unwrapped, because an Error is
        // expected.
        val again = repository.submitPollAnswers(event, "ls-keynote", poll.id!!, listOf("a-engines"))
        assertEquals(400, (again as NetworkResult.Error).statusCode)
        // The stub refuses it with 400 and a message containing ANSWER_LIMIT_EXCEEDED.
        assertTrue(again.exception.message!!.contains("ANSWER_LIMIT_EXCEEDED"))
    }

    @Test
    fun anUnknownStreamIsAnErrorWithItsStatus() = runBlocking {
        val answer = repository.fetchLiveStream(event, "ls-none")
        // An unknown stream comes back as an Error carrying 404, not as a thrown exception.
        assertEquals(404, (answer as NetworkResult.Error).statusCode)
    }
}
