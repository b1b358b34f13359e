/*
 * Runs the participant search app script with the given term and passes the first result list it
 * emits to the owner's setParticipants.
 */
package o

import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.flow.firstOrNull

/**
 * Runs the participant search app script and hands the results to the owner.
 */
class SearchParticipantsAction(
    private val searchTerm: String?,
    private val owner: ParticipantPicker
) {

    suspend fun execute() {
        // A null term is sent to the script as an empty string, but setParticipants still receives
        // the original term.
        val params = mapOf(
            "searchTerm" to (searchTerm ?: "")
        )

        val info = AppScriptInfo("chats/participants_search", params)

        val participants = ParticipantPicker.executorOf(owner)
            .executeAppScriptFlow<List<Map<String, Any>>>(info)
            .firstOrNull()

        // A flow that ends without emitting leaves the owner untouched.
        if (participants != null) {
            owner.setParticipants(searchTerm, participants)
        }
    }
}
