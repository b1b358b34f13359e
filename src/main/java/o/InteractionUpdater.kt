/*
 * Sets the interaction in the shared live stream state. When interactionExists is false, it stores
 * the passed interaction without a network call; otherwise it waits a random 0..delayBound ms and
 * stores the fetched one.
 */
package o

import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Interaction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun LiveStreamRepository.interactionUpdater(
    interactionExists: Boolean,
    delayBound: Long,
    passedInteraction: Interaction?
) {
    if (!interactionExists) {
        // A null passedInteraction leaves the current interaction untouched.
        if (passedInteraction != null) {
            liveStreamState().update {
                it.copy(interaction = passedInteraction)
            }
        }
        return
    }
    delay((0..delayBound).random())
    val interactionResponse = liveStreamApi()
        .fetchInteraction(
            event = eventHolder().event,
            objectId = streamId()
        )
    // Non-success responses are dropped silently, keeping the previous interaction.
    if (interactionResponse is NetworkResult.Success) {
        liveStreamState()
            .update {
                it.copy(interaction = interactionResponse.data)
            }
    }
}
