/*
 * Runs the participants-search app script for a search term, sending an empty string when the term
 * is null, and adds the returned recipients to a RecipientPicker's adapter. The flow's emission is
 * first passed to onParticipantsLoaded and then taken with singleOrNull. Each result map becomes a
 * Recipient built with the nav doc's mustache templates and is skipped if its id is already
 * selected. The adapter is then refreshed and refiltered.
 */
package o

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.singleOrNull

class ParticipantSearchLambda(
    private val searchTerm: String?,
    private val color: RecipientPicker,
) {

    suspend fun search() {
        val info = AppScriptInfo(
            "chats/participants_search",
            mapOf("searchTerm" to (searchTerm.orEmpty())),
        )
        // singleOrNull yields null when the flow emits nothing or more than one value, so no
        // recipients are added in either case.
        val result: List<Map<String, Any?>>? =
            AppScriptsExecutorProvider.getExecutor()
                .executeAppScriptFlow<List<Map<String, Any?>>>(info)
                .onEach { color.onParticipantsLoaded(searchTerm, it) }
                .singleOrNull()

        // Nothing is shown when the script produced no result.
        if (result != null) {
            result.forEach {
                val template = (color.navDoc!! as MessageNavDoc).participantList.mustacheTemplates
                val recipient = Recipient(it, template)
                if (RecipientPicker.getSelectedRecipients(color).containsKey(recipient.id).not()) {
                    RecipientPicker.getAdapter(color)?.add(recipient)
                }
            }

            RecipientPicker.getAdapter(color)?.notifyDataSetChanged()
            RecipientPicker.getAdapter(color)?.filter?.filter(null, RecipientFilterListener(color))
        }
    }

    companion object {
        @JvmStatic
        fun showDropDown(color: RecipientPicker): Unit =
            RecipientPicker.getBinding(color).recipientsBar.recipientsInput.showDropDown()
    }
}
