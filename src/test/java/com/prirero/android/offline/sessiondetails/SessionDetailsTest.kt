/*
 * Checks that session details passed to the details fragment in its arguments bundle reach the
 * fragment's view model state, with the location, the speaker and the coloured tags, and that the
 * title, the tag label and the speaker are drawn on screen. The tag is built by JSON conversion
 * from a map. The fragment is then attached to a themed plain activity, and the screen is left to
 * settle before the state and the texts are read.
 */
package com.prirero.android.offline.sessiondetails

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.prirero.android.R
import com.prirero.android.models.agenda.RegularAgendaRowInfo
import com.prirero.android.utils.ObjectMapperFactory
import o.SessionDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Screen

@RunWith(RobolectricTestRunner::class)
class SessionDetailsTest {

    @Test
    fun aSessionsDetailsHoldItsLocationSpeakerAndTagsWithTheirColoursAndShowTheTags() {
        // Builds the tag with the app's object mapper from a map keyed by its JSON field names,
        // not through a constructor.
        val tag = ObjectMapperFactory.getObjectMapper().convertValue(
            mapOf("label" to "talk", "font_color" to "#FFFFFF", "background_color" to "#1F9449"),
            RegularAgendaRowInfo.Tag::class.java
        )
        val details = SessionDetails("s-open", "Opening keynote", "Thu 12", "10:00 - 11:00", "Hall A", false, "",
            listOf("Ada Lovelace"), listOf(tag), location = "Main building", speaker = "Ada Lovelace")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = SessionDetailsFragment().apply {
            arguments = bundleOf(SessionDetailsFragment.ARGS_SESSION_DETAILS to details)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Screen.settle(200)

        val state = fragment.viewModel.state.value
        // Putting the three values in one list means that one failure message shows all of them
        // together.
        assertEquals(
            listOf("Main building", "Ada Lovelace", listOf(SessionDetailsViewModel.Tag("talk", "#FFFFFF", "#1F9449"))),
            listOf(state.location, state.speaker, state.tags)
        )
        val texts = Screen.texts(activity)
        // The message is the full list of texts found, so a failure shows what the screen held.
        assertTrue("$texts", texts.containsAll(listOf("Opening keynote", "talk", "Ada Lovelace")))
    }
}
