/*
 * Adapts the view model's checkIfIsNewPoll into a suspend two-argument function object, passing a
 * nullable first and non-null second object straight through.
 */
package o

import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject

class NewPollCheckReference(
    private val receiver: LiveStreamViewModel,
) : suspend (LiveStreamRepositoryObject?, LiveStreamRepositoryObject) -> LiveStreamRepositoryObject {
    override suspend operator fun invoke(a: LiveStreamRepositoryObject?, b: LiveStreamRepositoryObject): LiveStreamRepositoryObject =
        receiver.checkIfIsNewPoll(a, b)
}
