/*
 * Semantics block that hands its receiver to FeedImageSemantics for configuration.
 */
package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o.FeedImageSemantics

internal val VideoEventSink: SemanticsPropertyReceiver.() -> Unit = { FeedImageSemantics.configure(this) }
