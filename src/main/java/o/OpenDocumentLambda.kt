/*
 * Runs as a coroutine body: it reads the view model's current stream state, may append
 * DocumentOpenEvent to uiEvents, then executes the actions/open-document app script with the
 * document id as payload.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class OpenDocumentLambda(
    private val quad: LiveStreamViewModel,
    private val documentId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // While the stream is live, queue a DocumentOpenEvent and wait briefly before opening the document
        val streamObj = quad.liveStreamState.value
        val currentStream = streamObj.stream
        // This is null unless a stream exists, is not streamLess and is LIVE; null skips both the
        // event and the delay.
        val stream = currentStream?.takeIf { !it.streamLess && currentStream.state == LiveStream.State.LIVE }
        stream?.let {
            // update swaps in a copied list with the event added, so the previous list is never
            // mutated.
            quad.uiEvents.update { list ->
                list.toMutableList().apply { add(DocumentOpenEvent) }
            }
            // The 500 ms pause falls after the event is queued and before the script executes.
            delay(500)
        }

        val payload: Map<String, Any> = mapOf("id" to documentId)
        val appScript = AppScriptInfo("actions/open-document", payload)
        quad.appScriptsExecutor.executeAppScript(appScript)
    }
}
