package o

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy

/**
 * The policy of ContentState's Unit triggers: every write counts as a change (a structural policy
 * would never see a new Unit as different, so the trigger would never invalidate).
 */
object DefaultPolicy : SnapshotMutationPolicy<Unit> by neverEqualPolicy()
