/*
 * Renders two live-stream views in Robolectric under the app theme and reads back which of their
 * texts are visible. Strings show as their resource keys, and the assertions compare against those
 * keys.
 */
package o

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.CountdownTimerView
import com.prirero.android.R
import com.prirero.android.ui.livestream.model.Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveSessionViewsTest {
    /**
     * Wrapping the context in AppTheme lets the views resolve theme attributes when they inflate.
     */
    private val context = android.view.ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /** A new question shows expanded with its asker (or anonymous); a tap collapses it to "answering now". */
    @Test
    fun highlightedQuestionExpandsAndCollapses() {
        val card = HighlightedQuestionCardView(context)
        card.setQuestion(Question(question = "Why?"))
        // True only when the view with this id is VISIBLE, so views that are INVISIBLE or GONE
        // both count as hidden.
        fun shown(id: Int) = card.findViewById<View>(id)!!.visibility == View.VISIBLE
        assertEquals("qna.input.anonymous", card.findViewById<TextView>(R.id.participant_name)!!.text.toString())
        assertEquals(listOf(true, false), listOf(shown(R.id.question_text), shown(R.id.answering_now_text)))

        card.findViewById<View>(R.id.expand)!!.performClick()
        assertEquals(listOf(false, true), listOf(shown(R.id.question_text), shown(R.id.answering_now_text)))
    }

    /** Before the end time the countdown shows the time left; once live it shows the replay message, after it the end message. */
    @Test
    fun countdownShowsTimeLeftLiveOrEnded() {
        val timer = CountdownTimerView(context)
        // Collects the text of the timer's visible TextView children in child order. Hidden
        // children are dropped, so each state lists only its own messages.
        fun texts() = (0 until timer.childCount).map { timer.getChildAt(it) as TextView }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

        // End time is in epoch seconds. Sixty-five seconds ahead reads 00:01:05, or 00:01:04 once
        // a second has passed, so only the prefix 00:01:0 is checked.
        timer.endTime = System.currentTimeMillis() / 1000 + 65
        timer.updateCountdown()
        val left = texts()
        assertEquals(listOf("live-stream.countdown.intro_message", "live-stream.countdown.status_message"), left.take(2))
        assertTrue(left[2], left[2].startsWith("00:01:0"))

        timer.isLive = true
        timer.updateCountdown()
        assertEquals(listOf("live-stream.countdown.replay_pending_message"), texts())

        timer.isLive = false
        // An end time five seconds in the past, with isLive false, selects the ended message.
        timer.endTime = System.currentTimeMillis() / 1000 - 5
        timer.updateCountdown()
        assertEquals(listOf("live-stream.countdown.countdown_ended"), texts())
    }
}
