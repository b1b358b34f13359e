package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Holds the feed image's semantics block (VideoEventSink runs it). The block's body is not in the
 * tree, so it adds no property to the receiver.
 */
object FeedImageSemantics {
    @JvmStatic
    fun configure(receiver: SemanticsPropertyReceiver) {
    }
}
