package o

import app.EventRepository as ConversationRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the response ConversationDetails from the DAO, distinct-until-changed it, decodes it
 * with Jackson on the repository's dispatcher and emits the first value, or null if there is none.
 */
class ResponseFlowLoader(
    private val description: ConversationRepository,
    private val s: String
) {
    suspend fun load(collector: FlowCollector<Any?>) {
        // The event is a lateinit property; while it is unset an empty id is used.
        val appEidPid = try {
            description.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        val reference = ConversationDetailsReference()
        // flowOn puts DAO reads and Jackson decoding on the repository dispatcher; the emit below
        // stays in the caller's context.
        val base = description.database.dao()
            .getResponseFlow(s, 0, appEidPid)
            .distinctUntilChanged()

        val decoded = ConversationDetailsFlow(
            upstream = StringFlowWrapper(
                upstream = base
            ),
            reference = reference
        )

        // firstOrNull cancels the chain after one value, so only the current row is read; null if
        // none arrives.
        val firstResult = decoded
            .flowOn(description.dispatcher)
            .firstOrNull()

        collector.emit(firstResult)
    }
}
