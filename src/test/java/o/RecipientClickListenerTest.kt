/*
 * Clicks every row of a search result list through RecipientClickListener, then checks which
 * recipients the new-message screen selected and how many entries its autocomplete container
 * shows. The list holds the signed-in user and a repeated recipient, so only one selection should
 * remain. tearDown clears the repository's public event field by reflection so that the pid set
 * here does not reach other tests.
 */
package o

import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.Injection
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.fragments.conversation.NewMessageNavFragment
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipientClickListenerTest {
    @After
    fun tearDown() {
        common.EventRepository::class.java.getField("event").set(Injection.provideEventRepository(), null)
    }

    @Test
    fun neitherTheUserNorAChosenRecipientIsAddedAgain() {
        // This pid marks the matching recipient as the user, whom the listener must skip.
        Injection.provideEventRepository().currentEvent = PrireRoEvent(pid = "p-ada")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val navView = NewMessageNavView(NewMessageNavFragment(), MessageNavDoc(),
            LayoutInflater.from(context).inflate(R.layout.fragment_new_message, null))
        val found = listOf(Recipient("p-grace", "Grace Hopper"), Recipient("p-ada", "Ada Lovelace"), Recipient("p-grace", "Grace Hopper"))
        val list = ListView(context).apply { adapter = ArrayAdapter(context, R.layout.autocomplete_row, R.id.text, found) }
        // The screen's search results, which a chosen recipient leaves
        navView.recipientAdapter = ArrayAdapter(context, R.layout.autocomplete_row, R.id.text, found.toMutableList())
        // Each position indexes both the ListView's adapter and found. The third click repeats the
        // first recipient, which must not be added twice.
        val click = RecipientClickListener(navView)
        (found.indices).forEach { click.onItemClick(list, null, it, 0) }

        assertEquals(listOf("p-grace"), navView.selectedRecipients.map { it.id })
        assertEquals(1, navView.views.autocompleteContainer.container.childCount)
    }
}
