package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Holds the app-script info row's semantics block (ScriptInfoCallback runs it). The block's body
 * is not in the tree, so it adds no property to the receiver (as o.FeedImageSemantics does for the feed image).
 */
object SemanticsDefaults {
    @JvmStatic
    fun configure(receiver: SemanticsPropertyReceiver) {
    }
}
